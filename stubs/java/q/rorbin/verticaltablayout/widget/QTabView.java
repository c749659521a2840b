// Stand-in for VerticalTabLayout's QTabView: a tab that shows its title as text, in the title's
// selected or normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's QTabView, which can also show an icon and a badge, this stub shows only the
 * title text.
 */
public class QTabView extends TabView {
    private final TextView titleView;
    private TabTitle title = new TabTitle.Builder().build();

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showTitle();
    }

    public QTabView setTitle(TabTitle title) {
        this.title = title;
        showTitle();
        return this;
    }

    public TabTitle getTitle() {
        return title;
    }

    /** A resource id sets that background; 0 or a negative value clears it. */
    public QTabView setBackground(int resId) {
        if (resId > 0) {
            setBackgroundResource(resId);
        } else {
            setBackground((android.graphics.drawable.Drawable) null);
        }
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showTitle();
    }

    private void showTitle() {
        titleView.setText(title.content);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        titleView.setTextColor(isSelected() ? title.colorSelected : title.colorNormal);
    }
}
