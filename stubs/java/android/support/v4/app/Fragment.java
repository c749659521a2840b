// Stand-in for the old support library's Fragment, which Glide 3 and AndPermission 1.1 name in
// their overloads. The app uses AndroidX fragments, so nothing ever hands these libraries one.
package android.support.v4.app;

public class Fragment {
}
