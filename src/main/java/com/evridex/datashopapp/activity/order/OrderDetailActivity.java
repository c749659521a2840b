/*
 * Shows one order and its applicant on a single screen. onCreate binds the views, reads the order
 * id from the launching intent and asks the presenter to load it. The public methods
 * showOrderInfo, showApplyInfo and startApply take loaded beans and either fill the views or open
 * the apply screen. showOrderInfo stores the order and sets the applied flag, which decides
 * whether the action button opens the apply flow or offers cancellation. showApplyInfo stores the
 * applicant and the attachment name that the attachment click opens in an image viewer or a file
 * viewer.
 */
package com.evridex.datashopapp.activity.order;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.evridex.datashopapp.activity.mall.ApplyImmediatelyActivity;
import com.evridex.datashopapp.adapter.ShopSpecificationAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.bean.ShopSpecificationBean;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.ApplyInfoBean;
import com.evridex.datashopapp.bean.response.OrderInfoBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.activity.OrderDetailActivityPresenter;
import com.evridex.datashopapp.utils.AlertUtils;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.FileOpenUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.SectorTagUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.DownLoadManage;
import com.evridex.selectfile.activity.PhotoViewActivity;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.renvolia.filedeal.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Classname  OrderDetailActivity
 * <p>
 * Describe   : 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Each view below is assigned by id in OrderDetailActivity_ViewBinding and set back to null by
     * its unbind, so these fields are usable only between binding and unbinding.
     */
    @BindView(R.id.order_detail_id)
    TextView orderDetailId;
    @BindView(R.id.order_detail_status)
    TextView orderDetailStatus;
    @BindView(R.id.order_detail_time)
    TextView orderDetailTime;
    @BindView(R.id.order_detail_image)
    ImageView orderDetailImage;
    @BindView(R.id.order_detail_title)
    TextView orderDetailTitle;
    @BindView(R.id.order_detail_field)
    TextView orderDetailField;
    @BindView(R.id.order_detail_source)
    TextView orderDetailSource;
    @BindView(R.id.order_detail_spcs)
    TextView orderDetailSpcs;
    @BindView(R.id.order_detail_spcs_number)
    TextView orderDetailSpcsNumber;
    @BindView(R.id.order_detail_spcs_total)
    TextView orderDetailSpcsTotal;
    @BindView(R.id.order_service_current_recycler)
    RecyclerView orderServiceCurrentRecycler;
    @BindView(R.id.order_service_after_upgrade_recycler)
    RecyclerView orderServiceAfterUpgradeRecycler;
    @BindView(R.id.order_service_after_layout)
    TextView orderServiceAfterLayout;
    @BindView(R.id.order_service_layout)
    LinearLayout orderServiceLayout;
    @BindView(R.id.order_detail_person)
    TextView orderDetailPerson;
    @BindView(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @BindView(R.id.order_detail_unit)
    TextView orderDetailUnit;
    @BindView(R.id.order_detail_scenes)
    TextView orderDetailScenes;
    @BindView(R.id.order_detail_scenes1)
    TextView orderDetailScenes1;
    @BindView(R.id.order_detail_pdf)
    TextView orderDetailPdf;
    @BindView(R.id.order_application_item)
    TextView orderApplicationItem;
    @BindView(R.id.order_detail_share)
    ImageView orderDetailShare;
    @BindView(R.id.order_detail_pdf_layout)
    LinearLayout orderDetailPdfLayout;

    /**
     * Holds the last order passed to showOrderInfo and stays null until then; the action button,
     * the cancel dialog and startApply all read it.
     */
    private OrderInfoBean orderInfo;
    /**
     * Holds the applicant from showApplyInfo; startApply puts empty name and phone extras while it
     * is null.
     */
    private ApplyInfoBean applyInfo;
    /**
     * Set in initView from the order_id extra; if the extra is absent it is null and is still
     * passed to loadOrderInfo.
     */
    private String orderId;
    /**
     * Both adapters are created only in the order type 3 branch of showOrderInfo, and applyAdapter
     * only when apply type is 1.
     */
    private ShopSpecificationAdapter orderInfoAdapter, applyAdapter;

    /**
     * Holds the result of DialogUtils.setPayStatusText for the current order: true makes the
     * action button open the apply flow, false makes it offer cancellation.
     */
    private boolean applied = false;
    // 下载
    private long downloadId;
    /**
     * Holds the last '/' segment of the applicant's file path; while it is null or empty, clicks
     * on the attachment name do nothing.
     */
    private String fileName;
    private String filePath;
    /**
     * Together with downloadId, these decide which download the receiver reacts to and whether the
     * finished file is opened.
     */
    private boolean openFileWhenDone;

    /**
     * On each broadcast it queries the download manager for the row matching downloadId. Only
     * success and failure produce a toast; paused, pending and running states fall through without
     * any action.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);// 设置查询的条件
            DownloadManager dManager = DownLoadManage.getInstance(arg0);
            Cursor cursor = dManager.query(query);
            // An empty cursor, meaning no row for downloadId, leaves the broadcast unhandled.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        ToastUtil.showToast(arg0, "附件下载完成");
                        // Clearing the flag before opening means a later success broadcast shows
                        // the toast but does not open the file again; an empty filePath skips
                        // opening entirely.
                        if (!filePath.equals("") && openFileWhenDone) {
                            openFileWhenDone = false;
                            File file = new File(filePath);
                            // When FileOpenUtils returns no intent for the file, the user gets a
                            // toast instead of an activity.
                            Intent intentFile = FileOpenUtils.openFileIntent(file);
                            if (intentFile != null) {
                                startActivity(intentFile);
                            } else {
                                ToastUtil.showToast(arg0, "无法打开附件，请安装WPS相应软件");
                            }
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        ToastUtil.showToast(arg0, "附件下载失败，请重新下载");
                        break;
                }
            }
        }
    };

    /**
     * Android calls attachBaseContext before onCreate, so this getPresenter call registers the
     * presenter with LifecycleDispatcher before onCreate uses it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    /**
     * Styles the action bar with the title-bar background, a black centred title and the back
     * icon; getSupportActionBar is dereferenced directly.
     */
    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bar_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.order_detail_info);
        setLeftNavigationIcon(R.mipmap.navigation_back_icon);
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * Handles the two views that the binding class wires to this method: the action button and the
     * attachment name.
     */
    @OnClick({R.id.order_application_item, R.id.order_detail_pdf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_application_item:
                // The applied branch reads orderInfo and dereferences it; a confirmed cancellation
                // before showOrderInfo has run does nothing. While applied is false, the button only offers cancellation.
                if (applied) {
                    // For service id 0, the shop's base info is requested, and startApply uses it
                    // to open the apply screen. Otherwise the apply screen opens at once with the
                    // order's own values, and select_type is true unless spcs_type is 2.
                    if (orderInfo.getService_id() == 0) {//应用
                        getPresenter().loadShopBaseInfo(String.valueOf(orderInfo.getApp_id()));
                    } else {
                        startActivity(new Intent(context, ApplyImmediatelyActivity.class)
                                .putExtra("select_type", orderInfo.getSpcs_type() != 2)
                                .putExtra("shop_id", orderInfo.getService_id() + "")
                                .putExtra("price_count", orderInfo.getTotal_money())
                                .putExtra("spec_id", orderInfo.getSvc_spec_id())
                                .putExtra("unit_price", orderInfo.getSingle_money())
                                .putExtra("spcs_count", orderInfo.getSpcs_count() + "")
                                .putExtra("apply_mouth", orderInfo.getDuration() + "")
                                .putExtra("scene", orderInfo.getScene())
                                .putExtra("order_id", orderInfo.getOrder_id()));
                    }
                } else {
                    AlertUtils.showConfirmDialog(context, getString(R.string.cancel), getString(R.string.cancel_order_tip), confirmListener);
                }

                break;
            case R.id.order_detail_pdf:
                // Nothing happens until showApplyInfo has set a non-empty file name.
                if (!TextUtils.isEmpty(fileName)) {
                    String suffix;
                    // A suffix exists only when a dot sits past index 0. 'report.pdf' gives
                    // '.pdf', while 'report' or '.pdf' returns without opening anything.
                    if (fileName.lastIndexOf(".") > 0) {
                        suffix = fileName.substring(fileName.lastIndexOf("."));
                    } else {
                        return;
                    }
                    // Lower-case and upper-case png, jpg and jpeg go to the photo viewer, so
                    // '.Png' falls through to FileSeeActivity. Both routes build the URL by
                    // prefixing ApiUrls.backupBaseUrl to the stored file path.
                    if (suffix.contains(".png") || suffix.contains(".PNG") || suffix.contains(".jpg") || suffix.contains(".JPG")
                            || suffix.contains(".jpeg") || suffix.contains(".JPEG")) {
                        // PhotoViewActivity receives a one-element list and opens at position 0.
                        ArrayList list = new ArrayList();
                        list.add(ApiUrls.backupBaseUrl + applyInfo.getApply_file());
                        // 第一步：创建Intent对象
                        Intent intent = new Intent(OrderDetailActivity.this, PhotoViewActivity.class);
                        // 第二步：把要传递的数据存入到Bundle中
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urlList", list);
                        bundle.putInt("currentPosition", 0);
                        // 第三步：把Bundle加入Intent中
                        intent.putExtras(bundle);
                        // 第四步：跳转到图片预览
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, FileSeeActivity.class)
                                .putExtra("title", fileName)
                                .putExtra("url", ApiUrls.backupBaseUrl + applyInfo.getApply_file()));
                    }
                }

                break;
        }
    }

    /**
     * Attached to the cancel-order confirm dialog; only the positive button acts.
     */
    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:

                    // The null checks guard against the presenter or the order info being
                    // unavailable. The neutral and negative buttons do nothing.
                    if(getPresenter() != null && orderInfo != null) {
                        getPresenter().cancelOrder(orderInfo.getOrder_id());
                    }

                    break;
                case DialogInterface.BUTTON_NEUTRAL:

                    break;
                case DialogInterface.BUTTON_NEGATIVE:

                    break;
            }
        }
    };

    /**
     * The layout must be set before ButterKnife.bind can find the views, and initView must set
     * orderId before loadOrderInfo reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_layout);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // 绑定ButterKnife
        ButterKnife.bind(this);
        initHead();
        initView();
        getPresenter().loadOrderInfo(orderId);
    }

    /**
     * Looks up the callback stored for this activity in LifecycleDispatcher. If none is found, it
     * registers the presenter class by name and looks it up again, returning whatever that second
     * lookup gives, cast to the presenter type.
     */
    public OrderDetailActivityPresenter getPresenter() {
        OrderDetailActivityPresenter presenter = (OrderDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) { // 未注册则注册
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.OrderDetailActivityPresenter");
            presenter = (OrderDetailActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * Stores the order and fills every view that depends on it. Order type 3 shows the service
     * block with one or two spec lists; any other type shows per-use or monthly pricing and the
     * scene. In both cases it also sets the status, the button label, the total, the openness
     * icon, the cover, the domain tags and the source.
     */
    @SuppressLint("SetTextI18n")
    public void showOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
        //编号 时间等
        orderDetailId.setText(getString(R.string.order_id) + orderInfo.getOrder_id());
        if (TextUtils.isEmpty(orderInfo.getName())) {
            orderDetailTitle.setText(R.string.no_data);
        } else {
            orderDetailTitle.setText(orderInfo.getName());
        }
        orderDetailTime.setText(getString(R.string.order_time_put) + DateFormatUtils.formatDate(orderInfo.getAdd_time()));

        //申请中  已提交未批准  已提交并批准   审核拒绝
        applied = DialogUtils.setPayStatusText(orderDetailStatus, orderInfo.getPay_status(), orderInfo.getApproval_first_level(), orderInfo.getApproval_second_level());
        // setPayStatusText both writes the status label and returns the flag tested here.
        if (applied) {
            orderApplicationItem.setText(R.string.order_move_info);
        } else {
            orderApplicationItem.setText(R.string.cancel_order);
        }

        // Only the non-service branch sets the action button to visible; the service branch leaves
        // its visibility as it was.
        if (orderInfo.getOrder_type() == 3) {
            //服务

            orderServiceLayout.setVisibility(View.VISIBLE);
            orderDetailSpcs.setText(R.string.product_status);
            orderDetailSpcsNumber.setText(getString(R.string.server_content) + orderInfo.getDuration() + "月");
            orderDetailScenes1.setText(R.string.main_appilcation_place);
            orderDetailScenes.setText(orderInfo.getWorkplacedesc());

            orderServiceCurrentRecycler.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.recycler_divider_horizonal));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderServiceCurrentRecycler.setLayoutManager(layoutManager);
            List<ShopSpecificationBean> orderInfoBeans;
            // Apply type 1 puts the plain values in the after-upgrade list and the org_-prefixed
            // values in the current list. Any other apply type hides the second list and puts the
            // plain values in the current list.
            if (orderInfo.getApply_type() == 1) {
                orderServiceAfterUpgradeRecycler.setVisibility(View.VISIBLE);
                orderServiceAfterLayout.setVisibility(View.VISIBLE);

                orderServiceAfterUpgradeRecycler.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.recycler_divider_horizonal));
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                orderServiceAfterUpgradeRecycler.setLayoutManager(layoutManager1);
                List<ShopSpecificationBean> infoBeans = new ArrayList<>();
                // Each row pairs a label with a value and its unit; for example, cpu 4 becomes '4'
                // followed by the operUnit string.
                infoBeans.add(new ShopSpecificationBean(getString(R.string.cpu), this.orderInfo.getCpu() + getString(R.string.operUnit)));
                infoBeans.add(new ShopSpecificationBean(getString(R.string.memory), this.orderInfo.getMemory() + getString(R.string.memoryUnit)));
                infoBeans.add(new ShopSpecificationBean("容器组", this.orderInfo.getContainers() + "个"));
                // One row carries both limits: one_cpu_max 8 and one_cpu_min 2 read as max 8
                // cores, default 2 cores.
                infoBeans.add(new ShopSpecificationBean("CPU", "最高" + this.orderInfo.getOne_cpu_max() + "核      默认" + this.orderInfo.getOne_cpu_min() + "核"));
                infoBeans.add(new ShopSpecificationBean("内存", "最高" + this.orderInfo.getOne_memory_max() + "GB      默认" + this.orderInfo.getOne_memory_min() + "GB"));

                orderInfoBeans = new ArrayList<>();
                orderInfoBeans.add(new ShopSpecificationBean(getString(R.string.cpu), this.orderInfo.getOrg_cpu() + getString(R.string.operUnit)));
                orderInfoBeans.add(new ShopSpecificationBean(getString(R.string.memory), this.orderInfo.getOrg_memory() + getString(R.string.memoryUnit)));
                orderInfoBeans.add(new ShopSpecificationBean("容器组", this.orderInfo.getOrg_containers() + "个"));
                orderInfoBeans.add(new ShopSpecificationBean("CPU", "最高" + this.orderInfo.getOrg_one_cpu_max() + "核      默认" + this.orderInfo.getOrg_one_cpu_min() + "核"));
                orderInfoBeans.add(new ShopSpecificationBean("内存", "最高" + this.orderInfo.getOrg_one_memory_max() + "GB      默认" + this.orderInfo.getOrg_one_memory_min() + "GB"));
                applyAdapter = new ShopSpecificationAdapter(this, infoBeans, null);
                orderServiceAfterUpgradeRecycler.setAdapter(applyAdapter);
            } else {
                orderServiceAfterUpgradeRecycler.setVisibility(View.GONE);
                orderServiceAfterLayout.setVisibility(View.GONE);

                orderInfoBeans = new ArrayList<>();
                orderInfoBeans.add(new ShopSpecificationBean("CPU", this.orderInfo.getCpu() + "核"));
                orderInfoBeans.add(new ShopSpecificationBean("内存", this.orderInfo.getMemory() + "GB"));
                orderInfoBeans.add(new ShopSpecificationBean("容器组", this.orderInfo.getContainers() + "个"));
                orderInfoBeans.add(new ShopSpecificationBean("CPU", "最高" + this.orderInfo.getOne_cpu_max() + "核      默认" + this.orderInfo.getOne_cpu_min() + "核"));
                orderInfoBeans.add(new ShopSpecificationBean("内存", "最高" + this.orderInfo.getOne_memory_max() + "GB      默认" + this.orderInfo.getOne_memory_min() + "GB"));

            }

            // The current-list adapter is built from whichever orderInfoBeans the apply-type
            // branch filled.
            orderInfoAdapter = new ShopSpecificationAdapter(this, orderInfoBeans, null);
            orderServiceCurrentRecycler.setAdapter(orderInfoAdapter);
        } else {
            //应用，数据
            orderServiceLayout.setVisibility(View.GONE);
            orderApplicationItem.setVisibility(View.VISIBLE);
            // Spcs type 1 prices per use count with unlimited duration, so 5 and 100 read as 5
            // yuan per 100 uses. Any other type prices per month and shows the duration in months.
            if (orderInfo.getSpcs_type() == 1) {
                orderDetailSpcs.setText("申请规格：" + orderInfo.getSingle_money() + "元/" + orderInfo.getSpcs_count() + "次");
                orderDetailSpcsNumber.setText("申请时长：时长不限");
            } else {
                orderDetailSpcs.setText("申请规格：" + orderInfo.getSingle_money() + "元/月");
                orderDetailSpcsNumber.setText("申请时长：" + orderInfo.getDuration() + "月");
            }
            orderDetailScenes1.setText("应用场景：");
            orderDetailScenes.setText(orderInfo.getScene());
        }
        orderDetailSpcsTotal.setText("总　　价：" + orderInfo.getTotal_money() + "元");

        //公开状态图标
        switch (orderInfo.getOpenness()) {
            case 1:
                orderDetailShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_1));
                break;
            case 2:
                orderDetailShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_2));
                break;
            case 3:
                orderDetailShare.setImageDrawable(getResources().getDrawable(R.mipmap.data_openness_3));
                break;
        }
        //图片
        DrawableTypeRequest<?> requestBuilder = Glide.with(context)
                .load(TextUtils.isEmpty(orderInfo.getCover()) ? R.mipmap.common_default_image : ApiUrls.backupBaseUrl + orderInfo.getCover());

        // An empty cover loads the default image resource; otherwise the cover path is prefixed
        // with ApiUrls.backupBaseUrl. The request shows a placeholder, then a 20% thumbnail, crops
        // to fill, rounds the corners and falls back to the load-fail image.
        requestBuilder.placeholder(com.renvolia.R.drawable.placeholder).thumbnail(0.2f).centerCrop().transform(new RoundedCornersTransformation(OrderDetailActivity.this)).error(R.mipmap.common_load_fail).into(orderDetailImage);
        //图片结束

        if (orderInfo.getService_domains() == null) {
            orderDetailField.setVisibility(View.GONE);
        } else {
            SectorTagUtils.setTags(orderDetailField, orderInfo.getService_domains());
        }
        // An empty or null source organization hides the source line.
        if (TextUtils.isEmpty(orderInfo.getSrc_organization())) {
            orderDetailSource.setVisibility(View.GONE);
        } else {
            orderDetailSource.setText("数据来源：" + orderInfo.getSrc_organization());
        }
    }

    /**
     * Opens the apply screen for an app order by combining the shop info passed in with the stored
     * order and applicant, so orderInfo must already be set. department_name is put twice, and the
     * later value, the source organization, is the one the intent keeps. unit_price maps an empty
     * string to 0, and Double.parseDouble throws on any other non-numeric text.
     */
    public void startApply(AppShopBaseInfoBean shopInfo) {
        startActivity(new Intent(context, ApplyImmediatelyActivity.class)
                .putExtra("select_type", false)
                .putExtra("isApp", true)
                .putExtra("department_name", shopInfo.getApp_name())
                .putExtra("shop_detail", shopInfo)
                .putExtra("apply_mouth", orderInfo.getDuration())
                .putExtra("unit_price", TextUtils.isEmpty(orderInfo.getSingle_money()) ? 0d : Double.parseDouble(orderInfo.getSingle_money()))
                .putExtra("price_count", orderInfo.getTotal_money())
                .putExtra("scene", orderInfo.getScene())
                .putExtra("department_name", orderInfo.getSrc_organization())
                .putExtra("name", applyInfo == null ? "" : applyInfo.getName())
                .putExtra("phone", applyInfo == null ? "" : applyInfo.getPhone_number())
                .putExtra("shop_id", String.valueOf(orderInfo.getApp_id())));
    }

    /**
     * Stores the applicant and fills its rows. When the user's category equals
     * RequestCodes.TAB_SHOP, the unit reads as individual instead of the organization. A non-empty
     * file path sets fileName to its last segment, so 'a/b/report.pdf' gives 'report.pdf';
     * otherwise the attachment row is hidden and fileName keeps its previous value.
     */
    public void showApplyInfo(ApplyInfoBean applyInfo) {
        this.applyInfo = applyInfo;
        orderDetailPerson.setText("申 请 人：" + applyInfo.getName());
        if (RequestCodes.TAB_SHOP.equals(UserManager.getUserInfo().getUser_category())) {
            orderDetailUnit.setText("申请单位：个人");
        } else {
            orderDetailUnit.setText("申请单位：" + applyInfo.getOrganization());
        }
        orderDetailPhone.setText("联系方式：" + applyInfo.getPhone_number());
        if (!TextUtils.isEmpty(applyInfo.getApply_file())) {
            String[] fileCut = applyInfo.getApply_file().split("/");
            fileName = fileCut[fileCut.length - 1];
            orderDetailPdf.setText(fileName);
        } else {
            orderDetailPdfLayout.setVisibility(View.GONE);
        }
    }


}
