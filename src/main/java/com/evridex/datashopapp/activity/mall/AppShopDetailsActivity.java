/*
 * Shows the detail page of one shop app. onCreate binds the views and reuses or creates a stored
 * uuid that serves as the cart id. It then asks the presenter to load seven kinds of data for the
 * shop id taken from the intent. The public show* methods fill the views from the loaded beans and
 * keep the beans that the click handlers and the quantity dialog read later. A tab bar and a
 * nested scroll view are kept in step, with the scrollSyncing flag stopping the two listeners from
 * driving each other.
 */
package com.evridex.datashopapp.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.component.thread.DisplayUtils;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.adapter.ShopCommentListAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.AppShopBaseInfoBean;
import com.evridex.datashopapp.bean.response.AppShopCommentsBean;
import com.evridex.datashopapp.bean.response.AppShopDetailBean;
import com.evridex.datashopapp.bean.response.AppShopExtendedInfoBean;
import com.evridex.datashopapp.bean.response.AppShopOrgInfoBean;
import com.evridex.datashopapp.bean.response.AppShopSpecificationBean;
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.presenter.activity.AppShopDetailsActivityPresenter;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.ImmersiveUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.SearchHistoryManager;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.ParseUtils;
import com.evridex.datashopapp.views.StarBar;
import com.evridex.datashopapp.views.TableView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

//应用商城
public class AppShopDetailsActivity extends BaseActivity {
    @BindView(R.id.al_shop_detail)
    AppBarLayout alShopDetail;
    @BindView(R.id.collToolbarLayout)
    CollapsingToolbarLayout collToolbarLayout;
    @BindView(R.id.shopTablayout)
    TabLayout shopTablayout;

    @BindView(R.id.cl_good)
    CoordinatorLayout clGood;
    @BindView(R.id.nsv_good)
    NestedScrollView nsvGood;

    @BindView(R.id.item_star_bar1)
    StarBar itemStartBar1;
    @BindView(R.id.item_progress1)
    ProgressBar itemProgress1;
    @BindView(R.id.item_star_bar2)
    StarBar itemStartBar2;
    @BindView(R.id.item_progress2)
    ProgressBar itemProgress2;
    @BindView(R.id.item_star_bar3)
    StarBar itemStartBar3;
    @BindView(R.id.item_progress3)
    ProgressBar itemProgress3;
    @BindView(R.id.item_star_bar4)
    StarBar itemStartBar4;
    @BindView(R.id.item_progress4)
    ProgressBar itemProgress4;
    @BindView(R.id.item_star_bar5)
    StarBar itemStartBar5;
    @BindView(R.id.item_progress5)
    ProgressBar itemProgress5;

    @BindView(R.id.shop_detail_shared)
    ImageView shopDetailShared;
    @BindView(R.id.shop_detail_photo)
    ImageView shopDetailPhoto;
    @BindView(R.id.shop_detail_name)
    TextView shopDetailName;
    @BindView(R.id.shop_sectors_name)
    TextView shopSectorsName;
    @BindView(R.id.shop_service_type)
    TextView shopServiceType;
    @BindView(R.id.shop_create_time)
    TextView shopCreateTime;
    @BindView(R.id.shop_update_time)
    TextView shopUpdateTime;
    @BindView(R.id.shop_detail_apply_count)
    TextView shopDetailApplyCount;

    @BindView(R.id.shop_average_bar)
    StarBar shopAverageBar;
    @BindView(R.id.shop_detail_avg_score)
    TextView shopDetailAvgScore;
    @BindView(R.id.shop_define)
    TextView shopDefine;
    @BindView(R.id.shop_apply_layout)
    LinearLayout shopApplyLayout;
    @BindView(R.id.shopDetailsPrice)
    TextView shopDetailsPrice;
    @BindView(R.id.shop_apply_btn)
    TextView shopApplyBtn;

    @BindView(R.id.shop_service_function_introduction)
    TextView shopServiceFunctionIntroduction;
    @BindView(R.id.shop_service_application_scenario)
    TextView shopServiceApplicationScenario;
    @BindView(R.id.shop_service_application_parameters)
    TextView shopServiceApplicationParameters;
    @BindView(R.id.shop_service_table)
    TableView shopServiceTable;

    @BindView(R.id.shop_mechanism)
    TextView shopMechanism;
    @BindView(R.id.shop_contact_person)
    TextView shopContactPerson;
    @BindView(R.id.shop_contact_phone)
    TextView shopContactPhone;

    @BindView(R.id.shopEvaluationRecycler)
    RecyclerView shopEvaluationRecycler;
    @BindView(R.id.shopEvaluationNull)
    TextView shopEvaluationNull;

    /**
     * The dialog now on screen. Each showApplyDialog call replaces it with a new dialog shown from
     * the one shared builder.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;
    private String shopId;
    /**
     * Monthly price parsed in showExtendedInfo. It stays 0 until then, or when the price is empty.
     * The shown total is always unitPrice multiplied by duration.
     */
    private double unitPrice = 0;
    /**
     * Number of months chosen in the quantity dialog. It starts at 1, and the minus button never
     * takes it below 1. It is sent as the cart duration and as the apply_mouth extra.
     */
    private int duration = 1;
    /**
     * Cart id set in onCreate from stored preferences, or newly generated when none is stored.
     */
    private String uuid;
    private ShopCommentListAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter. showComments appends to it in place, so the adapter
     * only needs a notify call.
     */
    private List<ShopCommentBean> comments = new ArrayList<>();
    /**
     * Kept by showBaseInfo and null until then. The add-to-cart click does nothing while it is
     * null.
     */
    private AppShopBaseInfoBean baseInfo;
    private AppShopOrgInfoBean shopOrgInfo;
    /**
     * Kept by showSpecification. Apply, define and the quantity dialog all need it non-null with a
     * non-empty price.
     */
    private AppShopSpecificationBean shopSpecification;

    //初始化布局标题栏信息
    @Override
    protected void initHead() {

        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_cicy_business_banner));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("应用详情");
        setLeftNavigationIcon(R.mipmap.ic_fanhui);

        // Cart icon on the right of the title bar. Tapping it opens ShoppingCartActivity through
        // launchForResult, and it is passed to hideForNonAdmin.
        ImageView item = new ImageView(this);
        item.setPadding(0, 0, 30, 0);
        addRightView(item);
        item.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shop_cart));
        item.setOnClickListener(v -> ActivityUtils.launchForResult(this, ShoppingCartActivity.class));
        ActivityUtils.hideForNonAdmin(item);
    }

    //初始化界面
    @Override
    protected void initView() {
        // Taken from the "shop_id" extra. It is passed unchanged to every load call in onCreate,
        // so initView must run before them.
        shopId = getIntent().getStringExtra("shop_id");
        // Remeasures the three sections after every layout pass, so the scroll bounds follow size
        // changes as loaded content fills the page.
        nsvGood.getViewTreeObserver().addOnGlobalLayoutListener(this::updateSectionBounds);
        nsvGood.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // While this flag is set, onTabSelected returns at once, so a tab chosen here does not
            // scroll the view back.
            scrollSyncing = true;

            // useSectionScroll starts false and only changes on a tap of tab 1 or 2. Plain
            // scrolling therefore leaves the tabs alone until one of those taps turns section
            // syncing on.
            if (useSectionScroll) {

                // The page is split by the cumulative heights measured after each layout pass.
                // With a table of 400 and a mechanism section of 300, scrollY 0–399 picks tab 0,
                // 400–699 tab 1, and 700 up to evaluationBottom tab 2. Until a measurement runs,
                // all bounds are 0 and none of the branches match.
                if (scrollY < tableHeight) {
                    TabLayout.Tab tab = shopTablayout.getTabAt(0);
                    tab.getClass();
                    ((TabLayout.Tab) tab).select();
                } else if (scrollY >= tableHeight && scrollY < mechanismBottom) {
                    TabLayout.Tab tab = shopTablayout.getTabAt(1);
                    tab.getClass();
                    ((TabLayout.Tab) tab).select();
                } else if (scrollY >= mechanismBottom && scrollY < evaluationBottom) {
                    TabLayout.Tab tab = shopTablayout.getTabAt(2);
                    tab.getClass();
                    ((TabLayout.Tab) tab).select();
                }

            }

            scrollSyncing = false;

        });
        shopTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Ignores selections made by the scroll listener, so only a user tap triggers
                // scrolling.
                if (scrollSyncing) return;

                int i1 = tab.getPosition();

                // Tab 0 always scrolls to the top and leaves useSectionScroll as it was.
                if (i1 == 0) {
                    nsvGood.smoothScrollTo(0, 0);
                } else if (i1 == 1) {
                    // Sections below the table taller than 1640 in total: scroll to the end of the
                    // table and turn scroll-to-tab syncing on. For example, 900 + 800 = 1700
                    // scrolls to tableHeight, while 600 + 500 = 1100 jumps to the bottom and turns
                    // syncing off.
                    if ((mechanismHeight + evaluationHeight) > 1640) {
                        useSectionScroll = true;
                        nsvGood.smoothScrollTo(0, tableHeight);
                    } else {
                        useSectionScroll = false;
                        nsvGood.fullScroll(View.FOCUS_DOWN);
                    }

                } else if (i1 == 2) {
                    // Same test as tab 1, but on the evaluation section alone, with
                    // mechanismBottom as the scroll target. An evaluation height of 1700 scrolls
                    // to mechanismBottom, and 1000 jumps to the bottom.
                    if (evaluationHeight > 1640) {
                        useSectionScroll = true;
                        nsvGood.smoothScrollTo(0, mechanismBottom);
                    } else {
                        useSectionScroll = false;
                        nsvGood.fullScroll(View.FOCUS_DOWN);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Vertical comment list with a drawable divider between items. Its item click callback
        // does nothing.
        shopEvaluationRecycler.addItemDecoration(new ListDividerDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shopEvaluationRecycler.setLayoutManager(mLayoutManager);
        commentAdapter = new ShopCommentListAdapter(context, comments, (v, position) -> {

        });
        // The adapter reads the same comments list that showComments fills later.
        shopEvaluationRecycler.setAdapter(commentAdapter);
    }

    /**
     * One handler for four views, dispatched on the view id. Apply and define share one branch.
     */
    @OnClick({R.id.shop_add_cart, R.id.shop_apply_btn, R.id.shop_define, R.id.shop_details_specification_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // add to shopping cart
            case R.id.shop_add_cart:
                // Before base info arrives, the app id is unknown, so the tap is ignored.
                if (baseInfo == null) {
                    break;
                }
                ShopCartUpdateBean updateBean = new ShopCartUpdateBean();
                // Only app id, cart id and duration vary. Duration method 1, not subscribed,
                // service 0 and spec 1 are fixed for every add.
                updateBean.setApp_id(baseInfo.getApp_id());
                updateBean.setCart_id(uuid);
                updateBean.setDuration(duration);
                updateBean.setDuration_method(1);
                updateBean.setIs_subscribe(0);
                updateBean.setService_id(0);
                updateBean.setSpec_id(1);
                getPresenter().addToShopCart(updateBean);
                break;
            case R.id.shop_apply_btn:
            case R.id.shop_define:
                // Both buttons need a loaded specification with a non-empty price, the same check
                // that showApplyDialog makes.
                if (shopSpecification == null) {
                    break;
                }
                if (TextUtils.isEmpty(shopSpecification.getPrice())) {
                    break;
                }
                // An empty cookie sends the user to login. Otherwise the apply screen opens with
                // the chosen months, the unit price and the total text now shown. The department
                // name is empty if org info has not loaded.
                if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, ApplyImmediatelyActivity.class)
                            .putExtra("select_type", false)
                            .putExtra("isApp", true);
                    startActivity(intent
                            .putExtra("department_name", shopOrgInfo == null ? "" :shopOrgInfo.getDepartment_name())
                            .putExtra("shop_detail", baseInfo)
                            .putExtra("apply_mouth", duration)
                            .putExtra("unit_price", unitPrice)
                            .putExtra("price_count", shopDetailsPrice.getText().toString()));
                }
                break;
            case R.id.shop_details_specification_layout:
                // Opens the bottom sheet for changing the number of months.
                showApplyDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appshopdetails);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);//状态栏白色

        ButterKnife.bind(this);
        // Reuses the uuid stored under "uuid". Only when it is empty is a new random one generated
        // and stored, so later visits keep the same cart id.
        uuid = SearchHistoryManager.getInstance(context).get("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SearchHistoryManager.getInstance(context).put("uuid", uuid);
        }
        ActivityUtils.hideForNonAdmin(shopApplyLayout);

        // initView sets shopId and the listeners, and it has to run before the load calls below
        // read shopId.
        initView();
        initHead();
        // All seven requests use the same shop id. Each result is shown by its own show* method,
        // whatever order they arrive in.
        getPresenter().loadBaseInfo(shopId);
        getPresenter().loadExtendedInfo(shopId);
        getPresenter().loadDetail(shopId);
        getPresenter().loadMarketValues(shopId);
        getPresenter().loadOrgInfo(shopId);
        getPresenter().loadSpecification(shopId);
        getPresenter().loadComments(shopId);

    }
    /**
     * Section bounds in pixels along the scroll axis. They are measured in updateSectionBounds and
     * stay 0 until the first measurement.
     */
    private int mechanismBottom;
    private int evaluationBottom;
    private int tableHeight;
    private int mechanismHeight;
    private int evaluationHeight;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bounds are also refreshed on focus changes, besides the global layout listener in
        // initView.
        updateSectionBounds();

        ImmersiveUtils.applyImmersiveMode(this);
        ImmersiveUtils.applyLightStatusBar(this);
        ImmersiveUtils.applyTranslucentNavigation(this);

        shopTablayout.getMeasuredHeight();
    }

    private void updateSectionBounds() {
        // Each bound adds the sections above it. Table 400, mechanism 300 and evaluation 900 give
        // tableHeight 400, mechanismBottom 700, evaluationBottom 1600, mechanismHeight 300 and
        // evaluationHeight 900.
        tableHeight = shopTableLayout.getMeasuredHeight();
        mechanismBottom = shopTableLayout.getMeasuredHeight() + shopMechanismLayout.getMeasuredHeight();
        // The totals use measured heights only, so margins between sections are not counted.
        evaluationBottom = shopTableLayout.getMeasuredHeight() + shopMechanismLayout.getMeasuredHeight() + shopEvaluationLayout.getMeasuredHeight();

        mechanismHeight = shopMechanismLayout.getMeasuredHeight();
        evaluationHeight = shopEvaluationLayout.getMeasuredHeight();
    }

    /**
     * ButterKnife binds annotated fields in bind() wherever they are declared, so fields placed
     * below the methods are filled too.
     */
    @BindView(R.id.shop_details_specification)
    TextView shopDetailsSpecification;

    @BindView(R.id.shop_details_specification_layout)
    RelativeLayout shopDetailsSpecificationLayout;

    @BindView(R.id.shopDefineLayout)
    RelativeLayout shopDefineLayout;

    @BindView(R.id.shopEvaluationLayout)
    LinearLayout shopEvaluationLayout;

    @BindView(R.id.shop_mechanism_layout)
    LinearLayout shopMechanismLayout;

    @BindView(R.id.shop_table_layout)
    LinearLayout shopTableLayout;

    /**
     * Set only for the length of one scroll callback. It lets the tab listener tell scroll-driven
     * selections apart from taps.
     */
    private boolean scrollSyncing;
    /**
     * Chooses whether scrolling selects tabs. Only tab 1 and tab 2 taps set it, based on section
     * heights.
     */
    private boolean useSectionScroll;


    /**
     * Shows a full-width bottom sheet for picking the month count. It does nothing until a
     * specification with a price has loaded. Each call inflates a fresh layout.
     */
    private void showApplyDialog() {
        if (shopSpecification == null) {
            return;
        }
        if (TextUtils.isEmpty(shopSpecification.getPrice())) {
            return;
        }
        // The builder is created once and reused, but show() builds a new dialog each time.
        if (null == dialogBuilder) {
            dialogBuilder = new AlertDialog.Builder(AppShopDetailsActivity.this, R.style.AlertDialogWhiteBackgroundStyle);
        }
        // The window exists once show() has run, so its attributes and content are set after that.
        // setContentView puts the inflated layout in place of the builder's content.
        dialog = dialogBuilder.show();
        View layout = LayoutInflater.from(AppShopDetailsActivity.this).inflate(R.layout.dialog_appshop_count, null);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(AppShopDetailsActivity.this);
        // Clearing these flags lets the window take focus and bring up the soft keyboard, which
        // the input mode asks to show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(layout);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        ImageView dismiss = (ImageView) layout.findViewById(R.id.dialog_dismiss);
        TextView tvBlank = (TextView) layout.findViewById(R.id.dialog_empty_area);
        TextView shopCount = (TextView) layout.findViewById(R.id.dialog_count_text);
        TextView shopPlus = (TextView) layout.findViewById(R.id.dialog_count_add);
        TextView shopMinus = (TextView) layout.findViewById(R.id.dialog_count_minus);
        // Starts from the current duration, so reopening the dialog shows the last count chosen.
        shopCount.setText(String.valueOf(duration));
        shopPlus.setOnClickListener(v -> {
            // Reads the shown count, adds one and recomputes the total. With unitPrice 12.5 and
            // count 2, duration becomes 3 and the price text becomes "37.5". There is no upper
            // bound.
            duration = ParseUtils.parseInt(shopCount.getText().toString()) + 1;
            shopCount.setText("" + duration);
            String price = String.valueOf(unitPrice * duration);
            shopDetailsPrice.setText(price);
        });
        shopMinus.setOnClickListener((View v) -> {
            int count = ParseUtils.parseInt(shopCount.getText().toString());
            // Only counts above 1 go down. At 1, neither duration nor the price changes.
            if (count > 1) {
                duration = count - 1;
                shopCount.setText(String.valueOf(duration));
                String price = String.valueOf(unitPrice * duration);
                shopDetailsPrice.setText(price);
            }
        });
        tvBlank.setOnClickListener(v -> {

        });
        // Closing keeps duration as it is, so the total stays as last computed.
        dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Looks up the callback LifecycleDispatcher keeps for this activity. On first use it registers
     * one by the presenter's class name and reads it again, then casts it to the presenter type.
     */
    public AppShopDetailsActivityPresenter getPresenter() {
        AppShopDetailsActivityPresenter presenter = (AppShopDetailsActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher
                .registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.AppShopDetailsActivityPresenter");
            presenter = (AppShopDetailsActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Registers the presenter in attachBaseContext, before onCreate makes any load call.
        getPresenter();
    }


    public void showBaseInfo(AppShopBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
        // Loads the logo from backupBaseUrl plus the logo path, with a placeholder, a 20%
        // thumbnail and rounded corners, and shows the app icon on error.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load(ApiUrls.backupBaseUrl + baseInfo.getLogo());
        requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.thumbnail(0.2f);
        requestBuilder.crossFade();
        requestBuilder.crossFade();
        requestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
        requestBuilder.error(R.mipmap.app);
        requestBuilder.into(shopDetailPhoto);
        shopDetailName.setText(baseInfo.getApp_name());
        shopSectorsName.setText("部署来源：" + baseInfo.getOnline_state_name());
        shopServiceType.setText("上线时间：" + baseInfo.getCreate_date());

        StringBuilder builder = new StringBuilder();
        // Joins the business fields with a full-width comma and drops the trailing one. ["A","B"]
        // becomes "A，B", and an empty list leaves the label with nothing after it.
        for (String s : baseInfo.getYwly_name()) {
            builder.append(s).append("，");
        }
        shopCreateTime.setText("业务领域：" + (builder.length() > 0 ? builder.substring(0, builder.length() - 1) : ""));
        shopUpdateTime.setText("应用类型：" + baseInfo.getType_name());
    }

    public void showExtendedInfo(AppShopExtendedInfoBean extendedInfo) {
        int average;
        // A missing star value counts as 0, and one integer drives both the bar and the score
        // text.
        if (extendedInfo.getStar() == null) {
            average = 0;
        } else {
            average = extendedInfo.getStar();
        }
        shopAverageBar.setStarMark(average);
        shopDetailAvgScore.setText(String.valueOf(average));

        shopDetailApplyCount.setText("月售" + extendedInfo.getSale() + "笔");
        // An empty price counts as 0. The shown total resets to the unit price, whatever duration
        // is.
        unitPrice = TextUtils.isEmpty(extendedInfo.getPrice()) ? 0 : Double.parseDouble(extendedInfo.getPrice());
        shopDetailsPrice.setText(String.valueOf(unitPrice));

        // A price of zero or below disables both apply buttons and gives them the cancel
        // background.
        if(unitPrice <= 0){
            shopDefine.setEnabled(false);
            shopDefine.setClickable(false);
            shopDefine.setBackground(getResources().getDrawable(R.drawable.bg_cancle_btn));


            shopApplyBtn.setEnabled(false);
            shopApplyBtn.setClickable(false);
            shopApplyBtn.setBackground(getResources().getDrawable(R.drawable.bg_cancle_btn));
        }
    }

    public void showDetail(AppShopDetailBean detail) {
        // Fills the function introduction and the application scenario text from the detail bean.
        shopServiceFunctionIntroduction.setText(detail.getGnjj());
        shopServiceApplicationScenario.setText(detail.getYyjj());
    }

    /**
     * Puts the given parameter text into the application parameters field.
     */
    public void showApplicationParameters(String applicationParameters) {
        shopServiceApplicationParameters.setText(applicationParameters);
    }

    public void showOrgInfo(AppShopOrgInfoBean orgInfo) {
        // Kept for the apply click, which passes the department name on to the apply screen.
        shopOrgInfo = orgInfo;
        shopMechanism.setText("机构名称：" + orgInfo.getDepartment_name());
        shopContactPerson.setText("联系人：" + orgInfo.getUser_name());
        shopContactPhone.setText("联系电话：" + orgInfo.getPhone());
    }

    public void showSpecification(AppShopSpecificationBean specification) {
        shopSpecification = specification;
        // An empty price is labelled as 0 per month. Otherwise the label is the price followed by
        // the per-month suffix.
        if (!TextUtils.isEmpty(specification.getPrice())) {
            shopDetailsSpecification.setText(specification.getPrice() + "元/1月 >");
        } else {
            shopDetailsSpecification.setText("0元/月 >");
        }

        // Clearing first means repeated calls rebuild the table instead of adding rows. It holds
        // one header and one row.
        shopServiceTable.clearTableContents();
        shopServiceTable.setHeader("规格类型", "规格", "规格说明");
        shopServiceTable.addContent(specification.getSpecification_category(), specification.getPrice() + "金币/月", specification.getSpecifications());
        shopServiceTable.refreshTable();
    }

    public void showComments(AppShopCommentsBean comments) {
        AppShopCommentsBean.OverviewBean overview = comments.getOverview();
        int average;
        // A missing average counts as 0 for both the score text and the comment star bar.
        if (overview.getAve() == null) {
            average = 0;
        } else {
            average = overview.getAve();
        }
        itemAverageScore.setText(String.valueOf(average));
        itemCommentBar.setStarMark(average);
        itemCommentNumber.setText("共" + overview.getTotal() + "个评分");

        List<ShopCommentBean> list = comments.getList();
        // Non-empty results are appended to the shared list and shown. An empty list shows the
        // empty-state text and hides the recycler.
        if (list.size() > 0) {
            this.comments.addAll(list);
            commentAdapter.notifyDataSetChanged();
            shopEvaluationNull.setVisibility(View.GONE);
            shopEvaluationRecycler.setVisibility(View.VISIBLE);
        } else {
            shopEvaluationNull.setVisibility(View.VISIBLE);
            shopEvaluationRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Summary views for the comments section, filled by showComments.
     */
    @BindView(R.id.item_average_score)
    TextView itemAverageScore;
    @BindView(R.id.item_comment_bar)
    StarBar itemCommentBar;
    @BindView(R.id.item_comment_number)
    TextView itemCommentNumber;


}
