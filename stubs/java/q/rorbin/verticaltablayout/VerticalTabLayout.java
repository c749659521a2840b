// Stand-in for VerticalTabLayout: a plain vertical LinearLayout of tabs. The first tab added is
// selected; a tap selects a tab and tells the listeners (selected, or reselected when it already
// was).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

/**
 * The library's VerticalTabLayout scrolls its tabs and draws a selection indicator; this stub is a
 * plain LinearLayout that does neither.
 */
public class VerticalTabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabView selectedTab;

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void addTab(final TabView tab) {
        addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> setTabSelected(indexOfChild(tab)));
        if (selectedTab == null) {
            selectedTab = tab;
            tab.setSelected(true);
        }
    }

    public void removeAllTabs() {
        removeAllViews();
        selectedTab = null;
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) getChildAt(position);
        boolean reselected = tab == selectedTab;
        if (!reselected) {
            if (selectedTab != null) selectedTab.setSelected(false);
            tab.setSelected(true);
            selectedTab = tab;
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
