/*
 * Shows the detail page of one service and lets the user pick a pricing spec, apply for the
 * service or add it to a cart. onCreate binds the views, makes sure a cart id is stored, wires the
 * scroll and tab syncing, and then asks the presenter to load the service and its comments. The
 * results come back through bindShopDetail and showComments. bindShopDetail stores the loaded bean
 * in shopDetail, which the click handlers and the spec dialog read later. The dialog keeps the
 * chosen spec, months and quantity in fields, then passes them to ApplyImmediatelyActivity or
 * packs them into a cart update. For some service types a documentation page is loaded in a
 * WebView; its HTML returns through a JavaScript bridge and a Handler and is shown as markdown.
 */
package com.evridex.datashopapp.activity.mall;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.evridex.datashopapp.adapter.ReqQueryAdapter;
import com.evridex.datashopapp.adapter.ShopCommentAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.ReqQueryBean;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.ShopCommentBean;
import com.evridex.datashopapp.bean.response.ShopDetailsBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.presenter.activity.ShopDetailsActivityPresenter;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.SectorTagUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.ParseUtils;
import com.evridex.datashopapp.views.StarBar;
import com.evridex.datashopapp.views.TableView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import us.feras.mdv.MarkdownView;

/**
 * The page scrolls through three stacked sections (table, mechanism, evaluation), which are tied
 * to tabs 0, 1 and 2 of shopTablayout. Scroll offsets and tab taps are kept in step through the
 * fields declared below.
 */
public class ShopDetailsActivity extends BaseActivity {
    @BindView(R.id.al_shop_detail)
    AppBarLayout alShopDetail;
    @BindView(R.id.collToolbarLayout)
    CollapsingToolbarLayout collToolbarLayout;
    @BindView(R.id.shop_detail_photo)
    ImageView shopDetailPhoto;
    @BindView(R.id.shop_detail_name)
    TextView shopDetailName;
    @BindView(R.id.shop_detail_shared)
    ImageView shopDetailShared;
    @BindView(R.id.shop_detail_avgScore)
    TextView shopDetailAvgScore;
    @BindView(R.id.shop_apply_count)
    TextView shopDetailApplyCount;
    @BindView(R.id.shop_details_price)
    TextView shopDetailsPrice;
    @BindView(R.id.shop_details_specification)
    TextView shopDetailsSpecification;
    @BindView(R.id.shop_details_specification_layout)
    RelativeLayout shopDetailsSpecificationLayout;
    @BindView(R.id.shop_table_layout)
    LinearLayout shopTableLayout;
    @BindView(R.id.shop_table)
    TableView shopTable;
    @BindView(R.id.shop_tablayout)
    TabLayout shopTablayout;
    @BindView(R.id.shop_service_type)
    TextView shopServiceType;
    @BindView(R.id.shop_service_sectors_name)
    TextView shopSectorsName;
    @BindView(R.id.shop_create_time)
    TextView shopCreateTime;
    @BindView(R.id.shop_update_time)
    TextView shopUpdateTime;
    @BindView(R.id.shop_request_type)
    TextView shopRequestType;
    @BindView(R.id.shop_encode_method)
    TextView shopEncodeMethod;
    @BindView(R.id.shop_industry)
    TextView shopIndustry;
    @BindView(R.id.shop_introduction)
    TextView shopIntroduction;
    @BindView(R.id.shop_markdown)
    MarkdownView shopMarkdownView;
    /**
     * shopWeb only fetches the documentation page; the text cut from its HTML is rendered in
     * shopMarkdownView.
     */
    @BindView(R.id.shop_web)
    WebView shopWeb;
    @BindView(R.id.shop_service_description)
    TextView shopServiceDescription;
    @BindView(R.id.shop_service_specification)
    TextView shopServiceSpecification;
    @BindView(R.id.shop_service_table)
    TableView shopServiceTable;
    @BindView(R.id.shop_mechanism)
    TextView shopMechanism;
    @BindView(R.id.shop_contact_person)
    TextView shopContactPerson;
    @BindView(R.id.shop_contact_phone)
    TextView shopContactPhone;
    @BindView(R.id.shop_detail_avg_bar)
    StarBar shopAverageBar;
    @BindView(R.id.shop_evaluation_recycler)
    RecyclerView shopEvaluationRecycler;
    @BindView(R.id.shop_evaluation_null)
    TextView shopEvaluationNull;
    @BindView(R.id.shop_mechanism_layout)
    LinearLayout shopMechanismLayout;
    @BindView(R.id.shop_evaluation_layout)
    LinearLayout shopEvaluationLayout;
    @BindView(R.id.item_comment_number)
    TextView itemCommentNumber;
    @BindView(R.id.item_comment_bar)
    StarBar itemCommentBar;
    @BindView(R.id.item_average_score)
    TextView itemAverageScore;
    @BindView(R.id.item_progress_1)
    ProgressBar itemProgress1;
    @BindView(R.id.item_progress_2)
    ProgressBar itemProgress2;
    @BindView(R.id.item_progress_3)
    ProgressBar itemProgress3;
    @BindView(R.id.item_progress_4)
    ProgressBar itemProgress4;
    @BindView(R.id.item_progress_5)
    ProgressBar itemProgress5;
    @BindView(R.id.nsv_good)
    NestedScrollView nsvGood;
    @BindView(R.id.cl_good)
    CoordinatorLayout clGood;
    @BindView(R.id.shop_apply_layout)
    LinearLayout shopApplyLayout;
    @BindView(R.id.shop_define_layout)
    RelativeLayout shopDefineLayout;
    @BindView(R.id.shop_define)
    TextView shopDefine;
    @BindView(R.id.shop_apply_btn)
    TextView shopApplyBtn;
    @BindView(R.id.shop_json_layout)
    LinearLayout shopJsonLayout;
    @BindView(R.id.shop_req_json)
    RecyclerView shopReqJson;
    @BindView(R.id.shop_res_json)
    RecyclerView shopResJson;
    @BindView(R.id.shop_spe_cpu)
    TextView shopSpeCpu;
    @BindView(R.id.shop_spe_ram)
    TextView shopSpeRam;
    @BindView(R.id.shop_spe_disk)
    TextView shopSpeDisk;
    /**
     * Despite the layout-like id, this is a TextView, shown together with shopSpecLayout for the
     * CPU, memory and disk rows.
     */
    @BindView(R.id.shop_service_specification_layout)
    TextView shopSpecification;
    @BindView(R.id.shop_specification_layout)
    LinearLayout shopSpecLayout;
    @BindView(R.id.shop_req_text)
    TextView shopReqText;
    @BindView(R.id.shop_res_text)
    TextView shopResText;

    /**
     * Created once on the first dialog and reused; each show() on it builds a fresh AlertDialog,
     * which is stored in dialog.
     */
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    private ShopCommentAdapter commentAdapter;
    /**
     * True while a per-count (type 1) spec is chosen and false for a monthly (type 2) one; passed
     * on as the "select_type" extra.
     */
    private boolean selectType;
    private ShopDetailsBean shopDetail;
    /**
     * Total price string shown in the dialog and passed as "price_count"; it is either a spec's
     * money text or a product computed by the counter buttons.
     */
    private String priceCount;
    /**
     * Use count of the chosen type-1 spec, kept as a string; only type-1 selections set it.
     */
    private String spcsCount;
    /**
     * Monthly price of the chosen type-2 spec; the month and quantity buttons multiply it to get
     * priceCount.
     */
    private String unitPrice;
    /**
     * Id of the spec sent with a cart update or an application; it stays 0 until a spec is picked.
     */
    private int specId;
    /**
     * Set to true once type-1 specs are seen, and nothing here sets it back to false. While it is
     * true, onClick and showSpecDialog skip the type-2 default.
     */
    private boolean spec1Selected;
    /**
     * shopId comes from the "shop_id" intent extra in initView; cartId is the id stored under
     * "uuid", which onCreate creates on first launch.
     */
    private String shopId,cartId;

    /**
     * Scroll offsets that separate the sections, rebuilt in onWindowFocusChanged from measured
     * heights; they are 0 until the layout has been measured.
     */
    private int tableHeight;
    private int mechanismBottom;
    private int evaluationBottom;
    private int mechanismHeight;
    private int evaluationHeight;
    /**
     * Set only while the scroll listener selects a tab, so onTabSelected can tell that selection
     * apart from a user tap.
     */
    private boolean scrollSyncing;
    /**
     * Starts out false, so scrolling never moves the tabs until a tap on tab 1 or 2 finds its
     * sections taller than the threshold in onTabSelected.
     */
    private boolean tabSyncEnabled;//滚动时是否同步选中对应的标签

    /**
     * The same list object is handed to commentAdapter, so showComments appends to it in place and
     * then notifies the adapter.
     */
    private final List<ShopCommentBean> commentList = new ArrayList<>();
    /**
     * Flat, depth-first lists filled by buildQueryList; each entry keeps its nesting depth so one
     * adapter can indent it.
     */
    private final List<ReqQueryBean> reqQueryList = new ArrayList<>();
    private final List<ReqQueryBean> resQueryList = new ArrayList<>();
    private ReqQueryAdapter reqAdapter, resAdapter;

    /**
     * The month and quantity counters of the spec dialog; showSpecDialog resets both to 1 each
     * time it opens.
     */
    private int monthCount = 1;
    private int numberCount = 1;

    /**
     * This one host is used both to build the documentation URL and, in isDocUrl, to decide which
     * pages the WebView may load and read.
     */
    private static final String DOC_HOST = "shop.example";

    private static boolean isDocUrl(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && DOC_HOST.equalsIgnoreCase(uri.getHost());
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // super runs first so the base context is attached before getPresenter hands this activity
        // to LifecycleDispatcher.
        super.attachBaseContext(newBase);
        /**
         * 确保当前页面的presenter已注册
         */
        getPresenter();
    }

    @Override
    protected void initHead() {
        // Styles the toolbar and adds a cart icon on the right that opens ShoppingCartActivity for
        // a result. onActivityResult only calls super, so that result is not used here.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_bg));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("产品详情");
        setLeftNavigationIcon(R.drawable.svg_back_icon);
        ImageView imageView = new ImageView(this);
        // 30 px of right padding keeps the icon off the toolbar edge.
        imageView.setPadding(0,0,30,0);
        addRightView(imageView);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.svg_shopping_cart_black));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ActivityUtils.launchForResult(ShopDetailsActivity.this, ShoppingCartActivity.class);
            }
        });
        // The icon goes through ActivityUtils.hideForNonAdmin after its listener is set, as the
        // define and apply areas do later.
        ActivityUtils.hideForNonAdmin(imageView);
    }

    @Override
    protected void initView() {
        // shopId must be read here, before onCreate passes it to the presenter's two load calls.
        shopId = getIntent().getStringExtra("shop_id");
        nsvGood.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // TabLayout.Tab.select() reports onTabSelected before it returns, so the flag is
                // raised around it. This lets the tab listener skip scrolling back to the tab it
                // was given.
                scrollSyncing = true;
                if (tabSyncEnabled) {
                    // Maps scrollY to a section using the stored offsets. With heights 800, 700
                    // and 1100, scrollY 1200 falls in [800, 1500) and selects tab 1. A scrollY of
                    // 2600 or more selects no tab at all.
                    if (scrollY < tableHeight) {
                        Objects.requireNonNull(shopTablayout.getTabAt(0)).select();
                    } else if (scrollY >= tableHeight && scrollY < mechanismBottom) {
                        Objects.requireNonNull(shopTablayout.getTabAt(1)).select();
                    } else if (scrollY >= mechanismBottom && scrollY < evaluationBottom) {
                        Objects.requireNonNull(shopTablayout.getTabAt(2)).select();
                    }
                }
                scrollSyncing = false;
            }
        });
        shopTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Selections made by the scroll listener only move the indicator; they must not
                // start another scroll.
                if (scrollSyncing) return;
                int position = tab.getPosition();
                // Tab 0 always scrolls to the top. Tabs 1 and 2 scroll to their section's offset
                // only when the content from that section on is taller than 1640 px. Otherwise
                // they use fullScroll and turn syncing off so the scroll listener stops
                // reselecting tabs.
                if (position == 0) {
                    nsvGood.smoothScrollTo(0, 0);
                } else if (position == 1) {
                    if (mechanismHeight + evaluationHeight > 1640) {
                        tabSyncEnabled = true;
                        nsvGood.smoothScrollTo(0, tableHeight);
                    } else {
                        tabSyncEnabled = false;
                        nsvGood.fullScroll(130);
                    }

                } else if (position == 2) {
                    if (evaluationHeight > 1640) {
                        tabSyncEnabled = true;
                        nsvGood.smoothScrollTo(0, mechanismBottom);
                    } else {
                        tabSyncEnabled = false;
                        nsvGood.fullScroll(130);
                    }
                }
            }
            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
        // Sets up the comment list; the adapter's item click is a no-op. The request and response
        // lists get only layout managers here, because their adapters are made in bindShopDetail
        // once data arrives.
        shopEvaluationRecycler.addItemDecoration(new ListDividerDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.item_divider_shape));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopEvaluationRecycler.setLayoutManager(layoutManager);
        commentAdapter = new ShopCommentAdapter(context, commentList, new OnItemClickListener() {
            @Override
            public void onItemClick(final String s, final int i) {

            }
        });
        shopEvaluationRecycler.setAdapter(commentAdapter);
        shopReqJson.setLayoutManager(new LinearLayoutManager(this));
        shopResJson.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; no request code is handled on this screen.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the add-cart button and the three views that open the spec dialog. Both paths read
     * shopDetail and expect bindShopDetail to have run first.
     */
    @OnClick({R.id.shop_add_cart, R.id.shop_apply_btn, R.id.shop_define, R.id.shop_details_specification_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_add_cart: {
                // Picks the spec for a quick add: the first type-1 spec if any exist, else the
                // first type-2 one. For example, with type-1 [A, B] and type-2 [C] it sends A;
                // with type-1 empty it sends C. With both empty, specId keeps its previous value.
                if (shopDetail.getServiceRequestSpcs().getSpcs_type_1() != null
                        && shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() > 0) {
                    spec1Selected = true;
                    specId = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getId();
                }
                if (shopDetail.getServiceRequestSpcs().getSpcs_type_2() != null
                        && shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() > 0 && !spec1Selected) {
                    specId = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getId();
                }
                // A quick add always asks for one unit for a duration of 1. The duration method
                // and subscribe flags are fixed values, passed on as given.
                ShopCartUpdateBean bean = new ShopCartUpdateBean();
                bean.setCart_id(cartId);
                bean.setDuration(1);
                bean.setDuration_method(1);
                bean.setQuantity(1);
                bean.setIs_subscribe(0);
                bean.setSpec_id(specId);
                bean.setService_id(shopDetail.getId());
                getPresenter().addToCart(bean);
                break;
            }
            case R.id.shop_apply_btn:
            case R.id.shop_define:
            case R.id.shop_details_specification_layout: {
                // Nothing opens when neither spec group has any entries.
                if ((shopDetail.getServiceRequestSpcs().getSpcs_type_1() == null || shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() == 0)
                        && (shopDetail.getServiceRequestSpcs().getSpcs_type_2() == null || shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() == 0)) {
                    return;
                }
                // A group counts as unpriced when it is null, empty or has any entry with empty
                // money. For example, type-1 money ["10", ""] is unpriced, while type-2 ["30"] is
                // priced, so the dialog still opens.
                boolean type1Unpriced = true;
                if (shopDetail.getServiceRequestSpcs().getSpcs_type_1() != null
                        && shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() > 0) {
                    type1Unpriced = false;
                    for (ShopDetailsBean.ServiceRequestSpcsDTO.SpcsType2DTO spec : shopDetail.getServiceRequestSpcs().getSpcs_type_1()) {
                        if (TextUtils.isEmpty(spec.getMoney())) {
                            type1Unpriced = true;
                            break;
                        }
                    }
                }
                boolean type2Unpriced = true;
                if (shopDetail.getServiceRequestSpcs().getSpcs_type_2() != null
                        && shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() > 0) {
                    type2Unpriced = false;
                    for (ShopDetailsBean.ServiceRequestSpcsDTO.SpcsType2DTO spec : shopDetail.getServiceRequestSpcs().getSpcs_type_2()) {
                        if (TextUtils.isEmpty(spec.getMoney())) {
                            type2Unpriced = true;
                            break;
                        }
                    }
                }
                // 没有一类规格全部定价时不弹出规格窗口
                if (type1Unpriced && type2Unpriced) {
                    return;
                }
                showSpecDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The steps must run in this order: the layout is set, views are bound, the cart id is
        // ensured, initView reads shopId and wires listeners, and only then does the presenter
        // load data for that id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        // The empty-string default marks a missing id; a random UUID is then created and saved, so
        // later launches reuse the same cart id.
        cartId = DataShopPrefs.getInstance(context).get("uuid","");
        if (TextUtils.isEmpty(cartId)) {
            cartId = UUID.randomUUID().toString();
            DataShopPrefs.getInstance(context).put("uuid",cartId);
        }
        initView();
        initHead();
        getPresenter().loadServiceDetail(shopId);
        getPresenter().loadComments(shopId);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        // The offsets are rebuilt on every focus change from measured heights, with the three
        // sections treated as stacked from scroll offset 0. For example, heights 800, 700 and 1100
        // give tableHeight 800, mechanismBottom 1500 and evaluationBottom 2600.
        super.onWindowFocusChanged(hasFocus);
        tableHeight = shopTableLayout.getMeasuredHeight();
        mechanismBottom = shopTableLayout.getMeasuredHeight() + shopMechanismLayout.getMeasuredHeight();
        evaluationBottom = shopTableLayout.getMeasuredHeight() + shopMechanismLayout.getMeasuredHeight() + shopEvaluationLayout.getMeasuredHeight();
        mechanismHeight = shopMechanismLayout.getMeasuredHeight();
        evaluationHeight = shopEvaluationLayout.getMeasuredHeight();
    }

    /**
     * 显示规格详情弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showSpecDialog() {
        // The counters are reset before the null check, so even an early return leaves them at 1.
        monthCount = 1;
        numberCount = 1;
        if (shopDetail == null) return;
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(ShopDetailsActivity.this, R.style.DialogStyle);
        }
        // show() has to come first, because the window, its attributes and the content view set
        // below exist only on the shown dialog.
        dialog = dialogBuilder.show();
        View view = LayoutInflater.from(ShopDetailsActivity.this).inflate(R.layout.layout_spec_dialog, null);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DisplayUtils.getScreenWidth(ShopDetailsActivity.this);//设置dialog宽度为当前手机屏幕的宽度
        // Clearing these flags lets the dialog window take focus and show the soft keyboard, which
        // the next call asks for.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);
        // Replaces the builder's default content with the inflated spec layout; every view looked
        // up below comes from that layout.
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        ImageView iv_close = view.findViewById(R.id.iv_spec_close);
        TextView tvSub = view.findViewById(R.id.tv_mouth_sub);
        TextView tvAdd = view.findViewById(R.id.tv_mouth_add);
        LinearLayout specType1Layout = view.findViewById(R.id.spec_type1_layout);
        RadioButton radioButton1 = view.findViewById(R.id.rb_spec1);
        RadioButton radioButton2 = view.findViewById(R.id.rb_spec2);
        View dividerType1 = view.findViewById(R.id.spec_layout_divider);
        View dividerType2 = view.findViewById(R.id.spec_layout_divider2);
        LinearLayout specType2Layout = view.findViewById(R.id.spec_type2_layout);
        RadioButton radioButton3 = view.findViewById(R.id.rb_spec3);
        RadioButton radioButton4 = view.findViewById(R.id.rb_spec4);
        RadioButton radioButton5 = view.findViewById(R.id.rb_spec5);
        LinearLayout buyNowLayout = view.findViewById(R.id.ll_buy_now);
        TextView applyMouth = view.findViewById(R.id.tv_apply_mouth);
        TextView priceTv = view.findViewById(R.id.tv_money_all);
        TextView applyBtn = view.findViewById(R.id.tv_apply);
        TextView addCartBtn = view.findViewById(R.id.tv_add_cart);
        TextView buyNowBtn = view.findViewById(R.id.tv_buy_now);
        LinearLayout numLayout = view.findViewById(R.id.ll_number);
        TextView numSub = view.findViewById(R.id.tv_number_sub);
        TextView numEt = view.findViewById(R.id.et_number);
        TextView numAdd = view.findViewById(R.id.tv_number_add);
        // The same type pair that chooses the define layout in bindShopDetail switches the dialog
        // to the buy-now style with a quantity row. Every other type gets the define view.
        if (RequestCodes.CODE_THIRTY_SEVEN.equals(shopDetail.getData_service_type1()) &&
                shopDetail.getData_service_type2() == 62) {
            buyNowBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blue_light));
            buyNowBtn.setText(getString(R.string.buy_now));
            view.findViewById(R.id.tv_define).setVisibility(View.GONE);
            view.findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_instructions).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_number_title).setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.VISIBLE);
            ActivityUtils.hideForNonAdmin(view.findViewById(R.id.tv_tips));
        } else {
            view.findViewById(R.id.tv_tips).setVisibility(View.GONE);
            view.findViewById(R.id.tv_define).setVisibility(View.VISIBLE);
            ActivityUtils.hideForNonAdmin(view.findViewById(R.id.tv_define));
        }
        // radioButton5 starts checked. The spec handlers show it while a type-1 spec is chosen and
        // hide it for type-2.
        radioButton5.setChecked(true);
        // Only two type-1 buttons exist. Index 0 fills radioButton1 and becomes the default
        // selection; every later index writes item 1 into radioButton2, so specs past the second
        // are not offered. The text shows the money, the count and money divided by count, so 100
        // over 20 uses shows 5 per use.
        if (shopDetail.getServiceRequestSpcs().getSpcs_type_1() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() > 0) {
            specType1Layout.setVisibility(View.VISIBLE);
            dividerType1.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopDetail.getServiceRequestSpcs().getSpcs_type_1().size(); i++) {
                if (i == 0) {
                    selectType = true;
                    spec1Selected = true;
                    radioButton1.setVisibility(View.VISIBLE);
                    radioButton1.setChecked(true);
                    radioButton5.setVisibility(View.VISIBLE);
                    buyNowLayout.setVisibility(View.GONE);
                    priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney();
                    spcsCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getSpcs_count() + "";
                    specId = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getId();
                    showTotalPrice(priceTv);
                    radioButton1.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney()
                            + "元/"
                            + shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getSpcs_count()
                            + "次"
                            + "  （" + ParseUtils.parseDouble(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney())
                            / shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getSpcs_count() + "元/次）");
                } else {
                    radioButton2.setVisibility(View.VISIBLE);
                    radioButton2.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getMoney()
                            + "元/"
                            + shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getSpcs_count()
                            + "次"
                            + "  （" + ParseUtils.parseDouble(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getMoney())
                            / shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getSpcs_count() + "元/次）");
                }
            }
        }
        // The first type-2 button is always shown, but it is checked and priced only when no
        // type-1 spec took the default. unitPrice is set from the first type-2 spec either way.
        if (shopDetail.getServiceRequestSpcs().getSpcs_type_2() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() > 0) {
            specType2Layout.setVisibility(View.VISIBLE);
            dividerType2.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopDetail.getServiceRequestSpcs().getSpcs_type_2().size(); i++) {
                if (i == 0) {
                    radioButton3.setVisibility(View.VISIBLE);
                    if (!spec1Selected) {
                        radioButton3.setChecked(true);
                        radioButton5.setVisibility(View.GONE);
                        buyNowLayout.setVisibility(View.VISIBLE);
                        specId = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getId();
                        priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney();
                        showTotalPrice(priceTv);
                    }
                    unitPrice = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney();
                    radioButton3.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney() + "元/月" + "  （次数不限）");
                } else {
                    radioButton4.setVisibility(View.VISIBLE);
                    radioButton4.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(1).getMoney() + "元/月"+ "  （次数不限）");
                }
            }
        }
        // The four spec buttons sit in separate layouts, and each handler unchecks the other three
        // itself. The type-1 handlers set spcsCount and show radioButton5; the type-2 ones set
        // unitPrice and show the buy-now row.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectType = true;
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setVisibility(View.VISIBLE);
                buyNowLayout.setVisibility(View.GONE);
                specId = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getId();
                priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney();
                spcsCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getSpcs_count() + "";
                showTotalPrice(priceTv);
            }
        });

        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectType = true;
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setVisibility(View.VISIBLE);
                buyNowLayout.setVisibility(View.GONE);
                specId = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getId();
                priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getMoney();
                spcsCount = shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(1).getSpcs_count() + "";
                showTotalPrice(priceTv);
            }
        });
        // Picking a type-2 spec resets priceCount to one month's price and ignores the current
        // month and quantity counters. The next counter tap multiplies them in again.
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectType = false;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton4.setChecked(false);
                radioButton5.setVisibility(View.GONE);
                buyNowLayout.setVisibility(View.VISIBLE);
                specId = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getId();
                priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney();
                unitPrice = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney();
                showTotalPrice(priceTv);
            }
        });

        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectType = false;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(true);
                radioButton5.setVisibility(View.GONE);
                buyNowLayout.setVisibility(View.VISIBLE);
                specId = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(1).getId();
                priceCount = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(1).getMoney();
                unitPrice = shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(1).getMoney();
                showTotalPrice(priceTv);
            }
        });
        // Never goes below 1. The new total is unitPrice × months × numberCount; for example,
        // unitPrice "30" with months going 3→2 and quantity 2 gives 120.
        tvSub.setOnClickListener(v -> {
            int mouth = ParseUtils.parseInt(applyMouth.getText().toString());
            if (mouth > 1) {
                mouth--;
                monthCount = mouth;
                applyMouth.setText(mouth + "");
                priceCount = ParseUtils.parseDouble(unitPrice)*mouth*numberCount + "";
                showTotalPrice(priceTv);
            }
        });
        // No upper bound. The month count is read back from the TextView, so what is shown stays
        // the source of truth.
        tvAdd.setOnClickListener(v -> {
            int mouth = ParseUtils.parseInt(applyMouth.getText().toString()) + 1;
            monthCount = mouth;
            applyMouth.setText(mouth + "");
            priceCount = ParseUtils.parseDouble(unitPrice)*mouth*numberCount + "";
            showTotalPrice(priceTv);
        });

        // Same as the month buttons but for quantity; the local variable keeps the name mouth
        // while holding the quantity.
        numSub.setOnClickListener(v -> {
            int mouth = ParseUtils.parseInt(numEt.getText().toString());
            if (mouth > 1) {
                mouth--;
                numberCount = mouth;
                numEt.setText(mouth + "");
                priceCount = ParseUtils.parseDouble(unitPrice)*mouth*monthCount + "";
                showTotalPrice(priceTv);
            }
        });

        numAdd.setOnClickListener(v -> {
            int mouth = ParseUtils.parseInt(numEt.getText().toString()) + 1;
            numberCount = mouth;
            numEt.setText(mouth + "");
            priceCount = ParseUtils.parseDouble(unitPrice)*mouth*monthCount + "";
            showTotalPrice(priceTv);
        });
        iv_close.setOnClickListener(v -> dialog.dismiss());

        // An empty cookie sends the user to LoginActivity; otherwise the current selection goes to
        // ApplyImmediatelyActivity, with empty price fields replaced by "0.00". The dialog is
        // dismissed on both paths.
        buyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ApplyImmediatelyActivity.class)
                            .putExtra("select_type", selectType)
                            .putExtra("shop_detail", shopDetail)
                            .putExtra("price_count", TextUtils.isEmpty(priceCount) ? "0.00" : priceCount)
                            .putExtra("spec_id", specId)
                            .putExtra("unit_price", TextUtils.isEmpty(unitPrice) ? "0.00" : unitPrice)
                            .putExtra("spcs_count", TextUtils.isEmpty(spcsCount) ? "0.00" : spcsCount)
                            .putExtra("apply_mouth", applyMouth.getText().toString())
                            .putExtra("apply_number", numEt.getText().toString())
                            .putExtra("shop_service_type", "" + shopDetail.getData_service_type1()));
                }
                dialog.dismiss();
            }
        });

        // Same as buy-now, except that no "apply_number" extra is sent, because the quantity row
        // is shown only in the buy-now style.
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ApplyImmediatelyActivity.class)
                            .putExtra("select_type", selectType)
                            .putExtra("shop_detail", shopDetail)
                            .putExtra("price_count", TextUtils.isEmpty(priceCount) ? "0.00" : priceCount)
                            .putExtra("spec_id", specId)
                            .putExtra("unit_price", TextUtils.isEmpty(unitPrice) ? "0.00" : unitPrice)
                            .putExtra("spcs_count", TextUtils.isEmpty(spcsCount) ? "0.00" : spcsCount)
                            .putExtra("apply_mouth", applyMouth.getText().toString())
                            .putExtra("shop_service_type", "" + shopDetail.getData_service_type1()));
                }
                dialog.dismiss();
            }
        });
        // The duration follows the month counter text, while quantity stays fixed at 1 whatever
        // the quantity row shows.
        addCartBtn.setOnClickListener(v -> {
            ShopCartUpdateBean bean = new ShopCartUpdateBean();
            bean.setCart_id(cartId);
            bean.setDuration(Integer.parseInt(applyMouth.getText().toString()));
            bean.setDuration_method(1);
            bean.setQuantity(1);
            bean.setIs_subscribe(0);
            bean.setSpec_id(specId);
            bean.setService_id(shopDetail.getId());
            getPresenter().addToCart(bean);
            dialog.dismiss();
        });
    }

    /**
     * 获取当前页面的presenter，未注册时先注册
     * @return
     */
    public ShopDetailsActivityPresenter getPresenter() {
        // Registration is keyed by the fully qualified class name string, so moving or renaming
        // the presenter class means updating this literal too.
        ShopDetailsActivityPresenter presenter = (ShopDetailsActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.ShopDetailsActivityPresenter");
            presenter = (ShopDetailsActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * 显示总花费价格
     * @param priceTv
     */
    private void showTotalPrice(final TextView priceTv) {
        // The prefix "费用总计：" is five characters, so the span from 5 to the current end colours
        // only the amount. For example, priceCount "120.0" colours characters 5 to 10. "元" is
        // appended after the span is set, and with EXCLUSIVE_EXCLUSIVE it stays uncoloured.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("费用总计：" + priceCount);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.money_red)), 5, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("元");
        priceTv.setMovementMethod(LinkMovementMethod.getInstance());
        priceTv.setText(builder);
    }

    public void bindShopDetail(ShopDetailsBean shopDetail) {
        // The stored bean is what the click handlers and showSpecDialog read later.
        this.shopDetail = shopDetail;
        // Shows either the define bar or the apply bar, never both, and sends the shown one
        // through hideForNonAdmin.
        if (RequestCodes.CODE_THIRTY_SEVEN.equals(this.shopDetail.getData_service_type1()) && this.shopDetail.getData_service_type2() == 62) {
            shopDefineLayout.setVisibility(View.VISIBLE);
            ActivityUtils.hideForNonAdmin(shopDefineLayout);
        } else {
            shopApplyLayout.setVisibility(View.VISIBLE);
            ActivityUtils.hideForNonAdmin(shopApplyLayout);
        }
        // The cover is loaded from ApiUrls.backupBaseUrl plus the cover path, with a placeholder,
        // a thumbnail at 0.2 of full size, rounded corners, and no_shop as the error image.
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(ApiUrls.backupBaseUrl + shopDetail.getCover());
        imageRequest.placeholder(R.drawable.placeholder);
        imageRequest.thumbnail(0.2f);
        imageRequest.crossFade();
        imageRequest.crossFade();
        imageRequest.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(this)});
        imageRequest.error(R.drawable.no_shop);
        imageRequest.into(shopDetailPhoto);
        shopDetailName.setText(shopDetail.getName());
        // Openness 1, 2 and 3 pick their icons; any other value leaves the ImageView as it is.
        switch (shopDetail.getOpenness()) {
            case 1:
                shopDetailShared.setImageDrawable(getResources().getDrawable(R.drawable.ic_public_list));
                break;
            case 2:
                shopDetailShared.setImageDrawable(getResources().getDrawable(R.drawable.ic_half_list));
                break;
            case 3:
                shopDetailShared.setImageDrawable(getResources().getDrawable(R.drawable.ic_secret_list));
                break;
            default:
        }
        shopDetailAvgScore.setText(shopDetail.getScore() + "");
        shopAverageBar.setStarMark(((shopDetail.getScore())));
        itemCommentBar.setStarMark(shopDetail.getScore());
        itemAverageScore.setText(shopDetail.getScore() + "");

        // Each bar shows that star count's share of the total as a truncated percent, in reverse
        // order: score_1 drives itemProgress5 and score_5 drives itemProgress1. For example, 30 of
        // 40 gives 75. When total and a count are both 0, the float division gives NaN, which
        // casts to 0.
        if (shopDetail.getScoreDetail() != null) {
            String scoreNum = shopDetail.getScoreDetail().getTotal() == null ? "0" : shopDetail.getScoreDetail().getTotal() + "";
            itemCommentNumber.setText("共" + scoreNum + "个评分");
            if (shopDetail.getScoreDetail().getScoreStatic2() != null) {
                if (shopDetail.getScoreDetail().getScoreStatic2().getScore_1() != null) {
                    itemProgress5.setProgress(
                            (int) (((float) shopDetail.getScoreDetail().getScoreStatic2().getScore_1() / (float) shopDetail.getScoreDetail().getTotal()) * 100f));
                }
                if (shopDetail.getScoreDetail().getScoreStatic2().getScore_2() != null) {
                    itemProgress4.setProgress(
                            (int) (((float) shopDetail.getScoreDetail().getScoreStatic2().getScore_2() / (float) shopDetail.getScoreDetail().getTotal()) * 100f));
                }
                if (shopDetail.getScoreDetail().getScoreStatic2().getScore_3() != null) {
                    itemProgress3.setProgress(
                            (int) (((float) shopDetail.getScoreDetail().getScoreStatic2().getScore_3() / (float) shopDetail.getScoreDetail().getTotal()) * 100f));
                }
                if (shopDetail.getScoreDetail().getScoreStatic2().getScore_4() != null) {
                    itemProgress2.setProgress(
                            (int) (((float) shopDetail.getScoreDetail().getScoreStatic2().getScore_4() / (float) shopDetail.getScoreDetail().getTotal()) * 100f));
                }
                if (shopDetail.getScoreDetail().getScoreStatic2().getScore_5() != null) {
                    itemProgress1.setProgress(
                            (int) (((float) shopDetail.getScoreDetail().getScoreStatic2().getScore_5() / (float) shopDetail.getScoreDetail().getTotal()) * 100f));
                }
            }
        }

        shopDetailApplyCount.setText("月售" + shopDetail.getApply_count() + "笔");
        // The header price comes from the first type-1 spec if any exist, else the first type-2
        // one. showEmptyPrice covers empty money or no specs.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null spec object leaves the price empty, but onClick still dereferences it.
        if (shopDetail.getServiceRequestSpcs() == null) {
        } else if ((shopDetail.getServiceRequestSpcs().getSpcs_type_1() == null || shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() == 0)
                && ((shopDetail.getServiceRequestSpcs().getSpcs_type_2() == null || shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() == 0))) {
            showEmptyPrice(builder);
        } else if (shopDetail.getServiceRequestSpcs().getSpcs_type_1() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() > 0) {
            if (TextUtils.isEmpty(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney())) {
                showEmptyPrice(builder);
            } else {
                // The span covers just the money text and leaves the "  元" suffix plain; for
                // example, "99.00" colours characters 0 to 5.
                builder.append(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney() + "  元");
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.money_red)), 0, shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopDetailsPrice.setMovementMethod(LinkMovementMethod.getInstance());
                shopDetailsPrice.setText(builder);
                shopDetailsSpecification.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getMoney() +
                        "元/" + shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(0).getSpcs_count() + "次 >");
            }
        } else if (shopDetail.getServiceRequestSpcs().getSpcs_type_2() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() > 0) {
            if (TextUtils.isEmpty(shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney())) {
                showEmptyPrice(builder);
            } else {
                builder.append(shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney() + "  元");
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.money_red)), 0, shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopDetailsPrice.setMovementMethod(LinkMovementMethod.getInstance());
                shopDetailsPrice.setText(builder);
                shopDetailsSpecification.setText(shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(0).getMoney() +
                        "元/月 >");
            }
        }
        // Type names are joined with "/", and types 2 and 3 are added only if type 1 has a name.
        // For example, names A, empty and C give "A/C".
        StringBuffer stringBuffer = new StringBuffer("服务类型：");
        if (!TextUtils.isEmpty(shopDetail.getData_service_type1_name())) {
            stringBuffer.append(shopDetail.getData_service_type1_name());
            if (!TextUtils.isEmpty(shopDetail.getData_service_type2_name())) {
                stringBuffer.append("/" + shopDetail.getData_service_type2_name());
            }
            if (!TextUtils.isEmpty(shopDetail.getData_service_type3_name())) {
                stringBuffer.append("/" + shopDetail.getData_service_type3_name());
            }
        }
        // req_type 1 to 4 map to GET, POST, PUT and DELETE; any other value leaves the method
        // blank.
        String method =
                shopDetail.getReq_type() == 1 ? "GET" : shopDetail.getReq_type() == 2 ? "POST" : shopDetail.getReq_type() == 3 ? "PUT" : shopDetail.getReq_type() == 4 ? "DELETE" : "";
        // A null domain list hides the sector tags; otherwise SectorTagUtils fills them in.
        if (shopDetail.getService_domains() == null){
            shopSectorsName.setVisibility(View.GONE);
        }else {
            SectorTagUtils.setTags(shopSectorsName, shopDetail.getService_domains());
        }
        shopServiceType.setText(stringBuffer);
        shopCreateTime.setText("发布时间：" + DateFormatUtils.formatDate(shopDetail.getCreate_time()));
        shopUpdateTime.setText("更新时间：" + DateFormatUtils.formatDate(shopDetail.getUpdate_date()));
        shopRequestType.setText("请求方式：" + method);
        shopEncodeMethod.setText("编码规格：" + shopDetail.getEncode_method());
        if (shopDetail.getService_industries() != null && shopDetail.getService_industries().size() > 0) {
            // Shows only the first industry.
            shopIndustry.setText("行业：" + shopDetail.getService_industries().get(0).getName());
        } else {
            shopIndustry.setText("行业：");
        }
        // For these two types the request details are hidden and the documentation section is
        // shown instead: a placeholder when there is no doc file, else the page loaded in shopWeb
        // with JavaScript on and file access off.
        if (RequestCodes.CODE_SIXTY.equals(shopDetail.getData_service_type1()) ||
                RequestCodes.CODE_SEVENTY_THREE.equals(shopDetail.getData_service_type1())) {
            shopServiceType.setText("");
            shopRequestType.setVisibility(View.GONE);
            shopEncodeMethod.setVisibility(View.GONE);
            shopIndustry.setVisibility(View.GONE);
            shopIntroduction.setVisibility(View.VISIBLE);
            shopMarkdownView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shopDetail.getDoc_file())) {
                shopMarkdownView.loadMarkdown("暂无");
            }else {
                WebSettings webSettings = shopWeb.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(false);
                // The doc path is appended right after the host, so isDocUrl rejects any path that
                // changes the parsed host. For example, "docs/a" without a leading slash joins
                // onto the host name, fails the check, and only the placeholder is shown.
                String docUrl = "https://" + DOC_HOST + shopDetail.getDoc_file();
                if (isDocUrl(docUrl)) {
                    // The bridge is added before loadUrl, because the platform injects it only on
                    // the next page load. The name "java_obj" must match the one in the script
                    // that ShopWebViewClient injects.
                    shopWeb.addJavascriptInterface(new HtmlSourceBridge(), "java_obj");
                    shopWeb.setWebViewClient(new ShopWebViewClient());
                    shopWeb.loadUrl(docUrl);
                } else {
                    shopMarkdownView.loadMarkdown("暂无");
                }
            }
        }
        shopServiceDescription.setText(shopDetail.getDescript());
        shopMechanism.setText("机构名称：" + shopDetail.getOrganization_name());
        shopContactPerson.setText("联系人：" + shopDetail.getRegister_user_info().getUser_name());
        shopContactPhone.setText("联系电话：" + shopDetail.getRegister_user_info().getPhone());
        // The table is cleared before the header and rows are added, so binding again rebuilds it
        // instead of appending. Unlike the dialog, it lists every spec, and refreshTable renders
        // the result.
        shopServiceTable.clearTableContents();
        shopServiceTable.setHeader("规格类型", "规格", "规格说明");
        if (shopDetail.getServiceRequestSpcs() != null && shopDetail.getServiceRequestSpcs().getSpcs_type_1() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_1().size() > 0) {
            for (int i = 0; i < shopDetail.getServiceRequestSpcs().getSpcs_type_1().size(); i++) {
                shopServiceTable.addContent("计次收费规格",
                        shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(i).getMoney() + "元/"
                                + shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(i).getSpcs_count() + "次",
                        shopDetail.getServiceRequestSpcs().getSpcs_type_1().get(i).getDescript()
                );
            }
        }
        if (shopDetail.getServiceRequestSpcs() != null && shopDetail.getServiceRequestSpcs().getSpcs_type_2() != null
                && shopDetail.getServiceRequestSpcs().getSpcs_type_2().size() > 0) {
            for (int i = 0; i < shopDetail.getServiceRequestSpcs().getSpcs_type_2().size(); i++) {
                shopServiceTable.addContent("时长收费规格",
                        shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(i).getMoney() + "元/月",
                        shopDetail.getServiceRequestSpcs().getSpcs_type_2().get(i).getDescript()
                );
            }
        }
        shopServiceTable.refreshTable();
        /**
         * 展示CPU、内存、数据盘规格
         */
        if (RequestCodes.CODE_THIRTY_SEVEN.equals(shopDetail.getData_service_type1()) &&
                RequestCodes.CODE_SIXTY_TWO.equals(shopDetail.getData_service_type2())) {
            // The CPU, memory and data disk rows show the raw bean values with units appended.
            shopSpecification.setVisibility(View.VISIBLE);
            shopSpecLayout.setVisibility(View.VISIBLE);
            shopSpeCpu.setText("CPU：" + shopDetail.getCpu() + "核");
            shopSpeRam.setText("内存：" + shopDetail.getMemory() + "GB");
            shopSpeDisk.setText("数据盘：" + shopDetail.getData_disk() + "GB");
        }
        /**
         * 展示请求参数和返回字段
         */
        if (RequestCodes.CODE_THIRTY_SIX.equals(shopDetail.getData_service_type1()) &&
                !RequestCodes.CODE_SIXTY_THREE.equals(shopDetail.getData_service_type2())
                || RequestCodes.CODE_THIRTY_SEVEN.equals(shopDetail.getData_service_type1())
                && !(RequestCodes.CODE_THIRTY_NINE.equals(shopDetail.getData_service_type2())
                || RequestCodes.CODE_SIXTY_TWO.equals(shopDetail.getData_service_type2())
                || RequestCodes.CODE_SEVENTY_FOUR.equals(shopDetail.getData_service_type2()))) {
            // Because && binds tighter than ||, the section shows either for CODE_THIRTY_SIX with
            // any type2 except CODE_SIXTY_THREE, or for CODE_THIRTY_SEVEN with a type2 outside the
            // three codes listed.
            shopJsonLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shopDetail.getReq_query())){
                shopReqText.setVisibility(View.VISIBLE);
                shopReqJson.setVisibility(View.GONE);
            }else {
                try {
                    // The org.json tokenizer checks only whether the top-level value is an array.
                    // Anything else, or a parse error, shows the placeholder text.
                    Object objReq = new JSONTokener(shopDetail.getReq_query()).nextValue();
                    if (objReq instanceof JSONArray) {
                        // The text is parsed again with fastjson because buildQueryList walks
                        // fastjson arrays and objects.
                        com.alibaba.fastjson.JSONArray jar = JSON.parseArray(shopDetail.getReq_query());
                        if (jar.size() == 0){
                            shopReqText.setVisibility(View.VISIBLE);
                            shopReqJson.setVisibility(View.GONE);
                        }else {
                            buildQueryList(jar, 0, true);
                            shopReqJson.addItemDecoration(new ListDividerDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.divide_line));
                            reqAdapter = new ReqQueryAdapter(this, reqQueryList);
                            // The callback is an empty implementation, so the adapter's callbacks
                            // do nothing on this screen.
                            reqAdapter.setCallback(new ReqQueryAdapter.ReqQueryCallback() {
                            });
                            shopReqJson.setAdapter(reqAdapter);
                        }
                    }else {
                        shopReqText.setVisibility(View.VISIBLE);
                        shopReqJson.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    shopReqText.setVisibility(View.VISIBLE);
                    shopReqJson.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(shopDetail.getRes_fields())){
                shopResText.setVisibility(View.VISIBLE);
                shopResJson.setVisibility(View.GONE);
            }else {
                com.alibaba.fastjson.JSONArray jar;
                try {
                    // Here fastjson parses directly, and a parse error becomes an empty array,
                    // which then takes the placeholder path.
                    jar = JSON.parseArray(shopDetail.getRes_fields());
                } catch (com.alibaba.fastjson.JSONException e) {
                    jar = new com.alibaba.fastjson.JSONArray();
                }
                if (jar.size() == 0){
                    shopResText.setVisibility(View.VISIBLE);
                    shopResJson.setVisibility(View.GONE);
                }else {
                    buildQueryList(jar, 0, false);
                    shopResJson.addItemDecoration(new ListDividerDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.divide_line));
                    resAdapter = new ReqQueryAdapter(this, resQueryList);
                    resAdapter.setCallback(new ReqQueryAdapter.ReqQueryCallback() {
                    });
                    shopResJson.setAdapter(resAdapter);
                }
            }
        }
    }

    /**
     * 设置默认价格
     * @param builder
     */
    private void showEmptyPrice(final SpannableStringBuilder builder) {
        // The span from 0 to 4 covers exactly "0.00". Only the define and apply buttons are
        // disabled; the specification row keeps its listener, and onClick's own pricing check
        // decides whether the dialog opens.
        builder.append("0.00  元");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.money_red)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopDetailsPrice.setMovementMethod(LinkMovementMethod.getInstance());
        shopDetailsPrice.setText(builder);
        shopDetailsSpecification.setText("0.00元/0次 >");
        shopDefine.setEnabled(false);
        shopDefine.setClickable(false);
        shopDefine.setBackground(this.getResources().getDrawable(R.drawable.round_rectangle_gray));
        shopApplyBtn.setEnabled(false);
        shopApplyBtn.setClickable(false);
        shopApplyBtn.setBackground(this.getResources().getDrawable(R.drawable.round_rectangle_gray));
    }

    /**
     * Flattens the tree depth-first, adding each entry before its children, with companyLevel as
     * its depth, and returns the number of entries at this level. For example, [a{children:[b,
     * c]}, d] gives a(0), b(1), c(1), d(0), and a is marked as having children.
     */
    private int buildQueryList(com.alibaba.fastjson.JSONArray jar, int companyLevel, boolean isReq) {
        for (int i = 0; i < jar.size(); i++) {
            JSONObject je = jar.getJSONObject(i);
            ReqQueryBean queryBean = new ReqQueryBean();
            queryBean.setName(je.getString("name"));
            queryBean.setField_type(je.getString("field_type"));
            queryBean.setLabel(je.getString("label"));
            queryBean.setCompanyLevel(companyLevel);
            if (isReq){
                reqQueryList.add(queryBean);
            }else {
                resQueryList.add(queryBean);
            }

            boolean hasChildCompany = false;
            // getString returns the children value as text, so an absent or empty value skips
            // recursion. "[]" does recurse, but the call returns 0 and the flag stays false.
            if (!TextUtils.isEmpty(je.getString("children"))) {
                int childPlaces = buildQueryList(je.getJSONArray("children"), companyLevel+1, isReq);
                if (childPlaces != 0) {
                    hasChildCompany = true;
                }
            }
            // The bean was already added to the list before its children, and the flag is set on
            // that same object, so the list sees it.
            queryBean.setHasChildCompany(hasChildCompany);
        }
        return jar.size();
    }

    public void showComments(List<ShopCommentBean> list) {
        // Comments are appended, never replaced, so repeated calls add to what is there. An empty
        // list shows the empty-state text and hides the recycler, even if comments were shown
        // before.
        if (list.size() > 0) {
            commentList.addAll(list);
            commentAdapter.notifyDataSetChanged();
            shopEvaluationNull.setVisibility(View.GONE);
            shopEvaluationRecycler.setVisibility(View.VISIBLE);
        } else {
            shopEvaluationNull.setVisibility(View.VISIBLE);
            shopEvaluationRecycler.setVisibility(View.GONE);
        }
    }

    private class ShopWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The script that reads the page's HTML runs only on documentation pages, so no other
            // page reaches java_obj.showSource.
            if (isDocUrl(url)) {
                view.loadUrl(
                        "javascript:window.java_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // 文档站点内的链接在shopWeb中打开，其他链接交给系统浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true on both branches, so the WebView never navigates on its own.
            // Documentation links are loaded explicitly, and any other link goes to an outside
            // activity; if none can handle it, the link is dropped.
            if (isDocUrl(url)) {
                shopWeb.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that creates the activity, which
     * is the main thread, so loadMarkdown runs where views may be touched. Only the 0x123 code
     * sent by the bridge is acted on.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x123:
                    String sources = (String) msg.obj;
                    shopMarkdownView.loadMarkdown(sources);
                    break;
                default:
                    break;
            }
        }
    };

    class HtmlSourceBridge {
        @JavascriptInterface
        public void showSource(String html) {
            // Takes the text between the first "-wrap;\">" marker and the next "</pre>" as the
            // markdown source; if the page has no such marker, "暂无" is shown instead.
            String[] parts = html.split("-wrap;\">");
            String markdown = parts.length > 1 ? parts[1].split("</pre>")[0] : "暂无";

            // The markdown local is effectively final, which lets the anonymous thread capture it
            // and send it to messageHandler.
            new Thread() {
                public void run() {
                    // 通过message传递数据到main线程，更新ui等操作。
                    Message msg = new Message();
                    // This code must match the case in messageHandler, or the markdown is ignored.
                    msg.what = 0x123;
                    msg.obj = markdown;
                    messageHandler.sendMessage(msg);
                };
            }.start();
        }
    }

}
