/*
 * Lists the user's messages in two tabs, unread and all, with pull-to-refresh, load-more paging,
 * opening and long-press deletion. Loading and deleting go through a
 * MessageCenterActivityPresenter looked up from LifecycleDispatcher, which reports back through
 * onMessagesLoaded and removeMessage. requestUrl and pageNumber pick the endpoint and page for
 * every load: page 1 replaces the list, and later pages append to it. isUnreadFilter tracks the
 * selected tab and decides whether the badge and unreadTotal change.
 */
package com.evridex.datashopapp.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.adapter.BaseListAdapter;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.component.view.RefreshLayout;
import com.evridex.component.view.ScrollListView;
import com.evridex.datashopapp.constants.MessageIconMapper;
import com.evridex.datashopapp.constants.MessageTitleMapper;
import com.evridex.datashopapp.bean.response.MessageNotifyBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.presenter.activity.MessageCenterActivityPresenter;
import com.evridex.datashopapp.utils.AlertUtils;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.HtmlLinkUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
	@BindView(R.id.messageUnreadCount)
	TextView messageUnreadCount;
	@BindView(R.id.messageUnread)
	TextView messageUnread;
	@BindView(R.id.messageUnreadSelect)
	View messageUnreadSelect;
	@BindView(R.id.messageAll)
	TextView messageAll;
	@BindView(R.id.messageAllSelect)
	View messageAllSelect;
	@BindView(R.id.listView)
	ScrollListView mListView;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.message_null)
	LinearLayout messageNull;

	/**
	 * Empty-state view placed behind the refresh layout by addOverlayView.
	 */
	private View emptyOverlayView;
	private String requestUrl = ApiUrls.baseUrl + "/apaas/service/v3/mymsg/unread";
	/**
	 * Reset to 1 by refresh, tab switch and a return from detail; onMessagesLoaded clears the list
	 * only when it is 1.
	 */
	private int pageNumber = 1;
	private final List<MessageNotifyBean.MessageNotifyDetail> messageList = new ArrayList<>();
	private boolean isUnreadFilter = true;
	/** Unread total last reported by the server for the unread tab. */
	private int unreadTotal;

	protected BaseListAdapter<MessageNotifyBean.MessageNotifyDetail> adapter;


    /**
     * 更新未读消息红点数值
     */
    private void updateUnreadBadge(int unreadCount) {
        // The badge changes only on the unread tab: 42 shows "42", and 150 shows "99+".
        if (isUnreadFilter) {
            if (unreadCount > 99) {
                messageUnreadCount.setText("99+");
            } else {
                messageUnreadCount.setText(String.valueOf(unreadCount));
            }
        }
    }

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// attachBaseContext runs before onCreate, so the presenter callback is registered before
		// any view setup or load starts.
		getPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		setContentView(R.layout.activity_message_center);
		// Views must be bound before initHead and initView, which use the bound fields.
		ButterKnife.bind(this);

		initHead();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public MessageCenterActivityPresenter getPresenter() {
		// Looks up the presenter attached to this activity; if none exists yet, it registers one
		// by class name and looks it up again.
		MessageCenterActivityPresenter presenter = (MessageCenterActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
		if (presenter == null) {
			LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.MessageCenterActivityPresenter");
			presenter = (MessageCenterActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
		}
		return presenter;
	}

	/**
	 * Called with the position that was passed to deleteMessage. The row is removed from the
	 * adapter's list, and the empty view appears once that list is empty.
	 */
	public void removeMessage(int position) {
		adapter.getList().remove(position);
        adapter.notifyDataSetChanged();
        // After a delete on the unread tab, the badge shows the server total from onMessagesLoaded
        // minus the deleted message.
        if (isUnreadFilter) {
            unreadTotal--;
            updateUnreadBadge(unreadTotal);
        }
		if (adapter.getList().size() == 0)
			messageNull.setVisibility(View.VISIBLE);
	}

	@SuppressLint("WrongConstant")
	private void setListVisible(boolean visible) {
		if (visible) {
			if (emptyOverlayView != null)
				emptyOverlayView.setVisibility(View.VISIBLE);
			else
				mListView.setVisibility(View.VISIBLE);
		} else {
			if (emptyOverlayView != null)
				emptyOverlayView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initHead() {
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.white));

		getCenterTextView().setTextColor(Color.BLACK);
		getCenterTextView().setText(R.string.message_center);

		setLeftNavigationIcon(R.drawable.back_black);
	}

	@Override
	protected void initView() {
		// Gives the refresh layout the list it watches, which the load-more listener below depends
		// on.
		refreshLayout.setListView(mListView);

		addOverlayView(R.layout.view_empty);

		// Pull-to-refresh reloads page 1 of the current tab; load-more asks for the next page,
		// which onMessagesLoaded appends.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				pageNumber = 1;
                getPresenter().loadMessages(requestUrl, pageNumber);
			}
		});
		refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				pageNumber++;
                getPresenter().loadMessages(requestUrl, pageNumber);
			}
		});
		adapter = new BaseListAdapter<MessageNotifyBean.MessageNotifyDetail>(context, messageList, R.layout.layout_message_item) {
			@Override
			public void bindData(com.evridex.component.adapter.ViewHolder holder, MessageNotifyBean.MessageNotifyDetail messageNotifyDetail, int position) {
				// Title and icon both come from the message type; the content goes through
				// HtmlLinkUtils.linkifyHtml and the creation time through DateFormatUtils.
				MessageTitleMapper messageTitleMapper = MessageTitleMapper.fromType(messageNotifyDetail.getMsg_type());
				MessageIconMapper messageIconMapper = MessageIconMapper.fromType(messageNotifyDetail.getMsg_type());

				ImageView icon = (ImageView) holder.getConvertView().findViewById(R.id.messageIcon);
				TextView messageTitle = (TextView) holder.getConvertView().findViewById(R.id.messageTitle);
				TextView messageTime = (TextView) holder.getConvertView().findViewById(R.id.messageTime);
				TextView messageContent = (TextView) holder.getConvertView().findViewById(R.id.messageContent);

				String htmlString = messageNotifyDetail.getContent();
				Spanned strText = Html.fromHtml(htmlString);
				messageContent.setText(HtmlLinkUtils.linkifyHtml(messageNotifyDetail.getContent()));

				messageTitle.setText(messageTitleMapper.getTitle());
				messageTime.setText(DateFormatUtils.formatTime(messageNotifyDetail.getCreate_time()));
				icon.setImageResource(messageIconMapper.getIconRes());
			}
		};
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A reload after returning from detail (request 116) resets to page 1 in
				// onActivityResult, so it replaces the list rather than appending.
				MessageNotifyBean.MessageNotifyDetail messageNotifyDetail = adapter.getList().get(position);
				// Passes the message and the current tab to the detail screen under request code
				// 116.
				startActivityForResult(new Intent(context, MessageDetailActivity.class)
								.putExtra("message_detail", messageNotifyDetail)
						.putExtra("is_unread", isUnreadFilter)
						, 116);
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// Deletion starts only on the positive button, and the neutral button does
				// nothing. Returning true consumes the long press, so no item click follows.
				AlertUtils.showConfirmDialog(context, getString(R.string.hint), getString(R.string.sure_delete_message), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_NEUTRAL:
								break;
							case DialogInterface.BUTTON_POSITIVE:
								MessageNotifyBean.MessageNotifyDetail messageNotifyDetail = adapter.getList().get(position);
                                getPresenter().deleteMessage(messageNotifyDetail.getId(), position);
								break;
						}
					}
				});
				return true;
			}
		});
        // First load uses the unread endpoint and page 1.
        getPresenter().loadMessages(requestUrl, pageNumber);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the detail screen reloads; other results leave the list as
		// it is.
		if (requestCode == 116 && resultCode == RESULT_OK) {
			pageNumber = 1;
            getPresenter().loadMessages(requestUrl, pageNumber);
		}
	}

	@OnClick({R.id.messageUnread, R.id.messageAll})
	public void onClick(View view) {
	    // Reset before either branch so the tab's first load replaces the old list.
	    pageNumber = 1;
		switch (view.getId()) {
			case R.id.messageUnread:
				isUnreadFilter = true;
				requestUrl = ApiUrls.baseUrl + "/apaas/service/v3/mymsg/unread";
				messageAllSelect.setVisibility(View.GONE);
				messageUnreadSelect.setVisibility(View.VISIBLE);
				messageUnread.setTextColor(getResources().getColor(R.color.main_tab));
				messageAll.setTextColor(getResources().getColor(R.color.tab_off));
                getPresenter().loadMessages(requestUrl, pageNumber);
				break;
			case R.id.messageAll:
			    // Leaving the unread tab stops both the badge updates and the decrement in
			    // removeMessage.
			    isUnreadFilter = false;
				requestUrl = ApiUrls.baseUrl + "/apaas/service/v3/mymsg/all";
				messageUnreadSelect.setVisibility(View.GONE);
				messageAllSelect.setVisibility(View.VISIBLE);
				messageAll.setTextColor(getResources().getColor(R.color.main_tab));
				messageUnread.setTextColor(getResources().getColor(R.color.tab_off));
                getPresenter().loadMessages(requestUrl, pageNumber);
				break;
		}
	}

	public void onMessagesLoaded(MessageNotifyBean messageNotifyBean) {
		// Both spinners stop on every response, including an empty one.
		refreshLayout.setRefreshing(false);
		refreshLayout.setLoading(false);
		if (pageNumber == 1)
			messageList.clear();

		// A response with no data adds nothing. On page 1 the list has already been cleared, so
		// the empty view is shown.
		if (messageNotifyBean != null && messageNotifyBean.getData() != null) {
			messageNull.setVisibility(View.GONE);
			List<MessageNotifyBean.MessageNotifyDetail> list = messageNotifyBean.getData();
			messageList.addAll(list);
			// True when the adapter reports no rows, which shows the empty overlay.
			setListVisible((adapter == null || adapter.isEmpty()));
			if (isUnreadFilter) { // update badge for unread count
			    // This stored total is the base that removeMessage decrements.
			    unreadTotal = messageNotifyBean.getTotal();
			    updateUnreadBadge(messageNotifyBean.getTotal());
			}
		} else {
			if (pageNumber == 1)
				messageNull.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

    /**
     * 把空布局加树
     */
    public void addOverlayView(int layoutResId) {
        // Inserts the layout at index 0 of the refresh layout's parent, so it sits below the views
        // added after it. It then stays hidden until a load finds no rows.
        ViewGroup viewGroup = (ViewGroup) refreshLayout.getParent();
        emptyOverlayView = View.inflate(context, layoutResId, null);
        viewGroup.addView(emptyOverlayView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setListVisible(false);
    }
}
