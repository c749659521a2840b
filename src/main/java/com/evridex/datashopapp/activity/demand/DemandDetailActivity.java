/*
 * Shows one demand record and lets the current user act on it and exchange messages about it.
 * initView reads the requirement code, demand type and flag from the Intent, and every onResume
 * asks the presenter to load the detail. The presenter's callbacks then drive the screen:
 * showDetail fills the fields, decides which buttons and input rows are visible from demandType,
 * flag and the demand state, and rebuilds the chat list; onCommitResult and onSendResult react to
 * state changes and sent messages. A state change is a two-step sequence: a click records
 * pendingAction and calls updateDemandState, and on success onCommitResult posts a matching chat
 * message and reloads. Attachments are picked, uploaded and collected in selectedFiles until a
 * message is sent.
 */
package com.evridex.datashopapp.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.DemandChatAdapter;
import com.evridex.datashopapp.adapter.DemandDetailFileAdapter;
import com.evridex.datashopapp.adapter.DemandDetailSelectFileAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.bean.response.CommunicateRecordsBean;
import com.evridex.datashopapp.bean.response.RemendDetailBean;
import com.evridex.datashopapp.presenter.activity.DemandListDetailActivityPresenter;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.DensityUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;
import com.renvolia.filedeal.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity is handed to DemandChatAdapter and DemandDetailSelectFileAdapter as their callback
 * object, so those adapters can reach onTrigger and onValueChanged.
 */
public class DemandDetailActivity extends BaseActivity implements ActionCallback, IntValueCallback {

    /**
     * Taken from the "demand_type" extra and defaulting to 1. Value 1 selects the first branch of
     * the button table in showDetail, and any other value selects the second; the child-demand
     * link always opens with 2.
     */
    private int demandType;
    /**
     * Key for every presenter call on this screen; it comes straight from the "requirement_code"
     * extra and is never changed afterwards.
     */
    private String requirementCode;
    /**
     * Compared with "pose" and "receive" throughout with flag.equals, so the "flag" extra has to
     * be present. Any other value takes the fallback branches of showDetail and onClick.
     */
    private String flag;
    /**
     * Created once in onCreate and cleared and refilled on every showDetail. The same list
     * instance is handed to the chat adapter, so it must exist before the first load arrives.
     */
    private List<CommunicateRecordsBean> communicateRecords;
    /**
     * Built lazily on the first load that has records to show, then fed new data through
     * updateRecords.
     */
    private DemandChatAdapter chatAdapter;
    /**
     * Built on the first successful upload, then refreshed through setFiles.
     */
    private DemandDetailSelectFileAdapter selectFileAdapter;
    /**
     * Built the first time the demand has a non-empty ref_file, then refreshed through updateData.
     */
    private DemandDetailFileAdapter detailFileAdapter;
    @BindView(R.id.demand_name_detail)
    TextView demandNameDetail;
    @BindView(R.id.demand_status_detail)
    TextView demandStatusDetail;
    @BindView(R.id.demand_code_detail)
    TextView demandCodeDetail;
    @BindView(R.id.demand_industry_data_detail)
    TextView demandIndustryDataDetail;
    @BindView(R.id.demand_content_detail)
    TextView demandContentDetail;
    @BindView(R.id.demand_time_detail)
    TextView demandTimeDetail;
    /**
     * The label on this button, not a separate field, decides what a click does: "关闭需求" or "驳回".
     */
    @BindView(R.id.demand_close_or_complete_detail)
    TextView demandCloseOrCompleteDetail;
    /**
     * The label on this button decides what a click does: "确认完成" or "接收".
     */
    @BindView(R.id.demand_commit_detail)
    TextView demandCommitDetail;
    /**
     * Holds the two label-driven buttons. It is shown or hidden together with the send row,
     * depending on whether the input box is empty.
     */
    @BindView(R.id.demand_bottom_button_layout)
    LinearLayout demandBottomButtonLayout;
    @BindView(R.id.demand_recyclerView)
    RecyclerView demandRecyclerView;
    @BindView(R.id.demand_detail_add_file)
    ImageView demandDetailAddFile;
    /**
     * Its text is the outgoing message. Whether it is empty also decides between showing the
     * action buttons and showing the send row.
     */
    @BindView(R.id.demand_detail_edit)
    EditText demandDetailEdit;
    @BindView(R.id.demand_detail_edt_layout)
    RelativeLayout demandDetailEdtLayout;
    @BindView(R.id.demand_detail_bottom_layout)
    LinearLayout demandDetailBottomLayout;
    @BindView(R.id.demand_name)
    TextView demandName;
    @BindView(R.id.demand_name_layout)
    RelativeLayout demandNameLayout;

    @BindView(R.id.demand_send_enclosure_layout)
    LinearLayout demandSendEnclosureLayout;
    @BindView(R.id.demand_send_enclosure_recyclerview)
    RecyclerView demand_send_enclosure_recyclerview;
    @BindView(R.id.demand_send_file_button)
    TextView demand_send_file_button;

    @BindView(R.id.demand_user_name_title)
    TextView demand_user_name_title;
    @BindView(R.id.demand_user_name)
    TextView demandUserName;
    @BindView(R.id.demand_user_name_layout)
    RelativeLayout demandUserNameLayout;
    /**
     * Row holding the send button. showDetail and EditWatcher toggle it as the opposite of
     * demandBottomButtonLayout.
     */
    @BindView(R.id.demand_send_file_button_layout)
    LinearLayout demand_send_file_button_layout;

    /**
     * Only ever made visible, in showDetail, when the demand carries attachment names.
     */
    @BindView(R.id.demand_detail_file_layout)
    LinearLayout demandDetailFileLayout;
    @BindView(R.id.demand_detail_file_recyclerview)
    RecyclerView demand_detail_file_recyclerview;
    /**
     * Static handle to the running screen. onCreate sets it and onDestroy clears it.
     */
    public static DemandDetailActivity instance;
    /**
     * The detail from the latest load, null until showDetail first runs. onTrigger and the
     * child-demand link read it.
     */
    private RemendDetailBean detail;
    /**
     * A copy of detail.getState() so EditWatcher can pick the right buttons without the bean.
     */
    private int state;
    /**
     * onClick and the toolbar button set it before calling updateDemandState. showDetail resets it
     * to empty on every load, and so does a successful commit.
     */
    private String pendingAction; // 记录当前即将执行的操作 ("接收"、"关闭需求" 等)

    /**
     * Uploaded attachments waiting to go out with the next message; each item carries the URL
     * returned by the upload. The same list is handed to selectFileAdapter, and onValueChanged
     * removes items from it by position.
     */
    private List<FileItem> selectedFiles = new ArrayList<>();

    /**
     * getPresenter is called here only for its side effect: it registers the presenter with
     * LifecycleDispatcher before onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.b_header_bg_white));
        // Title and back icon for a white header, which matches the white status bar set in
        // onCreate.
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.remend_info);
        setLeftNavigationIcon(R.mipmap.backs);
    }

    /**
     * Runs from onCreate after ButterKnife.bind. It only stores the extras; loading waits for
     * onResume, when requirementCode and flag are already set.
     */
    @Override
    protected void initView() {
        demandType = getIntent().getIntExtra("demand_type", 1);
        requirementCode = getIntent().getStringExtra("requirement_code");
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the file picker started from the add-file button.
        if (requestCode == 1) {//选择文件返回
            // The picker's success code is compared as the literal 200, not Activity.RESULT_OK.
            if (resultCode == 200 && data != null) {
                ArrayList<FileItem> fileItems = data.getParcelableArrayListExtra("file");
                if (fileItems != null && fileItems.size() > 0) {
                    // Only the first returned item is uploaded, which fits the picker being opened
                    // with "max" set to 1.
                    UploadUtils.uploadImage(fileItems.get(0).getPath(), new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // The attachment row appears only after the upload succeeds, so
                            // selectedFiles only ever holds items that have an upload URL.
                            demandSendEnclosureLayout.setVisibility(View.VISIBLE);
                            FileItem item = fileItems.get(0);
                            item.setUploadUrl(url);
                            // Appended, so repeated picks build up: pick a.png and then b.pdf and
                            // selectedFiles holds both, sent later as "urlA,urlB".
                            selectedFiles.add(item);
                            // The first success sets up a horizontal list with a 10dp white
                            // divider. Later successes reuse that adapter and pass it the same
                            // list.
                            if (selectFileAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(
                                        DemandDetailActivity.this,
                                        RecyclerView.HORIZONTAL,
                                        false);
                                demand_send_enclosure_recyclerview.setLayoutManager(layoutManager);

                                demand_send_enclosure_recyclerview.addItemDecoration(
                                        new ListDividerDecoration(DemandDetailActivity.this,
                                                RecyclerView.HORIZONTAL,
                                                DensityUtil.dip2px(DemandDetailActivity.this, 10.0F),
                                                Color.parseColor("#FFFFFF")));

                                selectFileAdapter = new DemandDetailSelectFileAdapter(DemandDetailActivity.this, selectedFiles, DemandDetailActivity.this);
                                demand_send_enclosure_recyclerview.setAdapter(selectFileAdapter);
                            } else {
                                selectFileAdapter.setFiles(selectedFiles);
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.showToast(DemandDetailActivity.this, "附件上传失败");
                        }
                    });
                }
            }
        }
        // Forwarded for every request code, including 1, so BaseActivity still receives the
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A single handler for every bound button. The two bottom buttons act on their current label,
     * which showDetail and EditWatcher set.
     */
    @OnClick({R.id.demand_detail_add_file, R.id.demand_close_or_complete_detail, R.id.demand_commit_detail, R.id.demand_send_file_button, R.id.demand_name_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.demand_detail_add_file:
                startActivityForResult(new Intent(this, LocalFileActivity.class).putExtra("max", 1), 1);
                break;
            case R.id.demand_close_or_complete_detail: {
                final String content = demandCloseOrCompleteDetail.getText().toString();
                // Recorded before any request so onCommitResult can post the matching message once
                // the state change succeeds.
                pendingAction = content;
                if (content.equals("关闭需求")) {
                    // Closing maps to target state 6 here, the same as on the toolbar button.
                    getPresenter().updateDemandState(requirementCode, 6);
                } else if (content.equals("驳回")) {
                    // Rejection is handed off to DemandRejectActivity, and no presenter call is
                    // made here. When the user returns, onResume reloads the detail.
                    startActivity(new Intent(this, DemandRejectActivity.class).putExtra("requirement_code", requirementCode));
                }
                break;
            }
            case R.id.demand_commit_detail: {
                final String content = demandCommitDetail.getText().toString();
                pendingAction = content;
                // The target state depends on the viewer's role. "pose" sends 4 and "receive"
                // sends 3. With demandType 2 any other flag also sends 3, but with demandType 1
                // any other flag sends nothing, although pendingAction is already set.
                if (content.equals("确认完成")) {
                    if (demandType == 1) {
                        if (flag.equals("pose")) {
                            getPresenter().updateDemandState(requirementCode, 4);
                        } else if (flag.equals("receive")) {
                            getPresenter().updateDemandState(requirementCode, 3);
                        }
                    } else {
                        if (flag.equals("pose")) {
                            getPresenter().updateDemandState(requirementCode, 4);
                        } else if (flag.equals("receive")) {
                            getPresenter().updateDemandState(requirementCode, 3);
                        } else {
                            getPresenter().updateDemandState(requirementCode, 3);
                        }
                    }
                } else if (content.equals("接收")) {
                    // Accepting maps to target state 1. A successful commit then posts the
                    // standard acceptance message.
                    getPresenter().updateDemandState(requirementCode, 1);
                }
                break;
            }
            case R.id.demand_name_layout:
                // Opens a new copy of this screen for the child demand, as demandType 2 with flag
                // "receive". It needs detail and its child to be loaded; showDetail only shows
                // this row when the child has a name and demandType is not 1.
                startActivity(new Intent(this, DemandDetailActivity.class)
                        .putExtra("demand_type", 2)
                        .putExtra("requirement_code", detail.getChild().getRequirement_code())
                        .putExtra("flag", "receive"));
                break;
            case R.id.demand_send_file_button://发送
                String sendContent = demandDetailEdit.getText().toString();
                // A message must have text; attachments alone are refused with a toast.
                if (TextUtils.isEmpty(sendContent)) {
                    ToastUtil.showToast(this, "请输入反馈内容");
                    return;
                }

                if (selectedFiles != null && selectedFiles.size() > 0) {
                    StringBuilder refFileBuilder = new StringBuilder();
                    for (FileItem item : selectedFiles) {
                        refFileBuilder.append(item.getUploadUrl());
                        refFileBuilder.append(",");
                    }
                    // Drops the trailing comma left by the loop, so "u1,u2," becomes "u1,u2". The
                    // loop guarantees at least one comma, so length minus one is never negative
                    // here.
                    String refFiles = refFileBuilder.substring(0, refFileBuilder.length() - 1);
                    getPresenter().sendCommunication(requirementCode, sendContent, refFiles);
                } else {
                    // An empty string, not null, stands for "no attachments".
                    getPresenter().sendCommunication(requirementCode, sendContent, "");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initHead and initView touch them. The record list must exist
        // before the presenter can call showDetail.
        setContentView(R.layout.activity_demand_detail);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        communicateRecords = new ArrayList<>();
        DemandDetailActivity.instance = this;
        initHead();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (DemandDetailActivity.instance != null) {
            DemandDetailActivity.instance = null;
        }
    }

    /**
     * The detail is reloaded every time the screen becomes visible, so returning from the reject
     * screen, the publish screen or a child detail shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadDetail(requirementCode, flag);
    }

    /**
     * Callback for updateDemandState. On success it posts a canned chat message chosen by
     * pendingAction, for example "接收" posts the acceptance text, then clears the input and
     * pendingAction and reloads. On failure only a toast is shown, and pendingAction stays as it
     * was.
     */
    public void onCommitResult(final boolean success, String msg) {
        if (success) {
            if ("关闭需求".equals(pendingAction)) {
                // 需求被关闭时，发布通信
                getPresenter().sendCommunication(requirementCode, "关闭需求", "");
            } else if ("接收".equals(pendingAction)) {
                // 需求接收时，发布通信
                getPresenter().sendCommunication(requirementCode, "您好，您的需求已受理，正在进一步处理中！", "");
            } else if ("确认完成".equals(pendingAction)) {
                // 需求确认完成时，发布通信
                getPresenter().sendCommunication(requirementCode, "确认完成", "");
            } else if ("驳回".equals(pendingAction)) {
                getPresenter().sendCommunication(requirementCode, "您好，您的需求已被驳回！", "");
            } else if ("完成".equals(pendingAction)) {
                getPresenter().sendCommunication(requirementCode, "您好，您的需求已完成！", "");
            }
            // 清空操作标志
            if (!TextUtils.isEmpty(pendingAction)) {
                demandDetailEdit.setText("");
                pendingAction = "";
            }
            // Reloaded after the follow-up message is requested, so the new state and buttons come
            // from the server's answer.
            getPresenter().loadDetail(requirementCode, flag);
        } else {
            ToastUtil.showToast(this, msg);
        }
    }

    /**
     * Presenter callback with a freshly loaded demand. It fills the header fields, lists the
     * attachments, chooses the visible controls from demandType, flag and state, and rebuilds the
     * flattened chat list. Each call replaces detail and state.
     */
    public void showDetail(final RemendDetailBean detail) {
        this.detail = detail;
        // Any action recorded before this load is dropped, so a late commit result cannot post a
        // message for an older action.
        pendingAction = "";
        state = detail.getState();
        //展示信息
        demandNameDetail.setText(detail.getName());
        demandStatusDetail.setText(detail.getSate_name());
        demandCodeDetail.setText("需求编号：" + detail.getRequirement_code());
        demandIndustryDataDetail.setText(detail.getProduct_type_name());
        demandContentDetail.setText(detail.getDescribe());
        demandTimeDetail.setText("发布时间：" + detail.getCreate_time());

        String refFile = detail.getRef_file();
        if (!TextUtils.isEmpty(refFile)) {
            demandDetailFileLayout.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<String>();
            // ref_file is a comma-separated list of relative paths. All of them go to the adapter,
            // and only the image ones also go into images with ApiUrls.backupBaseUrl in front.
            String[] strings = refFile.split(",");
            for (String str : strings) {
                // The extension test needs a dot after the first character. "a/x.PNG" gives ".PNG"
                // and counts as an image, "b/y.pdf" is listed but is not one, and a name with no
                // dot is skipped.
                if (str.lastIndexOf(".") > 0) {
                    String type = str.substring(str.lastIndexOf("."));
                    if (type.contains(".png") || type.contains(".PNG") ||
                            type.contains(".jpg") || type.contains(".JPG") ||
                            type.contains(".jpeg") || type.contains(".JPEG")) {
                        images.add(ApiUrls.backupBaseUrl + str);
                    }
                }
            }
            // The divider and layout manager are added only once. Later loads just hand new arrays
            // to the existing adapter.
            if (detailFileAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(DemandDetailActivity.this, RecyclerView.HORIZONTAL, false);
                demand_detail_file_recyclerview.setLayoutManager(layoutManager);

                demand_detail_file_recyclerview.addItemDecoration(new ListDividerDecoration(DemandDetailActivity.this,
                        RecyclerView.HORIZONTAL,
                        DensityUtil.dip2px(DemandDetailActivity.this, 10.0F),
                        Color.parseColor("#FFFFFF")));
                detailFileAdapter = new DemandDetailFileAdapter(DemandDetailActivity.this, strings, images);
                demand_detail_file_recyclerview.setAdapter(detailFileAdapter);
            } else {
                detailFileAdapter.updateData(strings, images);
            }
        }

        // The child demand's name row is shown only for demandType other than 1.
        if (detail.getChild() != null && !TextUtils.isEmpty(detail.getChild().getName())) {
            if (demandType != 1) {
                demandNameLayout.setVisibility(View.VISIBLE);
                demandName.setText(detail.getChild().getName());
            }
        }

        // Control table. For a poster, states 0, 2 and 5 put "关闭需求" on the toolbar; states 1 and 3
        // show close and confirm at the bottom; any other state hides everything. For a receiver,
        // state 0 shows reject and accept, state 1 puts "完成" on the toolbar, and the receiver's
        // contact row is filled.
        if (demandType == 1) {
            if (flag.equals("pose")) {//我发布的
                if (detail.getState() == 0
                        || detail.getState() == 2
                        || detail.getState() == 5) {
                    setupRightButton(true, "关闭需求", detail.getState());
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demand_send_file_button_layout.setVisibility(View.VISIBLE);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                } else if (detail.getState() == 1 || detail.getState() == 3) {
                    // If the user had already typed before the reload, the bottom buttons stay
                    // hidden so the typed message can still be sent.
                    if (!TextUtils.isEmpty(demandDetailEdit.getText().toString())) {
                        demandBottomButtonLayout.setVisibility(View.GONE);
                    } else {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("关闭需求");
                        demandCommitDetail.setText("确认完成");
                    }
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    // From here on EditWatcher toggles between the bottom buttons and the send row
                    // as the input becomes empty or non-empty.
                    demandDetailEdit.addTextChangedListener(new EditWatcher());
                } else {
                    // The false call only hides the toolbar button; the label and state arguments
                    // are ignored in that case.
                    setupRightButton(false, "", -1);
                    demandDetailEdtLayout.setVisibility(View.GONE);
                    demand_send_file_button_layout.setVisibility(View.GONE);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                }
            } else if (flag.equals("receive")) {//我接收的
                // The contact row is filled only when a contact person is present; its title shows
                // the person and its value shows the phone.
                if (!TextUtils.isEmpty(detail.getContact_person())) {
                    demandUserNameLayout.setVisibility(View.VISIBLE);
                    demand_user_name_title.setText(detail.getContact_person());
                    demandUserName.setText(detail.getContact_phone());
                }

                if (detail.getState() == 0) {
                    if (!TextUtils.isEmpty(demandDetailEdit.getText().toString())) {
                        demandBottomButtonLayout.setVisibility(View.GONE);
                    } else {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("驳回");
                        demandCommitDetail.setText("接收");
                    }
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demandDetailEdit.addTextChangedListener(new EditWatcher());
                } else if (detail.getState() == 1) {
                    setupRightButton(true, "完成", detail.getState());
                    demandBottomButtonLayout.setVisibility(View.GONE);
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demand_send_file_button_layout.setVisibility(View.VISIBLE);
                } else {
                    setupRightButton(false, "", -1);
                    demandDetailEdtLayout.setVisibility(View.GONE);
                    demand_send_file_button_layout.setVisibility(View.GONE);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // With demandType other than 1 the poster branch uses the same state groups as above:
            // 0, 2 and 5 for closing, 1 and 3 for confirming.
            if (flag.equals("pose")) {//我发布的
                if (detail.getState() == 0
                        || detail.getState() == 2
                        || detail.getState() == 5) {
                    setupRightButton(true, "关闭需求", detail.getState());
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demand_send_file_button_layout.setVisibility(View.VISIBLE);
                } else if (detail.getState() == 1 || detail.getState() == 3) {
                    if (!TextUtils.isEmpty(demandDetailEdit.getText().toString())) {
                        demandBottomButtonLayout.setVisibility(View.GONE);
                    } else {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("关闭需求");
                        demandCommitDetail.setText("确认完成");
                    }
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demandDetailEdit.addTextChangedListener(new EditWatcher());
                } else {
                    setupRightButton(false, "", -1);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                    demand_send_file_button_layout.setVisibility(View.GONE);
                    demandDetailEdtLayout.setVisibility(View.GONE);
                }
            } else if (flag.equals("receive")) {// 我接收的
                // A receiver of a type-2 demand can finish it from the toolbar in either state 1
                // or state 2.
                if (detail.getState() == 1 || detail.getState() == 2) {
                    setupRightButton(true, "完成", detail.getState());
                    demandDetailEdtLayout.setVisibility(View.VISIBLE);
                    demand_send_file_button_layout.setVisibility(View.VISIBLE);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                } else {
                    demandDetailEdtLayout.setVisibility(View.GONE);
                    demand_send_file_button_layout.setVisibility(View.GONE);
                    demandBottomButtonLayout.setVisibility(View.GONE);
                    setupRightButton(false, "", -1);
                }

                if (!TextUtils.isEmpty(detail.getContact_person())) {
                    demandUserNameLayout.setVisibility(View.VISIBLE);
                    demand_user_name_title.setText(detail.getContact_person());
                    demandUserName.setText(detail.getContact_phone());
                }
            } else {
                // With a flag other than "pose" or "receive", the controls change only while
                // receive_subject is empty. State 0 then offers reject and accept without
                // attaching an EditWatcher.
                if (TextUtils.isEmpty(detail.getReceive_subject())) {//未转派
                    if (detail.getState() == 0) {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("驳回");
                        demandCommitDetail.setText("接收");
                    } else {
                        demandDetailEdtLayout.setVisibility(View.GONE);
                        demand_send_file_button_layout.setVisibility(View.GONE);
                        demandBottomButtonLayout.setVisibility(View.GONE);
                        setupRightButton(false, "", -1);
                    }

                    if (!TextUtils.isEmpty(detail.getContact_person())) {
                        demandUserNameLayout.setVisibility(View.VISIBLE);
                        demand_user_name_title.setText(detail.getContact_person());
                        demandUserName.setText(detail.getContact_phone());
                    }
                }
            }
        }

        //渲染对话
        List<CommunicateRecordsBean> records = detail.getCommunicate_records();
        // The list is cleared in place because the chat adapter keeps a reference to this same
        // list.
        communicateRecords.clear();
        if (records != null && records.size() > 0) {
            String createUserName = "";
            for (CommunicateRecordsBean bean : records) {
                String ref_file = bean.getRef_file();
                // Ends up holding the last record's creator name, which the system notice below
                // reuses.
                createUserName = bean.getCreate_user_name();
                // A record with attachments is split into one text row with an empty ref_file,
                // followed by one row per file with empty content and time. For example, "hi" with
                // "a.png,b.doc" becomes three rows that share the id and creator.
                if (!TextUtils.isEmpty(ref_file)) {
                    CommunicateRecordsBean recordsBean = new CommunicateRecordsBean();
                    recordsBean.setContent(bean.getContent());
                    recordsBean.setCreate_time(bean.getCreate_time());
                    recordsBean.setId(bean.getId());
                    recordsBean.setCreate_user(bean.getCreate_user());
                    recordsBean.setCreate_user_name(bean.getCreate_user_name());
                    recordsBean.setRef_file("");
                    communicateRecords.add(recordsBean);

                    String[] file = ref_file.split(",");
                    for (String str : file) {
                        CommunicateRecordsBean recordsBean1 = new CommunicateRecordsBean();
                        recordsBean1.setContent("");
                        recordsBean1.setCreate_time("");
                        recordsBean1.setId(bean.getId());
                        recordsBean1.setCreate_user(bean.getCreate_user());
                        recordsBean1.setCreate_user_name(bean.getCreate_user_name());
                        recordsBean1.setRef_file(str);
                        communicateRecords.add(recordsBean1);
                    }
                } else {
                    communicateRecords.add(bean);
                }
            }

            if (flag.equals("receive")) {//接收的需求
                // A receiver of a type-2 demand in state 1 gets a local notice row, stamped with
                // the current time and id 0, appended after the real records. It never comes from
                // the server.
                if (demandType == 2 && detail.getState() == 1) {
                    // 添加系统通知
                    CommunicateRecordsBean recordsBean = new CommunicateRecordsBean();
                    recordsBean.setContent("已接收对方的需求，是否立即进行转派？点击立即转派。");
                    recordsBean.setCreate_time(DateFormatUtils.formatDate(System.currentTimeMillis()));
                    recordsBean.setId(0);
                    recordsBean.setCreate_user(detail.getCreate_user());
                    recordsBean.setCreate_user_name(createUserName);
                    recordsBean.setRef_file("");
                    communicateRecords.add(recordsBean);
                }
            }

            // Image URLs are gathered from the flattened rows. Text rows carry "" and split into a
            // single empty entry with no dot, so they add nothing.
            ArrayList<String> images = new ArrayList<String>();
            //遍历到里面的图片
            for (CommunicateRecordsBean bean : communicateRecords) {
                String recordRefFile = bean.getRef_file();
                String[] strings = recordRefFile.split(",");
                for (String str : strings) {
                    if (str.lastIndexOf(".") > 0) {
                        String type = str.substring(str.lastIndexOf("."));
                        if (type.contains(".png") || type.contains(".PNG") ||
                                type.contains(".jpg") || type.contains(".JPG") ||
                                type.contains(".jpeg") || type.contains(".JPEG")) {
                            images.add(ApiUrls.backupBaseUrl + str);
                        }
                    }
                }
            }

            if (chatAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                demandRecyclerView.setLayoutManager(layoutManager);
                // The adapter gets the logged-in user's id along with the rows and image URLs, and
                // this activity as its ActionCallback.
                chatAdapter = new DemandChatAdapter(this, communicateRecords, images, UserManager.getUserInfo().getUser_id(), true, this);
                demandRecyclerView.setAdapter(chatAdapter);
                // Scrolls to the newest row, which is the system notice when one was added.
                demandRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            } else {
                chatAdapter.updateRecords(communicateRecords, images);
                demandRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        } else {
            // With no records the chat list is built or updated only for a receiver. For other
            // flags the adapter is neither created nor updated here.
            if (flag.equals("receive")) {//接收的需求
                if (demandType == 2 && detail.getState() == 1) {
                    // 添加系统通知
                    CommunicateRecordsBean recordsBean = new CommunicateRecordsBean();
                    recordsBean.setContent("已接收对方的需求，是否立即进行转派？点击立即转派。");
                    recordsBean.setCreate_time(DateFormatUtils.formatDate(System.currentTimeMillis()));
                    recordsBean.setId(0);
                    recordsBean.setCreate_user(detail.getCreate_user());
                    // There is no record to borrow a creator name from, so the notice gets an
                    // empty one.
                    recordsBean.setCreate_user_name("");
                    recordsBean.setRef_file("");
                    communicateRecords.add(recordsBean);
                }
                if (chatAdapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    demandRecyclerView.setLayoutManager(layoutManager);
                    // No records means there are no image URLs to pass, so null is passed in place
                    // of a list.
                    chatAdapter = new DemandChatAdapter(this, communicateRecords, null, UserManager.getUserInfo().getUser_id(), true, this);
                    demandRecyclerView.setAdapter(chatAdapter);
                    demandRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                } else {
                    chatAdapter.updateRecords(communicateRecords, null);
                    demandRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }

    }


    /**
     * Gets the presenter bound to this activity from LifecycleDispatcher. On the first call it
     * registers the presenter by its fully qualified class name and looks it up again, so the
     * string must follow any rename or move of that class.
     */
    public DemandListDetailActivityPresenter getPresenter() {
        DemandListDetailActivityPresenter presenter = (DemandListDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.DemandListDetailActivityPresenter");
            presenter = (DemandListDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * ActionCallback entry point. It opens DemandPublishActivity in transfer mode, prefilled from
     * the loaded detail, with this demand's code as parent_requirement. detail must have been
     * loaded first.
     */
    @Override
    public void onTrigger() {
        Intent intent = new Intent(this, DemandPublishActivity.class);
        intent.putExtra("isTransfer", true);
        intent.putExtra("name", detail.getName());
        intent.putExtra("describe", detail.getDescribe());
        intent.putExtra("expected_date", detail.getExpected_date());
        intent.putExtra("parent_requirement", detail.getRequirement_code());
        intent.putExtra("product_type", detail.getProduct_type());
        intent.putExtra("ref_file", detail.getRef_file());
        startActivity(intent);
    }

    /**
     * Styles the toolbar's right button as small right-aligned text and binds a click handler that
     * acts on the label captured at setup time. "关闭需求" sends state 6, "确认完成" and "完成" use the same
     * role mapping as onClick, and any other label only shows a toast. Each call replaces the
     * previous listener.
     */
    private void setupRightButton(boolean show, final String state, int demandState) {
        if (show) {
            getRightButton1().setVisibility(View.VISIBLE);
            getRightButton1().setText(state);
            getRightButton1().setBackgroundColor(Color.TRANSPARENT);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            getRightButton1().setLayoutParams(layoutParams);
            getRightButton1().setTextSize(12);
            getRightButton1().setTextColor(Color.parseColor("#0F2683"));
            getRightButton1().setOnClickListener(view -> {
                if (state.equals("关闭需求")) {
                    pendingAction = "关闭需求"; // 设置即将执行的操作
                    getPresenter().updateDemandState(requirementCode, 6);
                } else if (state.equals("确认完成") || state.equals("完成")) {
                    // The actual label is stored, so "完成" triggers the receiver's "您好，您的需求已完成！"
                    // message in onCommitResult.
                    pendingAction = state; // 设置即将执行的操作
                    if (demandType == 1) {
                        if (flag.equals("pose")) {
                            getPresenter().updateDemandState(requirementCode, 4);
                        } else if (flag.equals("receive")) {
                            getPresenter().updateDemandState(requirementCode, 3);
                        }
                    } else {
                        if (flag.equals("pose")) {
                            getPresenter().updateDemandState(requirementCode, 4);
                        } else if (flag.equals("receive")) {
                            getPresenter().updateDemandState(requirementCode, 3);
                        } else {
                            getPresenter().updateDemandState(requirementCode, 3);
                        }
                    }
                } else {
                    ToastUtil.showToast(this, state);
                }
            });
        } else {
            // Hidden here; the show path makes it visible again and sets the text and listener.
            getRightButton1().setVisibility(View.GONE);
        }
    }

    /**
     * Callback for sendCommunication. On success it empties the input and the attachment list,
     * hides the attachment row and reloads so the new message appears in the chat. On failure it
     * shows the server's message and keeps the input.
     */
    public void onSendResult(final boolean success, String msg) {
        if (success) {
            demandDetailEdit.setText("");
            if (selectedFiles != null && selectedFiles.size() > 0) {
                // Cleared in place so the list shared with selectFileAdapter empties before the
                // adapter is told to redraw.
                selectedFiles.clear();
            }
            if (selectFileAdapter != null) {
                selectFileAdapter.notifyDataSetChanged();
            }
            demandSendEnclosureLayout.setVisibility(View.GONE);
            getPresenter().loadDetail(requirementCode, flag);
        } else {
            ToastUtil.showToast(this, msg);
        }
    }

    /**
     * IntValueCallback from the selected-file adapter. value is used as a position in
     * selectedFiles with List.remove(int), so it must lie between 0 and size minus 1. For example,
     * removing position 0 of [a, b] leaves [b], and the row is hidden once the list is empty.
     */
    @Override
    public void onValueChanged(int value) {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.remove(value);
            selectFileAdapter.setFiles(selectedFiles);
            if (selectedFiles.size() <= 0) {
                demandSendEnclosureLayout.setVisibility(View.GONE);
            }
        } else {
            demandSendEnclosureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the action buttons and the send row mutually exclusive while the user types. It reads
     * flag and the state field saved by the last showDetail.
     */
    private class EditWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For a poster in state 1 or 3, or a receiver in state 0, empty text shows the action
            // buttons and hides the send row. Any text hides the buttons and shows the send row
            // instead. Other states are left unchanged.
            String content = editable.toString();
            if (flag.equals("pose")) {
                if (state == 1 || state == 3) {
                    if (TextUtils.isEmpty(content)) {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("关闭需求");
                        demandCommitDetail.setText("确认完成");
                        demandDetailEdtLayout.setVisibility(View.VISIBLE);
                        demand_send_file_button_layout.setVisibility(View.GONE);
                    } else {
                        demandBottomButtonLayout.setVisibility(View.GONE);
                        demand_send_file_button_layout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (flag.equals("receive")) {
                if (state == 0) {
                    if (TextUtils.isEmpty(content)) {
                        demandBottomButtonLayout.setVisibility(View.VISIBLE);
                        demandCommitDetail.setVisibility(View.VISIBLE);
                        demandCloseOrCompleteDetail.setText("驳回");
                        demandCommitDetail.setText("接收");
                        demandDetailEdtLayout.setVisibility(View.VISIBLE);
                        demand_send_file_button_layout.setVisibility(View.GONE);
                    } else {
                        demandBottomButtonLayout.setVisibility(View.GONE);
                        demand_send_file_button_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
