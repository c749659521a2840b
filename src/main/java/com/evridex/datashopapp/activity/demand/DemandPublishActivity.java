/*
 * A screen that fills in and sends a data demand, either as a new publication or as a transfer of
 * an existing one, chosen by the "isTransfer" intent extra. onCreate reads the extras, prefills
 * transfer data and calls initHead and initView, which ask the presenter for subjects and product
 * types. The presenter hands results back through setSubjects, setProductTypes and
 * onPublishResult. Field values, the picked product type, the receiving subject and the uploaded
 * attachments are kept in fields and built into a JSON body for submitDemand. A normal publish is
 * sent from the commit button; a transfer is sent from onConfirm, once a subject is picked in the
 * transfer dialog.
 */
package com.evridex.datashopapp.activity.demand;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.bean.response.ProductTypeBean;
import com.evridex.datashopapp.bean.response.SubjectBean;
import com.evridex.datashopapp.presenter.activity.DemandPublishActivityPresenter;
import com.evridex.datashopapp.utils.DensityUtil;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.datashopapp.views.DemandTransferDialog;
import com.evridex.datashopapp.views.SpinnerPopuwindow;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandPublishActivity extends BaseActivity implements AdapterView.OnItemClickListener , DialogInputCallback, IntValueCallback {

    @BindView(R.id.demandPublishSelectType)
    RelativeLayout demandPublishSelectType;
    @BindView(R.id.demand_transfer_layout)
    RelativeLayout demand_transfer_layout;
    @BindView(R.id.demand_transfer_tv)
    TextView demand_transfer_tv;
    @BindView(R.id.demand_publish_title)
    EditText demand_publish_title;
    @BindView(R.id.demand_publish_describe)
    EditText demand_publish_describe;
    @BindView(R.id.demand_publish_date)
    TextView demand_publish_date;
    @BindView(R.id.demand_publish_user_name)
    EditText demand_publish_user_name;
    @BindView(R.id.demand_publish_phone)
    EditText demand_publish_phone;
    @BindView(R.id.demand_publish_selectFile)
    ImageView demandPublishSelectFile;
    @BindView(R.id.demand_send_enclosure_recyclerview)
    RecyclerView demand_send_enclosure_recyclerview;
    @BindView(R.id.demand_send_enclosure_layout)
    LinearLayout demandSendEnclosureLayout;
    @BindView(R.id.demand_detail_CloseOrComplete)
    TextView demandCloseOrCompleteDetail;
    @BindView(R.id.demand_detail_Commit)
    TextView demandCommitDetail;
    @BindView(R.id.demand_publish_type_tv)
    TextView demand_publish_type_tv;
    @BindView(R.id.demand_select_organization_layout)
    RelativeLayout demand_select_organization_layout;
    @BindView(R.id.demand_select_organization_tv)
    TextView demand_select_organization_tv;
    @BindView(R.id.demand_transfer_visibility_layout)
    LinearLayout demand_transfer_visibility_layout;
    @BindView(R.id.demand_publish_date_layout)
    RelativeLayout demand_publish_date_layout;

    /**
     * Created on the first successful upload, or in onCreate when transfer extras carry files;
     * until then it is null.
     */
    private DemandDetailSelectFileAdapter fileAdapter;
    /**
     * Subject category sent as receive_subject_type: 1 for enterprise, 0 for organization and 2
     * for individual user, matching the subject_type codes that setSubjects sorts on.
     */
    private int receiveSubjectType = 0;
    /**
     * Attachments in display order; each item's upload URL is joined into the comma-separated
     * ref_file value.
     */
    private List<FileItem> selectedFiles  = new ArrayList<FileItem>();
    private SpinnerPopuwindow organizationPopup;
    private List<String> organizationTypes;  //类型
    private List<ProductTypeBean> productTypes;//产品类型
    /**
     * Id of the chosen product type, sent as product_type; it is set by onItemClick, by
     * setProductTypes in transfer mode, and by reset.
     */
    private int selectedProductType; //产品类型
    private SpinnerPopuwindow productTypePopup;
    private List<SubjectBean> organizations, enterprises, individuals;
    /**
     * Id of the subject picked by a super user in onConfirm; the commit check treats it as unset
     * while it is empty.
     */
    private String receiveSubject = "";
    /**
     * Filled only from the transfer extras and sent by onConfirm; a normal publish reads its date
     * from the date text view instead.
     */
    private String expectedDate;
    /**
     * Today's date, refreshed each time showDatePicker runs, so the picker's clamp compares
     * against the moment the dialog opened.
     */
    private int currentYear,currentMonth,currentDay;
    private boolean isSuperUser;
    private boolean isTransferMode;
    /**
     * Transfer values taken from the intent; they prefill the form and let the reset button put
     * them back.
     */
    private String demandName,demandDescribe;
    private int productType;
    private String parentRequirement;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Asking for the presenter here registers it with LifecycleDispatcher before onCreate
        // runs, so initView can call it.
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);

        // isTransferMode must already be read from the intent, which onCreate does before calling
        // this method.
        if (isTransferMode) {
            getCenterTextView().setText(R.string.demand_transfer);
        } else {
            getCenterTextView().setText(R.string.demand_publish);
        }
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        if (isTransferMode) {
            // In transfer mode the contact and date inputs are hidden, the transfer target row
            // replaces the organization row, and the buttons become confirm and reset.
            demand_transfer_visibility_layout.setVisibility(View.GONE);
            demand_transfer_layout.setVisibility(View.VISIBLE);
            demand_select_organization_layout.setVisibility(View.GONE);
            demandCommitDetail.setText("确定");
            demandCloseOrCompleteDetail.setText("重置");
        } else {
            if (isSuperUser) {
                //如果是超级用户则新增组织选项
                demand_select_organization_layout.setVisibility(View.VISIBLE);
            }
        }
        // Both lists are fetched in every mode: the subjects feed the organization and transfer
        // dialogs, and the product types feed the type popup.
        getPresenter().loadSubjects();
        getPresenter().loadProductTypes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used when starting LocalFileActivity, and 200 is the
        // result code this screen treats as a confirmed pick.
        if (requestCode == 1) {
            if (resultCode == 200) {  //确定
                if (data != null) {
                    final ArrayList<FileItem> files = data.getParcelableArrayListExtra("file");
                    if (files != null && files.size() > 0) {
                        //上传文件
                        UploadUtils.uploadImage(files.get(0).getPath(), new UploadCallback() {
                            @Override
                            public void onSuccess(String url) {
                                demandSendEnclosureLayout.setVisibility(View.VISIBLE);
                                FileItem fileItem = files.get(0);
                                fileItem.setUploadUrl(url);
                                selectedFiles.add(fileItem);
                                // The list is set up on the first attachment so that it starts
                                // hidden; later uploads only hand the grown list back to the
                                // adapter.
                                if (fileAdapter == null) {
                                    LinearLayoutManager layoutManagerFile = new LinearLayoutManager(DemandPublishActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    demand_send_enclosure_recyclerview.setLayoutManager(layoutManagerFile);
                                    demand_send_enclosure_recyclerview.addItemDecoration(new ListDividerDecoration(DemandPublishActivity.this, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(DemandPublishActivity.this, 10.0F), Color.parseColor("#FFFFFF")));
                                    fileAdapter = new DemandDetailSelectFileAdapter(DemandPublishActivity.this, selectedFiles, DemandPublishActivity.this);
                                    demand_send_enclosure_recyclerview.setAdapter(fileAdapter);
                                } else {
                                    //更新
                                    fileAdapter.setFiles(selectedFiles);
                                }
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.showToast(DemandPublishActivity.this, "附件上传失败");
                            }
                        });
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.demand_publish_selectFile,
            R.id.demandPublishSelectType,
            R.id.demand_detail_Commit,
            R.id.demand_detail_CloseOrComplete,
            R.id.demand_publish_date_layout,
            R.id.demand_transfer_tv,
            R.id.demand_select_organization_layout,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.demand_publish_select_file:
                //选择附件
                Intent intent = new Intent(DemandPublishActivity.this, LocalFileActivity.class);
                // The picker is started with request code 1, and onActivityResult handles that
                // code.
                intent.putExtra("max", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.demand_publish_select_type:
                //选择产品
                if (productTypePopup == null) {
                    // The popup is built once and reused; onItemClick handles its selections and
                    // indexes productTypes.
                    productTypePopup = new SpinnerPopuwindow(DemandPublishActivity.this, "", productTypes, this);
                }
                productTypePopup.showPopupWindow(demandPublishSelectType);
                break;
            // The checks run in a fixed order and each one stops at its first failure with a
            // toast. The product type comes first, then the organization for super users, then
            // title and description. Only a normal publish goes on to check the date and contact
            // fields.
            case R.id.demand_commit_detail: {
                //发布
                String title = demand_publish_title.getText().toString();
                String demandDescribe = demand_publish_describe.getText().toString();
                String demandType = demand_publish_type_tv.getText().toString();
                String userName = demand_publish_user_name.getText().toString();
                String phone = demand_publish_phone.getText().toString();
                String expectedDate = demand_publish_date.getText().toString();
                // The type text still shows its placeholder until a type is chosen, so the
                // placeholder counts the same as empty.
                if (TextUtils.isEmpty(demandType) || demandType.equals("选择类型")) {
                    ToastUtil.showToast(DemandPublishActivity.this, "请选择产品类型");
                    return;
                }
                if (isSuperUser) {
                    //当前用户是超级用户
                    if (TextUtils.isEmpty(receiveSubject)) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请选择组织");
                        return;
                    }
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(DemandPublishActivity.this, "请输入需求标题");
                    return;
                }
                if (TextUtils.isEmpty(demandDescribe)) {
                    ToastUtil.showToast(DemandPublishActivity.this, "请输入需求描述");
                    return;
                }
                if (!isTransferMode) {
                    // 普通发布
                    if (TextUtils.isEmpty(expectedDate)) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请选择时间");
                        return;
                    }
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请输入联系人");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请输入联系方式");
                        return;
                    }
                    // The number is accepted if it passes either the mobile check or the landline
                    // check.
                    if (!StringUtil.isPhoneNumberValid(phone) && !StringUtil.IsTelephone(phone)) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请输入正确的手机号或座机号码格式");
                        return;
                    }
                    // Each URL is followed by a comma and the last one is cut off; for example
                    // "u1," then "u1,u2," becomes "u1,u2". With no files, ref_file is sent as an
                    // empty string.
                    StringBuilder refFile = new StringBuilder();
                    if (selectedFiles != null && selectedFiles.size() > 0) {
                        for (FileItem fileItem : selectedFiles) {
                            refFile.append(fileItem.getUploadUrl()).append(",");
                        }
                        // Runs only when at least one URL was appended, so the string is never
                        // empty when its last character is dropped.
                        refFile = new StringBuilder(refFile.substring(0, refFile.length() - 1));
                    }
                    try {
                        JSONObject params = new JSONObject();
                        params.put("name", title);
                        params.put("product_type", selectedProductType);
                        params.put("sectors", "");
                        params.put("expected_date", expectedDate);
                        params.put("contact_person", userName);
                        params.put("contact_phone", phone);
                        params.put("describe", demandDescribe);
                        params.put("ref_file", refFile.toString());
                        params.put("receive_subject", receiveSubject);
                        params.put("receive_subject_type", receiveSubjectType);
                        // A normal publish has no parent; the transfer path in onConfirm sends the
                        // parent id taken from the intent.
                        params.put("parent_requirement", "");
                        getPresenter().submitDemand(params);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //转派发布
                    String demandForWhom = demand_transfer_tv.getText().toString();
                    if (TextUtils.isEmpty(demandForWhom) || demandForWhom.equals("选择企业")) {
                        ToastUtil.showToast(DemandPublishActivity.this, "请选择转派主体");
                        return;
                    }
                }

                break;
            }
            case R.id.demand_close_or_complete_detail:
                // The button's label tells the two modes apart: initView sets it to reset in
                // transfer mode, so any other label means cancel.
                if ("重置".equals(demandCloseOrCompleteDetail.getText().toString())) {
                    //重置
                    demand_publish_title.setText(demandName);
                    demand_publish_describe.setText(demandDescribe);
                    // The product type is restored by finding the item whose id equals the one
                    // from the intent, the same match that setProductTypes uses.
                    for (ProductTypeBean item : productTypes) {
                        if (item.getId() == productType) {
                            selectedProductType = item.getId();
                            demand_publish_type_tv.setText(item.getName());
                        }
                    }
                } else {
                    //取消
                    finish();
                }
                break;
            case R.id.demand_publish_date_layout:
                //选择期望日期
                showDatePicker((view, year, monthOfYear, dayOfMonth) -> {
                    // DatePicker months start at 0, so 1 is added here and showDatePicker
                    // subtracts it again when parsing.
                    demand_publish_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    demand_publish_date.setTextColor(Color.parseColor("#FF0D0D0D"));
                }, demand_publish_date.getText().toString());

                break;
            case R.id.demand_select_organization_layout:
                //选择组织
                if (organizationPopup == null) {
                    // The item listener compares the chosen label with the three strings from
                    // initOrganizationTypes. It sets receiveSubjectType and opens the subject
                    // dialog with that category's list. The false flag is the non-transfer
                    // variant, whose onConfirm stores the subject for a super user.
                    organizationPopup = new SpinnerPopuwindow(DemandPublishActivity.this, organizationTypes, (parent, view, position, id) -> {
                        if (organizationTypes.get(position).equals("企业")) {
                            //选择企业
                            receiveSubjectType = 1;
                            new DemandTransferDialog(DemandPublishActivity.this, "企业", enterprises, false, DemandPublishActivity.this).builder().show();
                        } else if (organizationTypes.get(position).equals("组织机构")) {
                            receiveSubjectType = 0;
                            new DemandTransferDialog(DemandPublishActivity.this, "组织机构", organizations, false, DemandPublishActivity.this).builder().show();
                        } else {
                            //个人用户
                            receiveSubjectType = 2;
                            new DemandTransferDialog(DemandPublishActivity.this, "个人用户", individuals, false, DemandPublishActivity.this).builder().show();
                        }
                        organizationPopup.dismissPopupWindow();
                    });

                    organizationPopup.showPopupWindow(demand_select_organization_layout);
                }
                organizationPopup.showPopupWindow(demand_select_organization_layout);

                break;
            case R.id.demand_transfer_tv:
                //转派主体
                if (organizationPopup == null) {
                    // The same three-way choice as the organization row, but the dialog is opened
                    // with the true flag; its confirmation reaches onConfirm, which sends the
                    // transfer.
                    organizationPopup = new SpinnerPopuwindow(DemandPublishActivity.this, organizationTypes, (parent, view, position, id) -> {
                        if (organizationTypes.get(position).equals("企业")) {
                            //选择企业
                            receiveSubjectType = 1;
                            new DemandTransferDialog(DemandPublishActivity.this, "企业", enterprises, true, DemandPublishActivity.this).builder().show();
                        } else if (organizationTypes.get(position).equals("组织机构")) {
                            receiveSubjectType = 0;
                            new DemandTransferDialog(DemandPublishActivity.this, "组织机构", organizations, true, DemandPublishActivity.this).builder().show();
                        } else {
                            //个人用户
                            receiveSubjectType = 2;
                            new DemandTransferDialog(DemandPublishActivity.this, "个人用户", individuals, true, DemandPublishActivity.this).builder().show();
                        }
                        organizationPopup.dismissPopupWindow();
                    });

                    organizationPopup.showPopupWindow(demand_transfer_tv);
                }
                organizationPopup.showPopupWindow(demand_transfer_tv);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_publish);
        StatusBarUtils.setColor(this, Color.WHITE);
        // Views must be bound before the transfer branch writes into the title, description and
        // attachment list.
        ButterKnife.bind(this);
        /**
         * 从需求详情启动
         */
        Intent intent  = getIntent();
        // The mode flag decides which extras are read, and initHead and initView branch on it, so
        // it has to be set before they run.
        isTransferMode = intent.getBooleanExtra("isTransfer",false);
        if (isTransferMode) {
            initOrganizationTypes();
            demandName = intent.getStringExtra("name");
            demandDescribe = intent.getStringExtra("describe");
            expectedDate = intent.getStringExtra("expected_date");
            parentRequirement = intent.getStringExtra("parent_requirement");
            productType = intent.getIntExtra("product_type",0);
            String refFile = intent.getStringExtra("ref_file");
            demand_publish_title.setText(demandName);
            demand_publish_describe.setText(demandDescribe);
            if (!TextUtils.isEmpty(refFile)) {
                String[] refFiles = refFile.split(",");
                for (String refPath : refFiles) {
                    FileItem item = new FileItem();
                    // Paths from the demand details are relative, so the base URL is added for
                    // display; onConfirm strips it off again before sending.
                    item.setUploadUrl(ApiUrls.backupBaseUrl + refPath);
                    // An extension check that covers lower and upper case jpg, jpeg and png marks
                    // images; anything else is shown as a file with a name from getFileName.
                    if (refPath.contains(".jpg") || refPath.contains(".jpeg") || refPath.contains(".png") || refPath.contains(".JPEG") || refPath.contains(".JPG") || refPath.contains(".PNG")) {
                        item.setFile(false);
                    } else {
                        item.setFile(true);
                        item.setName(getFileName(refPath));
                    }
                    selectedFiles.add(item);
                }

                demandSendEnclosureLayout.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManagerFile = new LinearLayoutManager(DemandPublishActivity.this, LinearLayoutManager.HORIZONTAL, false);
                demand_send_enclosure_recyclerview.setLayoutManager(layoutManagerFile);
                demand_send_enclosure_recyclerview.addItemDecoration(new ListDividerDecoration(DemandPublishActivity.this, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(DemandPublishActivity.this, 10.0F), Color.parseColor("#FFFFFF")));
                fileAdapter = new DemandDetailSelectFileAdapter(DemandPublishActivity.this, selectedFiles,DemandPublishActivity.this);
                demand_send_enclosure_recyclerview.setAdapter(fileAdapter);
            }
        } else {
            // The super-user extra is only read for a normal publish, so in transfer mode the
            // organization checks stay off.
            isSuperUser = intent.getBooleanExtra("isSuper", false);
            if (isSuperUser) {
                //初始化组织参数
                initOrganizationTypes();
            }
        }

        initHead();
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index i is the position picked in the product-type popup, which was built from
        // productTypes, so it indexes that same list.
        selectedProductType = productTypes.get(i).getId();
        demand_publish_type_tv.setText(productTypes.get(i).getName());

        productTypePopup.dismissPopupWindow();
    }

    private void initOrganizationTypes() {
        organizationTypes = new ArrayList<>();
        organizationTypes.add("企业");
        organizationTypes.add("组织机构");
        organizationTypes.add("个人用户");
    }

    /**
     * Takes the text after the last slash, cuts it at the last underscore when one follows that
     * slash, and then adds the extension from the last dot back on. For example,
     * "a/b/report_123.pdf" gives "report.pdf", and "a/b/report.pdf" also gives "report.pdf" by
     * dropping the four-character extension and adding it back. The path must contain a dot for
     * the extension lookup.
     */
    private String getFileName(String filePath) {
        int slashIndex  = filePath.lastIndexOf("/");
        int underscoreIndex  = filePath.lastIndexOf("_");
        String ext = filePath.substring(filePath.lastIndexOf("."));
        String name = "";
        if (slashIndex > 0 && underscoreIndex > 0 && underscoreIndex > slashIndex) {
            name = filePath.substring(slashIndex + 1, underscoreIndex);
        } else {
            name = filePath.substring(slashIndex + 1, filePath.length() - ext.length());
        }
        return name + ext;
    }

    public void setProductTypes(List<ProductTypeBean> productTypes) {
        this.productTypes = productTypes;

        // In transfer mode the type that came with the intent is selected as soon as the list
        // arrives, so the popup never has to be opened for it.
        if (isTransferMode) {
            //转派根据接收到的产品类型和产品id更新界面
            for (ProductTypeBean item : productTypes) {
                if (item.getId() == productType) {
                    selectedProductType = item.getId();
                    demand_publish_type_tv.setText(item.getName());
                }
            }
        }
    }

    /**
     * Sorts the subjects into three new lists by subject_type code. Any code other than "0", "1"
     * or "2" is left out, and each call replaces the earlier lists.
     */
    public void setSubjects(List<SubjectBean> subjects) {
        organizations = new ArrayList<>();
        enterprises = new ArrayList<>();
        individuals = new ArrayList<>();

        for (SubjectBean itemBean : subjects) {
            if (itemBean.getSubject_type().equals("0")) {//0组织机构
                organizations.add(itemBean);
            } else if (itemBean.getSubject_type().equals("1")) {//1企业
                enterprises.add(itemBean);
            } else if (itemBean.getSubject_type().equals("2")) {//2个人用户
                individuals.add(itemBean);
            }
        }

    }

    public DemandPublishActivityPresenter getPresenter() {
        // Gets the presenter bound to this activity; if none is returned, registers one by class
        // name and asks again.
        DemandPublishActivityPresenter presenter = (DemandPublishActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.DemandPublishActivityPresenter");
            presenter = (DemandPublishActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    public void onPublishResult(boolean success,String message) {
        if (success) {
            Intent intent = new Intent(context,DemandResultActivity.class);
            intent.putExtra("isTransfer",isTransferMode);
            startActivity(intent);
            // A transfer also closes the demand detail screen through its static instance, when
            // one is set, so going back does not return to the transferred demand.
            if (isTransferMode) {
                // 转派则关闭需求详情界面
                Activity open = DemandDetailActivity.instance;
                if (open != null) {
                    open.finish();
                }
            }
            finish();
        } else {
            ToastUtil.showToast(this,message);
        }
    }

    @Override
    public void onConfirm(String subjectId,String name, Dialog dialog) {
        // The dialog result is used in two ways. In transfer mode it sends the transfer right
        // away, with the current user's name and phone as contact and the prefixed title. In a
        // normal publish it only records the super user's chosen subject for the later commit.
        if (isTransferMode) {
            String title = demand_publish_title.getText().toString();
            if (TextUtils.isEmpty(subjectId)) {
                ToastUtil.showToast(DemandPublishActivity.this, "请选择转派主体");
                return;
            }
            /**
             * 需求转派
             */
            StringBuilder refFile = new StringBuilder();
            if (selectedFiles != null && selectedFiles.size() > 0) {
                for (FileItem fileItem : selectedFiles) {
                    String uploadUrl = fileItem.getUploadUrl();
                    // The base URL that onCreate added to prefilled paths is removed again so that
                    // ref_file holds relative paths; for an uploaded URL without that base, the
                    // URL is sent as it is.
                    if (uploadUrl.contains(ApiUrls.backupBaseUrl)) {
                        uploadUrl = uploadUrl.substring(ApiUrls.backupBaseUrl.length());
                    }
                    refFile.append(uploadUrl).append(",");
                }
                refFile = new StringBuilder(refFile.substring(0, refFile.length() - 1));
            }
            try {
                JSONObject params = new JSONObject();
                params.put("name", "【转】" + title);
                params.put("product_type", selectedProductType);
                params.put("sectors", "");
                params.put("expected_date", expectedDate);
                params.put("contact_person", UserManager.getUserInfo().getUser_name());
                params.put("contact_phone", UserManager.getUserInfo().getPhone());
                params.put("describe", demandDescribe);
                params.put("ref_file", refFile.toString());
                params.put("receive_subject", subjectId);
                params.put("receive_subject_type", receiveSubjectType);
                params.put("parent_requirement", parentRequirement);
                getPresenter().submitDemand(params);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (TextUtils.isEmpty(subjectId)) {
                ToastUtil.showToast(DemandPublishActivity.this, "请选择转派主体");
                return;
            }
            // Only a super user's pick is stored and closes the dialog; otherwise the dialog stays
            // open and nothing changes.
            if (isSuperUser) {
                //超级用户发布
                demand_select_organization_tv.setText(name);
                receiveSubject = subjectId;
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onValueChanged(int value) {
        // The value is used as the index of the attachment to remove; the list row is hidden once
        // the last one is gone.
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

    /**
     * 更改期望日期
     */
    public void showDatePicker(DatePickerDialog.OnDateSetListener listener, String date) {
        // The field values are refreshed here so that the onDateChanged clamp below compares
        // against today.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int year = 0;
        int month = 0;
        int day = 0;
        try {
            // Parses text of the form Y-M-D written by the date listener; for example "Y-5-7"
            // gives month index 4 and day 7. A placeholder or any parse error throws and falls
            // back to today.
            year = Integer.parseInt(date.substring(0, date.indexOf("-")));
            month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"))) - 1;
            day = Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.length()));
        } catch (Exception e) {
            year = currentYear;
            month = currentMonth;
            day = currentDay;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT, listener,
                year, month, day) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month,
                                             int day) {
                // Any date before today is reset to today: an earlier year at once, an earlier
                // month only within the current year, and an earlier day only within the current
                // year and month.
                if (year < currentYear) {//选择的时间不能早于当前时间
                    view.updateDate(currentYear, currentMonth, currentDay);
                }
                if (month < currentMonth) {//年相等比较月份
                    if (year == currentYear) {
                        view.updateDate(currentYear, currentMonth, currentDay);
                    }
                }
                if (day < currentDay) {//年月都相等比较天
                    if (year == currentYear && month == currentMonth) {
                        view.updateDate(currentYear, currentMonth, currentDay);
                    }
                }
            }
        };
        datePickerDialog.show();
    }

}
