/*
 * Shows a paged, filterable list of shop services and opens the detail screen for a tapped row.
 * initView reads the filter values from the launching Intent. initRequestParams turns those
 * values, plus the selected sort tab, into parameters for the base list's request, and
 * bindItemData fills each row. Selecting a tab sets orderBy and calls fresh() to reload with the
 * new sort. transfromList then pulls the row list out of each response.
 */
package com.evridex.datashopapp.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.bean.response.ShopListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.ListRefreshActivity;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;
import java.util.Map;

public class ShopListActivity extends ListRefreshActivity<ShopListBean, ShopListBean.ShopListItem>
    implements TabLayout.OnTabSelectedListener {
  /**
   * Sort code sent as orderBy. It is set from where the selected tab's title sits in tabTitles: 0,
   * 1 or 2 for the first three titles, and 3 for any later one.
   */
  private int orderBy = 0;
  private int serviceType1 = 0;
  /**
   * Filter strings taken from the Intent. An empty or null value means the parameter is left out
   * of the request.
   */
  private String serviceType2s = "";
  private String organizeIds = "";
  private String dataDomains = "";
  private String industries = "";

  private String[] tabTitles;
  private String productTypeName;
  /**
   * These row fields are rebound on every bindItemData call, so they always point at the row bound
   * most recently.
   */
  @BindView(R.id.product_image)
  ImageView productImage;
  @BindView(R.id.product_title)
  TextView productTitle;
  @BindView(R.id.product_shared)
  ImageView productShared;
  @BindView(R.id.product_type)
  TextView productType;
  @BindView(R.id.product_service)
  TextView productService;
  @BindView(R.id.product_used)
  TextView productUsed;
  @BindView(R.id.product_unit)
  TextView productUnit;

  /**
   * initView runs first, so the Intent filters are read before the tabs are built. The tab mode is
   * fixed for up to six tabs and scrollable beyond that, so 4 titles give fixed tabs and 8 give
   * scrollable ones. The status bar is set to opaque white.
   */
  @Override protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
    super.onFragmentViewCreated(view, savedInstanceState);
    initView();
    tabTitles = context.getResources().getStringArray(R.array.filter_shop_title);
    StatusBarUtils.setStatusBarColor(this, 0xffffffff);
    TabLayout tabLayout = getTabLayout();
    tabLayout.setVisibility(View.VISIBLE);
    getViewLayout().setVisibility(View.GONE);
    tabLayout.removeAllTabs();
    tabLayout.removeOnTabSelectedListener(this);
    tabLayout.addOnTabSelectedListener(this);
    for (int i = 0; i < tabTitles.length; i++) {
      tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
    }
    tabLayout.setTabMode(tabLayout.getTabCount() <= 6 ?
        TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    // The position indexes straight into the loaded list, and the item id is passed to
    // ShopDetailsActivity as the string extra shop_id.
    getListView().setOnItemClickListener((parent, view1, position, id) -> {
      ShopListBean.ShopListItem item = getmList().get(position);
      startActivity(new Intent(ShopListActivity.this.context, ShopDetailsActivity.class)
          .putExtra("shop_id", item.getId() + ""));
    });
  }

  /**
   * Paging, is_app, serviceType1 and orderBy are always sent; each filter is sent only when
   * non-empty. For example, with only industries set, the map gains industries but not
   * serviceType2s, organizeIds or dataDomains. TextUtils.isEmpty treats null as empty, which
   * covers extras missing from the Intent.
   */
  @Override protected void initRequestParams(Map params) {
    params.put("size", getmRow() + "");
    params.put("page", super.getmPage() + "");
    params.put("is_app", "1");
    params.put("serviceType1", serviceType1 + "");
    if(!TextUtils.isEmpty(serviceType2s)) {
      params.put("serviceType2s", serviceType2s);
    }
    if(!TextUtils.isEmpty(organizeIds)) {
      params.put("organizeIds", organizeIds);
    }
    if(!TextUtils.isEmpty(dataDomains)) {
      params.put("dataDomains", dataDomains);
    }
    if(!TextUtils.isEmpty(industries)) {
      params.put("industries", industries);
    }
    params.put("orderBy", orderBy + "");
  }

  /**
   * The title text is set only when product_type was supplied; otherwise the center view keeps its
   * text. The cart icon launches ShoppingCartActivity for a result and is then passed to
   * ActivityUtils.hideForNonAdmin.
   */
  @Override protected void initHead() {
    getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bar_layout_shape));
    getCenterTextView().setTextColor(0xff000000);
    if(!TextUtils.isEmpty(productTypeName)) {
      getCenterTextView().setText(productTypeName);
    }
    setLeftNavigationIcon(R.mipmap.back_img_gray);
    ImageView rightIcons = new ImageView(this);
    rightIcons.setPadding(0, 0, 30, 0);
    addRightView(rightIcons);
    rightIcons.setImageDrawable(getResources().getDrawable(R.mipmap.ico_cart));
    rightIcons.setOnClickListener(v -> ActivityUtils.launchForResult(this, ShoppingCartActivity.class));
    ActivityUtils.hideForNonAdmin(rightIcons);
  }

  /**
   * Filter extras are read before super.initView so they are in place when the base class
   * initialises.
   */
  @Override protected void initView() {
    productTypeName = getIntent().getStringExtra("product_type");
    getIntent().getIntExtra("search_type", 0);
    serviceType1 = getIntent().getIntExtra("service_type", 0);
    serviceType2s = getIntent().getStringExtra("serviceType2s");
    organizeIds = getIntent().getStringExtra("organizations");
    dataDomains = getIntent().getStringExtra("dataDomains");
    industries = getIntent().getStringExtra("industries");
    super.initView();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) { }

  @Override public void onTabReselected(TabLayout.Tab tab) { }

  /**
   * Finds the selected tab by its title text, not its index, and reloads through fresh() so the
   * next request carries the new orderBy.
   */
  @Override public void onTabSelected(TabLayout.Tab tab) {
    if(TextUtils.equals(tab.getText(), tabTitles[0])) {
      orderBy = 0;
    } else if(TextUtils.equals(tab.getText(), tabTitles[1])) {
      orderBy = 1;
    } else if(TextUtils.equals(tab.getText(), tabTitles[2])) {
      orderBy = 2;
    } else {
      orderBy = 3;
    }
    fresh();
  }

  /**
   * ButterKnife.bind must come first, because it points the row fields at this convertView before
   * they are written.
   */
  @Override protected void bindItemData(ViewHolder vh, ShopListBean.ShopListItem item, int p) {
    ButterKnife.bind(this, vh.getConvertView());
    productTitle.setText(item.getName());
    productUsed.setText("获取" + item.getApply_num() + "次");
    productService.setText(item.getScore());
    productUnit.setText(item.getOrganization_name());
    // The type label joins names with slashes and needs type1 to show anything. Names A, B and C
    // give A/B/C, an empty type2 gives A/C, and an empty type1 gives an empty label.
    StringBuffer sb = new StringBuffer();
    if(!TextUtils.isEmpty(item.getData_service_type1_name())) {
      sb.append(item.getData_service_type1_name());
      if(!TextUtils.isEmpty(item.getData_service_type2_name())) {
        sb.append("/" + item.getData_service_type2_name());
      }
      if(!TextUtils.isEmpty(item.getData_service_type3_name())) {
        sb.append("/" + item.getData_service_type3_name());
      }
    }
    productType.setText(sb);
    // Openness values 1, 2 and 3 each pick an icon. Any other value clears the image view.
    switch(item.getOpenness()) {
      case 1:
        productShared.setImageDrawable(getResources().getDrawable(R.mipmap.rect_green_45));
        break;
      case 2:
        productShared.setImageDrawable(getResources().getDrawable(R.mipmap.rect_blue_45));
        break;
      case 3:
        productShared.setImageDrawable(getResources().getDrawable(R.mipmap.rect_red_45));
        break;
      default:
        productShared.setImageDrawable(null);
        break;
    }
    // The cover path is appended to ApiUrls.backupBaseUrl, and the configured builder is finally
    // applied to productImage.
    DrawableTypeRequest<String> builder = Glide.with(context).load(ApiUrls.backupBaseUrl + item.getCover());
    builder.placeholder(com.renvolia.R.drawable.placeholder);
    builder.thumbnail(0.2f);
    builder.crossFade();
    builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
    builder.error(R.mipmap.bg_2020color_10_ffffff);
    builder.into(productImage);
  }

  @Override protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
    return getConfig(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/dataShop/list", R.layout.item_shop, ShopListBean.class, true);
  }

  /**
   * Returns null when the response carries no data, which leaves the empty case to the base class.
   */
  @Override protected List transfromList(Response<ShopListBean> response) {
    ShopListBean data = response.getData();
    if(data != null) {
      return data.getList();
    }
    return null;
  }

  @Override protected void onStart() {
    super.onStart();
  }
}
