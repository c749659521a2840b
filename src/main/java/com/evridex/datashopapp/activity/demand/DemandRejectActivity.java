/*
 * Lets a user reject a demand with a written reason and an optional attachment list. initView
 * takes the requirement code from the intent. The add-file button opens LocalFileActivity limited
 * to one file. The returned file is uploaded, stamped with its URL, appended to selectedFiles and
 * shown in a horizontal list whose adapter reports removals by index through onValueChanged.
 * Commit checks that a reason was typed, then asks the presenter to reject. submitRefutation then
 * sends the reason and the comma-joined attachment URLs, and onRefutationSubmitted clears the
 * state and closes the screen. All three steps go through the presenter held by LifecycleDispatcher
 * for this activity.
 */
package com.evridex.datashopapp.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.DemandDetailSelectFileAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.presenter.activity.DemandRejectActivityPresenter;
import com.evridex.datashopapp.utils.DensityUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;
import com.renvolia.filedeal.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DemandRejectActivity extends BaseActivity implements IntValueCallback {

    @BindView(R.id.confirm_refutation_commit)
    TextView confirm_refutation_commit;
    @BindView(R.id.confirm_refutation_edt)
    EditText confirm_refutation_edt;
    @BindView(R.id.confirm_refutation_add_file)
    ImageView confirm_refutation_add_file;
    @BindView(R.id.demand_send_enclosure_layout)
    LinearLayout demandSendEnclosureLayout;
    @BindView(R.id.demand_send_enclosure_recyclerview)
    RecyclerView demand_send_enclosure_recyclerview;
    /**
     * Holds the files that uploaded successfully, in upload order, each carrying its upload URL.
     * This same list is passed to the adapter when it is created and on each setFiles call.
     */
    private List<FileItem> selectedFiles = new ArrayList<>();
    /**
     * Created on the first successful upload only, so it stays null until then.
     */
    private DemandDetailSelectFileAdapter fileAdapter;
    /**
     * Read from the "requirement_code" extra in initView; it is null if the extra is absent and is
     * passed unchanged to both presenter calls.
     */
    private String requirementCode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Fetching the presenter here makes it exist before onCreate runs and before any later
        // presenter call.
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.head_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.submit_rejection);
        setLeftNavigationIcon(R.mipmap.back_black);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        requirementCode = intent.getStringExtra("requirement_code");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 1 that comes back with result code 200 is handled; any
        // other result goes straight to super.
        if (requestCode == 1 && resultCode == 200) {
            if (data != null) {
                ArrayList<FileItem> files = data.getParcelableArrayListExtra("file");
                if (files != null && files.size() > 0) {
                    // Only the first returned file is uploaded, which matches the max of 1 sent
                    // with the request. Nothing is added to the list or shown until the upload
                    // reports success with a URL.
                    UploadUtils.uploadImage(files.get(0).getPath(), new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            demandSendEnclosureLayout.setVisibility(View.VISIBLE);
                            FileItem fileItem = files.get(0);
                            fileItem.setUploadUrl(url);
                            selectedFiles.add(fileItem);
                            // The first success sets up the horizontal list with a 10 dp white
                            // divider and passes this activity to the adapter as the removal
                            // callback. Later successes only hand the grown list back in.
                            if (fileAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(DemandRejectActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                demand_send_enclosure_recyclerview.setLayoutManager(layoutManager);
                                demand_send_enclosure_recyclerview.addItemDecoration(new ListDividerDecoration(DemandRejectActivity.this, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(DemandRejectActivity.this, 10.0F), Color.parseColor("#FFFFFF")));
                                fileAdapter = new DemandDetailSelectFileAdapter(DemandRejectActivity.this, selectedFiles, DemandRejectActivity.this);
                                demand_send_enclosure_recyclerview.setAdapter(fileAdapter);
                            } else {
                                fileAdapter.setFiles(selectedFiles);
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.showToast(DemandRejectActivity.this, "附件上传失败，请重试");

                        }
                    });

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.confirm_refutation_commit, R.id.confirm_refutation_add_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_refutation_commit:
                // A blank reason stops the submit with a toast asking for a detailed description,
                // and no presenter call is made.
                if (TextUtils.isEmpty(confirm_refutation_edt.getText().toString())) {
                    ToastUtil.showToast(DemandRejectActivity.this, "请输入详细描述");
                    return;
                }
                // The reason text and attachments are not sent here; they go out only from
                // submitRefutation, once the rejection reports success.
                getPresenter().rejectDemand(requirementCode, 5);
                break;
            case R.id.confirm_refutation_add_file:
                Intent intent = new Intent(this, LocalFileActivity.class);
                intent.putExtra("max", 1);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_issue_reject);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // ButterKnife.bind needs the layout from setContentView already in place for its id
        // lookups.
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    /**
     * On success, builds a message from a fixed prefix ("Hello, your demand has been rejected, the
     * reason is:") plus the typed reason. It sends that message with the attachment URLs joined by
     * commas, or with an empty string when there are none. On failure it only shows the message as
     * a toast.
     */
    public void submitRefutation(boolean isSuccess, String message) {
        if (isSuccess) {
            if (selectedFiles != null && selectedFiles.size() > 0) {
                StringBuilder urlStr = new StringBuilder();
                for (FileItem fileItem : selectedFiles) {
                    urlStr.append(fileItem.getUploadUrl());
                    urlStr.append(",");
                }
                // Drops the trailing comma: two files with URLs u1 and u2 build "u1,u2," and
                // become "u1,u2". The list is known to be non-empty here, so the length is at
                // least 1.
                String enclosure = urlStr.substring(0, urlStr.length() - 1);
                getPresenter().sendCommunication(requirementCode, "您好，您的需求已被驳回，驳回原因为："+confirm_refutation_edt.getText().toString(), enclosure);
            } else {
                getPresenter().sendCommunication(requirementCode, "您好，您的需求已被驳回，驳回原因为："+confirm_refutation_edt.getText().toString(), "");
            }
        } else {
            ToastUtil.showToast(DemandRejectActivity.this, message);
        }
    }

    /**
     * On success, clears the attachments, refreshes the list and hides its container before
     * closing. On failure it only shows a toast, so the reason and files stay in place for another
     * try.
     */
    public void onRefutationSubmitted(boolean isSuccess, String message) {
        if (isSuccess) {
            if (selectedFiles != null && selectedFiles.size() > 0) {
                selectedFiles.clear();
            }
            if(fileAdapter != null) {
                fileAdapter.notifyDataSetChanged();
            }
            demandSendEnclosureLayout.setVisibility(View.GONE);
            finish();
        } else {
            ToastUtil.showToast(DemandRejectActivity.this, message);
        }
    }

    @Override
    public void onValueChanged(int value) {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.remove(value);
            fileAdapter.setFiles(selectedFiles);
            if (selectedFiles.size() <= 0) {
                demandSendEnclosureLayout.setVisibility(View.GONE);
            }
        } else {
            demandSendEnclosureLayout.setVisibility(View.GONE);
        }
    }

    public DemandRejectActivityPresenter getPresenter() {
        // Returns the presenter that LifecycleDispatcher keeps for this activity, so every call in
        // this class reaches the same instance.
        DemandRejectActivityPresenter presenter = (DemandRejectActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            // the presenter is created by class name on first access
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.DemandRejectActivityPresenter");
            presenter = (DemandRejectActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }
}
