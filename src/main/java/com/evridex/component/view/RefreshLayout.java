/*
 * Adds pull-up load-more to a SwipeRefreshLayout over a ListView. It records the raw Y of each
 * touch down and up. A load starts when the list shows its last row, no load is running, and the
 * finger moved up by at least the touch slop; it then adds a footer view and calls the
 * OnLoadListener. setListView must be called before any load can start. When the load ends,
 * setLoading(false) removes the footer and clears the recorded positions.
 */
package com.evridex.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evridex.component.R;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	private View footerView;
	private ListView listView;

	/**
	 * Raw screen Y of the last ACTION_DOWN. It is paired with endY, the Y of the last ACTION_UP;
	 * startY minus endY is the upward drag distance.
	 */
	private int startY;
	private int touchSlop;
	private int endY;
	private boolean loading = false;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		footerView = LayoutInflater.from(context).inflate(R.layout.view_footer, null, false);
	}

	/**
	 * Replaces the footer inflated in the constructor; the new view is the one that later
	 * setLoading calls add or remove.
	 */
	public void setViewFooter(int layoutId) {
		footerView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		listView.setOnScrollListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.startY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				this.endY = (int) event.getRawY();
				if (shouldLoadMore())
					triggerLoad();
				break;
		}
		// Every event still reaches SwipeRefreshLayout, so pull-to-refresh keeps working alongside
		// load-more.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Reuses the Y values from the last touch, so a fling that settles on the last row can
		// also start a load.
		if (shouldLoadMore() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			triggerLoad();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (this.loading) {
			listView.addFooterView(footerView);
		} else {
			listView.removeFooterView(footerView);
			startY = 0;
			endY = 0;
		}
	}

	private boolean shouldLoadMore() {
		return isAtBottom() && !loading && isPulledEnough();
	}

	private boolean isAtBottom() {
		// Example: with 20 adapter items this holds only when position 19 is the last visible one.
		// It is false while no list or adapter is set.
		return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
	}

	private boolean isPulledEnough() {
		// Example: down at 900 px and up at 860 px gives 40, which passes a 24 px slop. A downward
		// drag gives a negative value and fails.
		return this.startY - this.endY >= touchSlop;
	}

	private void triggerLoad() {
		// With no listener set, nothing happens and loading stays false.
		if (loadListener != null) {
			setLoading(true);
			loadListener.onLoad();
		}
	}

	private OnLoadListener loadListener;

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.loadListener = onLoadListener;
	}

	public interface OnLoadListener {
		void onLoad();
	}
}
