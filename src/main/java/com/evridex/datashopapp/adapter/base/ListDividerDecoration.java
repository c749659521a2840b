/*
 * RecyclerView item decoration that reserves a gap after each row and paints a divider into it: a
 * bottom strip in vertical lists and a right-hand strip in horizontal ones. getItemOffsets adds
 * dividerSize pixels after each child, and onDraw draws a rectangle of the same size in that gap.
 * The divider is the theme's listDivider drawable, a given drawable resource, or a filled
 * rectangle in a given color; in the color constructor the theme drawable stays loaded and is
 * drawn as well, with the colored rectangle on top.
 */
package com.evridex.datashopapp.adapter.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线装饰类
 * 在 RecyclerView 中调用 {@link RecyclerView#addItemDecoration(RecyclerView.ItemDecoration)} 添加即可。
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * 系统中的 listDivider 属性
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    /**
     * 分割线的 Drawable
     */
    private Drawable divider;
    /**
     * 分割线的尺寸
     */
    private int dividerSize = 1;
    /**
     * 列表方向
     */
    private int orientation;
    /**
     * 分割线画笔
     */
    private Paint paint;

    /**
     * @param context 上下文
     * @param orientation 列表方向
     */
    public ListDividerDecoration(Context context, int orientation) {
        // Only RecyclerView.VERTICAL and RecyclerView.HORIZONTAL are accepted; any other value
        // fails at construction instead of drawing wrongly later.
        if(orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // 通过资源获取主题中的默认分割线 Drawable
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // If the theme defines no listDivider this is null and only a paint, when set, draws
        // anything. The TypedArray is recycled after the read because it cannot be used once
        // returned.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * @param context 上下文
     * @param orientation 列表方向
     * @param dividerId 分割线的 Drawable 资源 id
     */
    public ListDividerDecoration(Context context, int orientation, int dividerId) {
        // Chained first so the orientation check runs before the theme divider is replaced.
        this(context, orientation);
        // Replaces the theme divider; the size then comes from the drawable's intrinsic height,
        // or its intrinsic width in a horizontal list, when that size is specified.
        divider = ContextCompat.getDrawable(context, dividerId);
        // 通过分割线 Drawable 获取分割线的尺寸
        int size = orientation == RecyclerView.HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        // Intrinsic size is -1 for drawables without one, such as a plain color, in which case the
        // default size of 1 px is kept.
        if(size >= 0) {
            dividerSize = size;
        }
    }

    /**
     * @param context 上下文
     * @param orientation 列表方向
     * @param dividerSize 分割线的尺寸
     * @param dividerColor 分割线的填充色
     */
    public ListDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // Chained first, so the theme divider is also loaded and drawn under the colored
        // rectangle.
        this(context, orientation);

        // 设置分割线尺寸
        this.dividerSize = dividerSize;

        // 设置分割线画笔属性
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fills the whole divider rectangle with dividerColor.
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制水平列表时的分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // 代表分割线开始/结束的位置
        int left,right;
        // The vertical line spans the list's content height between its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        // Only children currently laid out are visited, so dividers are drawn just for visible
        // rows.
        int childSize  = parent.getChildCount();
        for(int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts right after the child's right margin. For example, right edge 200,
            // margin 8 and size 2 give left 208 and right 210, inside the gap that getItemOffsets
            // reserved.
            left = child.getRight() + layoutParams.rightMargin;
            right = left + dividerSize;

            // 绘制默认的分割线
            if(divider != null) {
                // 设置分割线边界
                divider.setBounds(left, top, right, bottom);
                // Drawn before the paint, so when both exist the colored rectangle covers the
                // drawable.
                divider.draw(c);
            }

            // 绘制自定义的分割线
            if(paint != null) {
                // 自定义绘制的逻辑
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    /**
     * 绘制垂直列表时的分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // 代表分割线开始/结束的位置
        int top, bottom;
        // The horizontal line spans the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childSize  = parent.getChildCount();
        for(int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin; bottom 300, margin 0 and size 1
            // give the strip 300 to 301.
            top = child.getBottom() + layoutParams.bottomMargin;
            bottom = top + dividerSize;

            // 绘制默认的分割线
            if(divider != null) {
                // 设置分割线边界
                divider.setBounds(left, top, right, bottom);
                // The drawable goes down first and any colored rectangle is painted over it.
                divider.draw(c);
            }

            // 绘制自定义的分割线
            if(paint != null) {
                // 自定义绘制的逻辑
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 根据列表方向测量 Item 的偏移
        if(orientation == RecyclerView.VERTICAL) {
            // Every item, the last included, gets dividerSize pixels of space below it, which is
            // where drawHorizontal paints.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // In horizontal lists the space goes to the right of each item instead.
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so the dividers sit beneath the item views.
        super.onDraw(c, parent, state);

        // 根据列表方向，绘制 Item 分割线
        if(orientation == RecyclerView.VERTICAL) {
            // A vertical list needs horizontal lines between its rows, so the method names are the
            // reverse of the list orientation.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
