/*
 * Shows one notification passed in the launching Intent under "message_detail", filling icon,
 * title, time and a link-enabled body from it. If the Intent also sets "is_unread", it asks the
 * presenter to mark that message read by its id. The presenter comes from LifecycleDispatcher,
 * which registers it by class name on first use; attachBaseContext calls this early so the
 * presenter exists before onCreate. Leaving through either the toolbar navigation or the back key
 * finishes with RESULT_OK, so the caller gets an OK result on both paths.
 */
package com.evridex.datashopapp.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.constants.MessageIconMapper;
import com.evridex.datashopapp.constants.MessageTitleMapper;
import com.evridex.datashopapp.bean.response.MessageNotifyBean;
import com.evridex.datashopapp.presenter.activity.MessageDetailActivityPresenter;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.HtmlLinkUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;

public class MessageDetailActivity extends BaseActivity {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreate and are null before that
     * call and after unbind.
     */
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_content)
    TextView messageContent;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    /**
     * Looks up the presenter attached to this activity; if there is none, registers one by fully
     * qualified class name and reads it again. The name is a plain string, so moving or renaming
     * the presenter class needs this literal changed too.
     */
    public MessageDetailActivityPresenter getPresenter() {
        MessageDetailActivityPresenter presenter = (MessageDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.MessageDetailActivityPresenter");
            presenter = (MessageDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.str_message_detail);
        setLeftNavigationIcon(R.mipmap.fanhui_hei);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // If the extra is missing, the method returns early, so the views keep their layout
        // defaults and no mark-as-read request is sent.
        MessageNotifyBean.MessageNotifyDetail messageNotifyDetail = (MessageNotifyBean.MessageNotifyDetail) getIntent().getSerializableExtra("message_detail");
        boolean isUnread = getIntent().getBooleanExtra("is_unread", false);
        if (messageNotifyDetail == null) {
            return;
        }
        // Both mappers are keyed by the same msg_type, so the title and the icon always match one
        // message type.
        MessageTitleMapper titleMapper = MessageTitleMapper.fromType(messageNotifyDetail.getMsg_type());
        MessageIconMapper iconMapper = MessageIconMapper.fromType(messageNotifyDetail.getMsg_type());
        messageTitle.setText(titleMapper.getTitle());
        messageContent.setText(HtmlLinkUtils.linkifyHtml(messageNotifyDetail.getContent()));
        messageTime.setText(DateFormatUtils.formatTime(messageNotifyDetail.getCreate_time()));
        messageImg.setImageResource(iconMapper.getIconRes());
        // The flag defaults to false when the extra is absent, so only callers that pass true
        // trigger the request.
        if (isUnread){
            getPresenter().markAsRead(messageNotifyDetail.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, -1);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // This activity runs initView before initHead, the reverse of MyWalletActivity; both need
        // the views that ButterKnife.bind has just set.
        initView();
        initHead();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tests the event's key code, not the keyCode argument. Returning true consumes the back
        // press, so super does not also finish the activity.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK,new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
