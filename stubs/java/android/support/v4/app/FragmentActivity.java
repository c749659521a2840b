// Stand-in for the old support library's FragmentActivity, which Glide 3 and AndPermission 1.1
// name in their overloads and instanceof checks. The app uses AndroidX, so no object is ever of
// this type: those libraries take their plain Activity/Context path.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
