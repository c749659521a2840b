/*
 * Shows a purchase application form for one catalogue item, in one of two modes chosen by the
 * "isApp" extra: an app product described by AppShopBaseInfoBean, or a data service described by
 * ShopDetailsBean. initView reads the Intent extras and either binds the passed product at once or
 * asks the presenter to load it. The public bind methods fill the views from loaded beans.
 * Parameter selection (request 112) and a single file upload (request 1) return through
 * onActivityResult. submitApply then checks the form and hands one ApplyPart plus a one-element
 * ShopCarts list to the presenter.
 */
package com.evridex.datashopapp.activity.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.activity.cart.ShopApplyFieldsActivity;
import com.evridex.datashopapp.bean.Node;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.request.ApplyPart;
import com.evridex.datashopapp.bean.request.ShopCarts;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderInfoBean;
import com.evridex.datashopapp.bean.response.ShopAccountBean;
import com.evridex.datashopapp.bean.response.ShopDetailsBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.activity.ApplyImmediatelyActivityPresenter;
import com.evridex.datashopapp.utils.CacheUtils;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.datashopapp.views.ParseUtils;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;
import com.renvolia.R;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyImmediatelyActivity extends BaseActivity {

    @BindView(R.id.shop_apply_btn)
    TextView shopApplyBtn;
    @BindView(R.id.shop_apply_type)
    TextView shopApplyType;
    @BindView(R.id.apply_contact_person_et)
    EditText applyContactPersonEt;
    @BindView(R.id.apply_contact_phone_et)
    EditText applyContactPhoneEt;
    @BindView(R.id.apply_organization)
    TextView applyOrganization;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_shared)
    ImageView productShared;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.product_unit)
    TextView productUnit;
    @BindView(R.id.product_used)
    TextView productUsed;
    @BindView(R.id.product_service)
    TextView productService;
    @BindView(R.id.apply_specification)
    TextView applySpecification;
    @BindView(R.id.apply_price)
    TextView applyPrice;
    @BindView(R.id.apply_balance)
    TextView applyBalance;
    @BindView(R.id.apply_long_time)
    TextView applyLongTime;
    @BindView(R.id.apply_total_price)
    TextView applyTotalPrice;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.apply_scenes_et)
    EditText applyScenesEt;
    @BindView(R.id.one_order_layout)
    LinearLayout oneOrderLayout;
    @BindView(R.id.shop_apply_json_text)
    TextView shopApplyJsonText;
    @BindView(R.id.shop_apply_json_layout)
    RelativeLayout shopApplyJsonLayout;
    /**
     * Service being applied for. It stays null in app mode, and the parameter picker and submit
     * path both return early while it is null.
     */
    private ShopDetailsBean shopDetails=null;
    /**
     * Parameters picked in ShopApplyFieldsActivity. For services whose type1 is 36 and which have
     * res_fields, submit requires this list to be non-empty.
     */
    private List<Node> treeNodes;
    private String applyMonth;
    private String unitPrice;
    private ShopAccountBean accountBean;
    private String applyNumber;
    private String spcsCount;
    /**
     * Total price text from the "price_count" extra. It is shown in the total line and in the
     * per-count label, and submit refuses to proceed while it is empty.
     */
    private String priceCount;
    private int specId;
    private String orderId;
    @BindView(R.id.pay_number_layout)
    RelativeLayout payNumberLayout;
    @BindView(R.id.apply_number_price)
    TextView applyNumberPrice;
    @BindView(R.id.apply_immediately_upload_file_layout)
    LinearLayout apply_immediately_upload_file_layout;
    @BindView(R.id.apply_immediately_upload_file)
    RelativeLayout apply_immediately_upload_file;
    /**
     * Set only when the service's openness is 3. It then makes an uploaded file mandatory at
     * submit and adds its URL to the cart entry.
     */
    private boolean needUpload;
    @BindView(R.id.send_file_img)
    ImageView send_file_img;
    @BindView(R.id.send_file_title)
    TextView send_file_title;
    @BindView(R.id.send_file_layout)
    FrameLayout send_file_layout;
    @BindView(R.id.send_file_delete_img)
    ImageView send_file_delete_img;
    @BindView(R.id.send_file_size_tv)
    TextView send_file_size_tv;
    /**
     * URL returned by the last successful upload. Both delete buttons reset it to "", so a
     * required upload must be redone before submit passes.
     */
    private String uploadFileUrl;
    @BindView(R.id.send_pic_img)
    ImageView send_pic_img;
    @BindView(R.id.send_pic_layout)
    FrameLayout send_pic_layout;
    @BindView(R.id.send_pic_delete_img)
    ImageView send_pic_delete_img;
    /**
     * True means per-count pricing (price per N uses), false means monthly pricing. It decides
     * which price rows bindShopDetails shows.
     */
    private boolean selectType;

    /**
     * Mode switch read from the Intent. True takes the AppShopBaseInfoBean path, false the
     * ShopDetailsBean path, in initView, bindings and submitApply alike.
     */
    private boolean isApp;
    private String shopId;
    private String scene;
    private AppShopBaseInfoBean appShopInfo;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Calling getPresenter here makes the presenter exist before onCreate runs and calls
        // loadShopAccount on it.
        getPresenter();
    }

    // Registers the presenter on first access
    public ApplyImmediatelyActivityPresenter getPresenter() {
        // The presenter is looked up by activity. If none exists yet, it is registered by class
        // name and fetched again, so later calls return the same instance.
        ApplyImmediatelyActivityPresenter activeCallback = (ApplyImmediatelyActivityPresenter)LifecycleDispatcher.getActivityCallback(this);
        if(activeCallback==null){
            LifecycleDispatcher.registerActivityCallback(this,"com.evridex.datashopapp.presenter.activity.ApplyImmediatelyActivityPresenter");
            activeCallback = (ApplyImmediatelyActivityPresenter)LifecycleDispatcher.getActivityCallback(this);
        }
        return activeCallback;
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_head_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.apply_title);
        setLeftNavigationIcon(R.mipmap.back_black);
    }

    private void setTotalPriceText(TextView textView){
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("费用总计："+priceCount);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_EE0400));
        // Index 5 is the length of the five-character prefix, so only the price gets the red span.
        // For priceCount "120" the text is "费用总计：120" with red on 5..8. "元" is appended after the
        // span end, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it uncoloured.
        spannableString.setSpan(colorSpan,5,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("元");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    @Override
    protected void initView() {
        selectType = getIntent().getBooleanExtra("select_type",false);
        priceCount = getIntent().getStringExtra("price_count");

        isApp = getIntent().getBooleanExtra("isApp", false);
        shopId = getIntent().getStringExtra("shop_id");
        scene = getIntent().getStringExtra("scene");

        // App mode reads the department name, the month count (default 1) and a double unit price
        // (default 0). Service mode reads these values as strings, plus the quantity, spec id and
        // order id.
        if(this.isApp){
            this.appShopInfo = (AppShopBaseInfoBean) getIntent().getSerializableExtra("shop_detail");
            departmentName = getIntent().getStringExtra("department_name");
            applyMouthCount = getIntent().getIntExtra("apply_mouth", 1);
            unitPriceValue = getIntent().getDoubleExtra("unit_price", 0);

            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            if(this.appShopInfo!=null){
                this.bindAppShopInfo(this.appShopInfo, name, phone);
            }else{
                if(!TextUtils.isEmpty(shopId)){
                    this.getPresenter().loadServiceDetail(shopId);
                }
                // In app mode orderId is only read from a field, since the "order_id" extra is
                // read only in the other branch.
                if(!TextUtils.isEmpty(orderId)){
                    this.getPresenter().loadApplyInfo(orderId);
                    this.getPresenter().loadOrderInfo(orderId);
                }
            }

        }else{
            shopDetails = (ShopDetailsBean) getIntent().getSerializableExtra("shop_detail");
            applyNumber = getIntent().getStringExtra("apply_number");
            spcsCount = getIntent().getStringExtra("spcs_count");
            specId = getIntent().getIntExtra("spec_id",0);
            orderId = getIntent().getStringExtra("order_id");
            applyMonth = getIntent().getStringExtra("apply_mouth");
            unitPrice = getIntent().getStringExtra("unit_price");

            // A serialized detail bean lets the form bind without a request. Otherwise the service
            // detail, the apply info and the order info are loaded by id, and the presenter's
            // results arrive through the bind methods.
            if(shopDetails!=null){
                this.bindShopDetails(shopDetails);
            }else{
                if(!TextUtils.isEmpty(shopId)){
                    this.getPresenter().loadServiceDetail(shopId);
                }
                if(!TextUtils.isEmpty(orderId)){
                    this.getPresenter().loadApplyInfo(orderId);
                    this.getPresenter().loadOrderInfo(orderId);
                }
            }
        }



    }

    private String departmentName;
    private int applyMouthCount;
    private double unitPriceValue;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 112 is the parameter picker started from shop_apply_json_layout. Only a
        // non-empty selection marks the row as chosen and refreshes the submit button.
        if (resultCode == RESULT_OK && requestCode == 112) {
            treeNodes = (List<Node>) data.getSerializableExtra("tree_bean");
            if (treeNodes.size() > 0) {
                shopApplyJsonText.setText("已选");
                updateSubmitButton();
            }
        }else if (requestCode == 1&&resultCode==200) {
            if (data != null) {
                final ArrayList<FileItem> fileItems = data.getParcelableArrayListExtra("file");
                if (fileItems != null && fileItems.size() > 0) {
                    UploadUtils.uploadImage(fileItems.get(0).getPath(), new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            // Each view change happens only after the upload succeeds. On failure
                            // a toast is shown and the previous uploadFileUrl and previews are
                            // left as they were.
                            uploadFileUrl = url;
                            fileItems.get(0).setUploadUrl(url);
                            // Documents get the file card and images get the picture card; each
                            // hides the other card, so only one preview is shown at a time.
                            if (fileItems.get(0).isFile()) {
                                send_file_layout.setVisibility(View.VISIBLE);
                                send_pic_layout.setVisibility(View.GONE);
                                long fileSize = fileItems.get(0).getFileSize();
                                if (fileSize > 0) {
                                    send_file_size_tv.setText(CacheUtils.formatSizeOneDecimal(fileSize));
                                }
                                // Icons are chosen by substring match on the name, tested in
                                // order: ".doc" (which also covers ".docx"), ".pdf", ".xlsx", then
                                // ".word". A name matching none keeps the icon the view already
                                // shows.
                                if (fileItems.get(0).getName().contains(".doc") ||
                                        fileItems.get(0).getName().contains(".docx")) {
                                    send_file_img.setImageResource(R.mipmap.media_word);
                                } else if (fileItems.get(0).getName().contains(".pdf")) {
                                    send_file_img.setImageResource(R.mipmap.media_pdf);
                                } else if (fileItems.get(0).getName().contains(".xlsx")) {
                                    send_file_img.setImageResource(R.mipmap.media_xlsx);
                                } else if (fileItems.get(0).getName().contains(".word")) {
                                    send_file_img.setImageResource(R.mipmap.media_word1);
                                }

                                send_file_delete_img.setOnClickListener(view -> {
                                    uploadFileUrl = "";
                                    send_file_layout.setVisibility(View.GONE);
                                });
                            } else {
                                send_pic_layout.setVisibility(View.VISIBLE);
                                send_file_layout.setVisibility(View.GONE);
                                // A non-empty local path is loaded from disk. Otherwise the
                                // preview falls back to the uploaded URL.
                                if (TextUtils.isEmpty(fileItems.get(0).getPath())) {
                                    Glide.with(context).load(fileItems.get(0).getUploadUrl()).into(send_pic_img);
                                } else {
                                    Glide.with(context).load(Uri.fromFile(new File(fileItems.get(0).getPath()))).into(send_pic_img);
                                }
                                send_pic_delete_img.setOnClickListener(view -> {
                                    uploadFileUrl = "";
                                    send_pic_layout.setVisibility(View.GONE);
                                });
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.showToast(ApplyImmediatelyActivity.this, "文件上传失败，请重试");
                        }
                    });
                }
            }
        }
    }

    @OnClick({R.id.apply_submit, R.id.apply_navigation, R.id.shop_apply_btn, R.id.shop_apply_type, R.id.shop_apply_json_layout,R.id.apply_immediately_upload_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_apply_btn:
                submitApply();
                break;
            case R.id.shop_apply_type:
                showAccountBalance();
                break;
            case R.id.shop_apply_json_layout:
                // The parameter picker exists only for services, because it passes shopDetails'
                // res_fields as its field list.
                if (shopDetails == null) return;
                startActivityForResult(new Intent(context, ShopApplyFieldsActivity.class)
                        .putExtra("apply_fields", shopDetails.getRes_fields()), 112);
                break;
            case R.id.apply_immediately_upload_file:
                Intent intent = new Intent(this, LocalFileActivity.class);
                intent.putExtra("max", 1);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be inflated and bound by ButterKnife before initHead and initView touch them.
        // The account load comes last, and its result sets the organization that the submit button
        // depends on.
        setContentView(R.layout.activity_shop_apply_immediately);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        initHead();
        initView();
        getPresenter().loadShopAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open through DialogUtils, such as the balance dialog, so it does
        // not outlive the activity.
        DialogUtils.dismissDialog();
    }



    private void submitApply() {
        // Nothing is submitted until the product for the current mode has been bound.
        if(this.isApp){
            if(this.appShopInfo==null){
                return;
            }
        }else{
            if (shopDetails == null) return;
        }
        ShopCarts shopCarts = new ShopCarts();
        if (TextUtils.isEmpty(applyContactPersonEt.getText().toString())) {
            ToastUtil.showToast(context, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(applyContactPhoneEt.getText().toString())) {
            ToastUtil.showToast(context, "请输入联系人手机号");
            return;
        }
        // The phone must pass StringUtil's check and also be at least 8 characters long. A 7-digit
        // value fails here even if the check accepts it.
        if (!StringUtil.isPhoneNumberValid(applyContactPhoneEt.getText().toString())||applyContactPhoneEt.getText().toString().length()<8) {
            ToastUtil.showToast(context, "请输入正确的手机号格式");
            return;
        }
        if(!this.isApp){
            // This uses the same condition that makes the parameter row visible in
            // bindShopDetails. Only such services must carry apply_fields.
            if (!TextUtils.isEmpty(shopDetails.getRes_fields()) && shopDetails.getData_service_type1() == 36) {
                if (treeNodes == null || treeNodes.isEmpty()) {
                    ToastUtil.showToast(context, "请选择参数");
                    return;
                }
                shopCarts.setApply_fields(treeNodes);
            }
        }

        if(TextUtils.isEmpty(priceCount)){
            ToastUtil.showToast(context, "请选择商品");
            return;
        }

        if (needUpload && TextUtils.isEmpty(uploadFileUrl)) {
            ToastUtil.showToast(context, "请上传申请文件");
            return;
        }
        ApplyPart applyPart = new ApplyPart();
        applyPart.setO_mobile(applyContactPhoneEt.getText().toString());
        applyPart.setO_name(applyContactPersonEt.getText().toString());
        List<ShopCarts> shopCartsList = new ArrayList<>();

        // App orders use fixed values: spec 1, service 0, an empty file and the month count from
        // the Intent. Service orders take the months back from the applyPrice label, which shows
        // applyMonth or the loaded order duration.
        if(this.isApp){
            shopCarts.setApp_id(this.appShopInfo.getApp_id());
            shopCarts.setApply_file("");
            shopCarts.setDuration(this.applyMouthCount);
            shopCarts.setDuration_method(1);
            shopCarts.setId("");
            shopCarts.setService_id(0);
            shopCarts.setSpec_id(1);
        }else{
            shopCarts.setId("");
            shopCarts.setService_id(shopDetails.getId());
            shopCarts.setDuration(ParseUtils.parseInt(applyPrice.getText().toString()));
            shopCarts.setSpec_id(this.specId);
            shopCarts.setDuration_method(1);
            // Quantity is sent only when known, from the Intent or from bindOrderInfo.
            // Integer.parseInt throws if the text is not a plain integer.
            if(!TextUtils.isEmpty(applyNumber)){
                shopCarts.setQuantity(Integer.parseInt(applyNumber));
            }
            if(needUpload) {
                shopCarts.setApply_file(uploadFileUrl);
            }
        }

        // An empty scene is sent as "" rather than left unset.
        if(!TextUtils.isEmpty(applyScenesEt.getText().toString())) {
            shopCarts.setScene(applyScenesEt.getText().toString());
        }else{
            shopCarts.setScene("");
        }

        shopCartsList.add(shopCarts);
        this.getPresenter().submitApply(applyPart,shopCartsList);
    }


    /**
     * The button is enabled only when the contact name, the phone and the organization label are
     * all non-empty. The label is filled by bindAccount, so before the account loads the button
     * stays grey and disabled.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(applyContactPersonEt.getText().toString())
                && !TextUtils.isEmpty(applyContactPhoneEt.getText().toString())
                && !TextUtils.isEmpty(applyOrganization.getText().toString())) {
            shopApplyBtn.setBackground(getResources().getDrawable(R.drawable.button_bg));
            shopApplyBtn.setEnabled(true);
        } else {
            shopApplyBtn.setBackground(getResources().getDrawable(R.drawable.button_bg_grey));
            shopApplyBtn.setEnabled(false);
        }
    }

    /**
     * This watcher is attached to the two contact fields in the bind methods. Every edit re-runs
     * updateSubmitButton, so the button state follows the input.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };


    @SuppressLint("SetTextI18n")
    private void showAccountBalance() {
        // Does nothing until bindAccount has stored the account, so a tap before the account loads
        // has no effect.
        if (accountBean == null) return;
        DialogUtils.showPaymentDialog(context, accountBean.getAccount_balance());
    }

    @OnFocusChange({R.id.apply_contact_person_et,R.id.apply_contact_phone_et,R.id.apply_scenes_et})
    void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.apply_contact_person_et:
                if (hasFocus) {
                    applyContactPersonEt.requestFocus();
                    applyContactPersonEt.setSelection(applyContactPersonEt.length());
                    applyContactPersonEt.setTextIsSelectable(true);
                }
                break;
            case R.id.apply_contact_phone_et:
                if (hasFocus) {
                    applyContactPhoneEt.requestFocus();
                    applyContactPhoneEt.setSelection(applyContactPhoneEt.length());
                    applyContactPhoneEt.setTextIsSelectable(true);
                }
                break;
            case R.id.apply_scenes_et:
                if (hasFocus) {
                    applyScenesEt.requestFocus();
                    applyScenesEt.setSelection(applyScenesEt.length());
                    applyScenesEt.setTextIsSelectable(true);
                }
                break;
        }
    }

    private void bindAppShopInfo(AppShopBaseInfoBean shopDetails, String name, String phone){
        // The logo URL is the backup base URL followed by the bean's logo path. Images are
        // rounded, shown with a 20% thumbnail first, and fall back to a default network image on
        // error.
        DrawableTypeRequest<String> builder = Glide.with(this.context).load(ApiUrls.backupBaseUrl + shopDetails.getLogo());
        builder.placeholder(R.drawable.placeholder);
        builder.thumbnail(0.2f);
        builder.crossFade();
        builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
        builder.error(R.mipmap.layer_network_default);
        builder.into(productImage);
        productTitle.setText(shopDetails.getApp_name());
        productShared.setVisibility(View.GONE);
        productType.setText(shopDetails.getType_name());
        productUnit.setText(this.departmentName);
        productUsed.setVisibility(View.GONE);
        productService.setVisibility(View.GONE);
        // App mode always prices by month. The per-count row is hidden and the month count fills
        // applyPrice, for example 3 months at 12.5 shows "12.5元/月 >" and "3".
        applySpecification.setText(this.unitPriceValue + "元/月 >");
        payLayout.setVisibility(View.VISIBLE);
        applyLongTime.setVisibility(View.GONE);
        applyPrice.setText(String.valueOf(this.applyMouthCount));
        setTotalPriceText(applyTotalPrice);
        // The watchers are attached before the name and phone are set below, so those setText
        // calls already trigger updateSubmitButton.
        applyContactPersonEt.addTextChangedListener(mTextWatcher);
        applyContactPhoneEt.addTextChangedListener(mTextWatcher);
        if(!TextUtils.isEmpty(this.scene)) {
            applyScenesEt.setText(this.scene);
        }
        applyContactPersonEt.setText(name);
        applyContactPhoneEt.setText(phone);
    }
    public void bindShopDetails(ShopDetailsBean shopDetails) {
        this.shopDetails = shopDetails;
        // Services with res_fields and type1 36 show the parameter row. submitApply requires a
        // selection for the same condition.
        if (!TextUtils.isEmpty(shopDetails.getRes_fields()) && shopDetails.getData_service_type1() == 36) {
            shopApplyJsonLayout.setVisibility(View.VISIBLE);
        }

        // The quantity row appears only for type1 equal to CODE_THIRTY_SEVEN with type2 62,
        // pre-filled with applyNumber when one was passed.
        if (RequestCodes.CODE_THIRTY_SEVEN.equals(shopDetails.getData_service_type1())
                && shopDetails.getData_service_type2() == 62) {
            payNumberLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(applyNumber)) {
                applyNumberPrice.setText(applyNumber);
            }
        }

        productTitle.setText(shopDetails.getName());
        productUsed.setVisibility(View.GONE);
        productService.setVisibility(View.GONE);
        productUnit.setText(shopDetails.getOrganization_name());

        StringBuffer stringBuffer = new StringBuffer();
        // Type names are joined with "/" under type1, so "A", "B", "C" give "A/B/C". Type2 and
        // type3 are skipped when type1 is empty, and an empty type2 still lets type3 follow type1
        // directly.
        if(!TextUtils.isEmpty(shopDetails.getData_service_type1_name())) {
            stringBuffer.append(shopDetails.getData_service_type1_name());
            if(!TextUtils.isEmpty(shopDetails.getData_service_type2_name())) {
                stringBuffer.append("/" + shopDetails.getData_service_type2_name());
            }
            if(!TextUtils.isEmpty(shopDetails.getData_service_type3_name())) {
                stringBuffer.append("/" + shopDetails.getData_service_type3_name());
            }
        }

        productType.setText(stringBuffer);
        int openness = shopDetails.getOpenness();
        // Openness 3 also requires a file: it sets needUpload and shows the upload row. Values
        // other than 1, 2 or 3 leave the share icon unchanged.
        switch (openness) {
            case 1:
                productShared.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                break;
            case 2:
                productShared.setImageDrawable(getResources().getDrawable(R.mipmap.shared));
                break;
            case 3:
                needUpload = true;
                productShared.setImageDrawable(getResources().getDrawable(R.mipmap.specified));
                apply_immediately_upload_file_layout.setVisibility(View.VISIBLE);
                break;
        }
        DrawableTypeRequest<String> builder = Glide.with(this.context).load(ApiUrls.backupBaseUrl + shopDetails.getCover());
        builder.placeholder(R.drawable.placeholder);
        builder.thumbnail(0.2f);
        builder.crossFade();
        builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
        builder.error(R.mipmap.layer_network_default);
        builder.into(productImage);
        // With per-count pricing, priceCount "50" and spcsCount "10" give "50元/10次 >". Otherwise
        // the label shows unitPrice per month and the month row is used.
        if (selectType) {
            payLayout.setVisibility(View.GONE);
            applyLongTime.setVisibility(View.VISIBLE);
            applySpecification.setText(priceCount + "元/" + spcsCount + "次 >");
        } else {
            payLayout.setVisibility(View.VISIBLE);
            applyLongTime.setVisibility(View.GONE);
            applySpecification.setText(unitPrice + "元/月 >");
        }
        setTotalPriceText(applyTotalPrice);
        applyPrice.setText(applyMonth);
        applyContactPersonEt.addTextChangedListener(mTextWatcher);
        applyContactPhoneEt.addTextChangedListener(mTextWatcher);
        if(!TextUtils.isEmpty(scene)) {
            applyScenesEt.setText(scene);
        }
    }

    public void bindAccount(ShopAccountBean accountBean) {
        // The balance dialog uses this stored account. The payment label is always set to the
        // entity-deduction text.
        this.accountBean = accountBean;
        shopApplyType.setText("主体扣款");
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null) return;
        // The organization label depends on the user category: department name, enterprise name,
        // or a default string for other categories. With no user the method returns before the
        // button is refreshed.
        if (RequestCodes.TAB_HOME.equals(userInfo.getUser_category())) {
            applyOrganization.setText(userInfo.getDepartment_name());
        } else if (RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) {
            applyOrganization.setText(userInfo.getEnterprise_name());
        } else {
            applyOrganization.setText(R.string.apply_unit);
        }
        updateSubmitButton();
    }

    public void bindApplyInfo(ApplyInfoBean applyInfoBean) {
        // Fills the contact fields from a previous application. The explicit refresh covers the
        // case where the watcher is not yet attached because no product is bound.
        applyContactPersonEt.setText(applyInfoBean.getName());
        applyContactPhoneEt.setText(applyInfoBean.getPhone_number());

        updateSubmitButton();
    }

    public void bindOrderInfo(OrderInfoBean applyInfoBean) {
        // Restores the month count and quantity from an existing order. applyNumber is updated
        // too, so submitApply sends that quantity.
        applyPrice.setText(applyInfoBean.getDuration() + "");
        applyNumberPrice.setText(applyInfoBean.getQuantity() + "");
        applyNumber = String.valueOf(applyInfoBean.getQuantity());
    }
}
