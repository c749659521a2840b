/*
 * Base activity that wraps each subclass layout in a shared root layout with an optional toolbar
 * on top. onCreate sets the base layout and, when isLoadToolBar returns true, inflates the toolbar
 * from a stub and gives it a default look. The setContentView overrides then append the subclass
 * content under the toolbar in the root LinearLayout; when it returns false, content goes to the
 * platform setContentView as usual. Each toolbar helper first checks isLoadToolBar and hands back
 * a detached view when it is off; tagged views are created once and found again by tag. A loading
 * dialog is created on first use, shared by showMyDialog and closeMyDialog, and dismissed in
 * onDestroy.
 */
package com.evridex.component.base;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;

import com.evridex.component.R;
import com.evridex.component.view.LoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; null before that point.
     */
    public Context context;
    private ViewStubCompat viewStubCompat;
    private LinearLayout llRootLayout;
    private Toolbar toolbar;
    /**
     * Created on the first showMyDialog call and reused after that.
     */
    private LoadingDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses super to bypass this class's setContentView override: with the toolbar on, that
        // override would add the layout to llRootLayout, which is still null here.
        super.setContentView(R.layout.activity_base);
        this.context = this;
        // Must run after the base layout is set. Subclass content from setContentView is added to
        // this container.
        llRootLayout = findViewById(R.id.ll_root);
        // isLoadToolBar is read here and again in every helper, so an override must return the
        // same value for the whole life of the activity: if it returned false here, toolbar stays
        // null and later helpers would fail.
        if (isLoadToolBar()) {
            viewStubCompat = findViewById(R.id.vs);
            // The stub can be inflated only once; it is replaced in the hierarchy by the toolbar
            // it returns.
            toolbar = (Toolbar) viewStubCompat.inflate();
            setSupportActionBar(toolbar);
            // Must follow setSupportActionBar, because getSupportActionBar inside setTitleGone
            // returns null before it. It clears the default title that the action bar would show.
            setTitleGone();
            // By default the back arrow closes the activity; setNavigationOnClickListener replaces
            // this.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Default opaque blue in ARGB. A subclass can change it after super.onCreate.
            setToolBarBackgroundColor(0xFF078DED);
            setLeftNavigationIcon(R.mipmap.back);
        }
    }

    /**
     * 是否需要加载ToolBar，默认为true，表示需要加载ToolBar
     */
    public boolean isLoadToolBar() {
        return true;
    }

    /**
     * 设置导航图标点击事件
     *
     * @param listener
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        if (isLoadToolBar()) {
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    /**
     * 设置toolbar的可见性
     *
     * @param visibility 可见性标识
     */
    public void setToolbarVisibility(int visibility) {
        if (isLoadToolBar()) {
            toolbar.setVisibility(visibility);
        }
    }

    /**
     * 设置ToolBar的背景颜色
     *
     * @param color 颜色值
     */
    public void setToolBarBackgroundColor(int color) {
        if (isLoadToolBar()) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * 设置导航的ICON
     *
     * @param icon 图标ID
     */
    public void setLeftNavigationIcon(int icon) {
        if (isLoadToolBar()) {
            toolbar.setNavigationIcon(icon);
            // Removes the gap the toolbar leaves between the navigation icon and the content after
            // it.
            toolbar.setContentInsetStartWithNavigation(0);
        }
    }

    /**
     * 设置Title
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        if (isLoadToolBar()) {
            // This overloads the framework setTitle for a String argument; calls with any other
            // CharSequence still go to the framework method.
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * 不设置Title
     */
    public void setTitleGone() {
        if (isLoadToolBar()) {
            // Sets an empty title and a zero margin, so added center or right views are not pushed
            // aside by title space.
            getSupportActionBar().setTitle("");
            toolbar.setTitleMarginStart(0);
        }
    }

    /**
     * 隐藏导航图标
     */
    public void setLeftNavigationGone() {
        if (isLoadToolBar()) {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * 获取中间的TextView
     */
    public TextView getCenterTextView() {
        // A detached view lets callers configure the result without null checks, but it is never
        // shown.
        if (!isLoadToolBar()) {
            return new TextView(this);
        }
        // The tag lookup makes repeated calls return the same view; only the first call creates
        // and adds it.
        TextView centerTextView = toolbar.findViewWithTag("toolBarTv1");
        if (centerTextView == null) {
            centerTextView = new TextView(this);
            centerTextView.setTag("toolBarTv1");
            Toolbar.LayoutParams centerViewParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            centerViewParams.gravity = Gravity.CENTER;
            centerTextView.setGravity(Gravity.CENTER);
            centerTextView.setTextColor(0xFFFFFFFF);
            // White text, 18sp, centered in a view as tall as the toolbar.
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            toolbar.addView(centerTextView, centerViewParams);
        }
        return centerTextView;
    }

    /**
     * 设置标题tv 不显示内容，但tv还存在
     */
    public void setCenterTextViewGone() {
        if (!isLoadToolBar()) {
            return;
        }
        TextView centerTextView = toolbar.findViewWithTag("toolBarTv1");
        if (centerTextView != null) {
            centerTextView.setText("");
        }
    }

    /**
     * 设置中间View
     *
     * @param centerViewResId 中间View的ResId
     */
    public View getCenterView(int centerViewResId) {
        if (!isLoadToolBar()) {
            return new View(this);
        }
        // Each call inflates and adds a new view; nothing is deduplicated. With a null parent, the
        // XML root's layout params are dropped, and addCenterView supplies wrap-width, full-height
        // params instead.
        View view = LayoutInflater.from(this).inflate(centerViewResId, null);
        addCenterView(view);
        return view;
    }

    /**
     * 设置中间View
     *
     * @param view
     */
    public void addCenterView(View view) {
        if (isLoadToolBar()) {
            Toolbar.LayoutParams centerViewParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            centerViewParams.gravity = Gravity.CENTER;
            toolbar.addView(view, centerViewParams);
        }
    }

    /**
     * 设置中间View
     *
     * @param view
     */
    public void addCenterView(View view, Toolbar.LayoutParams centerViewParams) {
        if (isLoadToolBar()) {
            // Overwrites the gravity in the caller's params with CENTER; the caller's size and
            // margins are kept.
            centerViewParams.gravity = Gravity.CENTER;
            toolbar.addView(view, centerViewParams);
        }
    }

    /**
     * 设置右边的按钮  Button
     */
    public Button getRightButton1() {
        if (!isLoadToolBar()) {
            return new Button(this);
        }
        Button rightButton = toolbar.findViewWithTag("toolBarBtn1");
        if (rightButton == null) {
            rightButton = new Button(this);
            rightButton.setTag("toolBarBtn1");
            // Converts 48dp to pixels for a square button. For example, at density 3.0 it is
            // 144px, and the 13dp right margin below becomes 39px.
            int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            Toolbar.LayoutParams rightButtonParams = new Toolbar.LayoutParams(wh, wh);
            rightButtonParams.gravity = Gravity.RIGHT;
            rightButtonParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics());
            rightButton.setGravity(Gravity.CENTER);
            toolbar.addView(rightButton, rightButtonParams);
        }
        return rightButton;
    }

    /**
     * 设置右边的按钮  Button
     */
    public Button getRightButton2() {
        if (!isLoadToolBar()) {
            return new Button(this);
        }
        // Same layout as getRightButton1, but with its own tag, so the two buttons can exist side
        // by side at the right edge.
        Button centerButton2 = toolbar.findViewWithTag("toolBarBtn2");
        if (centerButton2 == null) {
            centerButton2 = new Button(this);
            centerButton2.setTag("toolBarBtn2");
            int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            Toolbar.LayoutParams centerButtonParams = new Toolbar.LayoutParams(wh, wh);
            centerButtonParams.gravity = Gravity.RIGHT;
            centerButtonParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics());
            centerButton2.setGravity(Gravity.CENTER);
            toolbar.addView(centerButton2, centerButtonParams);
        }
        return centerButton2;
    }

    /**
     * 设置右边View
     *
     * @param rightViewResId 右边View的ResId
     */
    public View getRightView(int rightViewResId) {
        if (!isLoadToolBar()) {
            return new View(this);
        }
        // As with getCenterView, each call adds another inflated view with a null parent, placed
        // at the right with wrap-width, full-height params.
        View view = LayoutInflater.from(this).inflate(rightViewResId, null);
        addRightView(view);
        return view;
    }

    /**
     * 设置右边View
     *
     * @param view
     */
    public void addRightView(View view) {
        if (isLoadToolBar()) {
            Toolbar.LayoutParams rightViewParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            rightViewParams.gravity = Gravity.RIGHT;
            toolbar.addView(view, rightViewParams);
        }
    }

    public void showMyDialog() {
        // Tapping outside cannot close the dialog; only closeMyDialog or onDestroy dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Checking isShowing keeps repeated calls from showing the dialog again while it is
        // already up.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void closeMyDialog() {
        // Does nothing if the dialog was never created or is not showing.
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    /**
     * With the toolbar on, the three overloads chain: the layout id is inflated into a View, the
     * View gets full-size LinearLayout params, and the result is added below the toolbar.
     * Inflating with a null parent drops the layout's own root params.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (isLoadToolBar()) {
            setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (isLoadToolBar()) {
            setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        if (isLoadToolBar()) {
            // Adds rather than replaces: a second call appends another child below the first
            // instead of swapping content.
            llRootLayout.addView(view, layoutparams);
        } else {
            super.setContentView(view, layoutparams);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving its activity window.
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * initHead and initView are not called anywhere in this class; subclasses decide when to call
     * them.
     */
    protected abstract void initHead();

    protected abstract void initView();

}
