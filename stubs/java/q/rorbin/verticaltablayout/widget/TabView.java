// Stand-in for VerticalTabLayout's TabView: one tab of the layout, which knows whether it is
// selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class TabView extends FrameLayout implements ITabView {

    public TabView(Context context) {
        super(context);
    }
}
