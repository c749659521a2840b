/*
 * Runs a product search over the data-shop list endpoint. A history panel shows while the search
 * box is empty, and a results list shows after a search. A keyword from the keyboard's search key
 * or a tapped history entry is saved through SearchHistoryManager and stored in serviceName, then
 * fresh() reloads the list. initRequestParams sends that keyword with the paging values of the
 * ListRefreshActivity base. bindItemData rebinds the activity's annotated fields to each row view
 * before filling them, and a row tap opens the shop's detail screen.
 */
package com.evridex.datashopapp.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.datashopapp.activity.cart.ShoppingCartActivity;
import com.evridex.datashopapp.bean.response.ShopListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.ActivityUtils;
import com.evridex.datashopapp.utils.KeyboardUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.utils.SearchHistoryManager;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.ClearEditText;
import com.evridex.datashopapp.views.ListRefreshActivity;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.datashopapp.views.ZFlowLayout;
import com.evridex.okhttp.callback.Response;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;
import java.util.Map;

public class ShopSearchActivity extends ListRefreshActivity<ShopListBean, ShopListBean.ShopListItem>
		implements View.OnClickListener {
	/**
	 * These fields are bound to a row view in bindItemData, not to the activity layout, so they
	 * point only at the row currently being bound.
	 */
	@BindView(R.id.productImage)
	ImageView productImage;
	@BindView(R.id.productTitle)
	TextView productTitle;
	@BindView(R.id.productShared)
	ImageView productShared;
	@BindView(R.id.productType)
	TextView productType;
	@BindView(R.id.productService)
	TextView productService;
	@BindView(R.id.productUsed)
	TextView productUsed;
	@BindView(R.id.productUnit)
	TextView productUnit;

	private ClearEditText searchEditText;
	private String productTypeName;
	private RelativeLayout historyLayout;
	private ZFlowLayout historyFlowLayout;
	private TextView clearHistoryView;
	private ImageView cartButton;
	private String keyword;
	/**
	 * Sent as the serviceName request parameter; this default is used until a search or a history
	 * tap replaces it.
	 */
	private String serviceName = "训练";

	@Override
	protected void initHead() {
		getCenterTextView().setTextColor(Color.BLACK);
		if (!TextUtils.isEmpty(productTypeName))
			getCenterTextView().setText(productTypeName);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.white));
		setLeftNavigationIcon(R.drawable.back_black);

		Button rightButton = getRightButton1();
		rightButton.setBackground(getResources().getDrawable(R.drawable.plus));
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, DevelopmentActivity.class));
			}
		});
		ActivityUtils.hideForNonAdmin(rightButton);
	}

	@Override
	protected void initRequestParams(Map params) {
		params.put("size", getmRow() + "");
		params.put("page", super.getmPage() + "");
		params.put("is_app", "1");
		params.put("serviceName", serviceName);
	}

	@Override
	protected void initView() {
		// Read before super.initView() so the value is already set when the base setup runs.
		productTypeName = getIntent().getStringExtra("product_type");
		super.initView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears the stored history, then re-renders so the flow layout empties at once.
		case R.id.clear:
			SearchHistoryManager.getInstance(this).clearSearchHistory(this);
			renderHistory();
			break;
		case R.id.shopping_cart:
			ActivityUtils.launchForResult(this, ShoppingCartActivity.class);
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onFragmentViewCreated(View view, Bundle savedInstanceState) {
		super.onFragmentViewCreated(view, savedInstanceState);

		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		HorizontalScrollView tabLayout = getTabLayout();
		// Hides the right button, the tabs and the results area; the history panel is shown
		// instead until a search runs.
		getRightButton1().setVisibility(View.GONE);
		tabLayout.setVisibility(View.GONE);
		getRootLayout().setVisibility(View.GONE);

		searchEditText = (ClearEditText) getViewLayout().findViewById(R.id.edittext);
		cartButton = (ImageView) getViewLayout().findViewById(R.id.shopping_cart);
		// The cart button shows the plus drawable but opens ShoppingCartActivity for a result.
		cartButton.setImageDrawable(getResources().getDrawable(R.drawable.plus));
		cartButton.setOnClickListener(this);

		historyLayout = getZFlowLayout();
		clearHistoryView = (TextView) historyLayout.findViewById(R.id.clear);
		clearHistoryView.setOnClickListener(this);
		historyFlowLayout = (ZFlowLayout) historyLayout.findViewById(R.id.historyFlowLayout);
		historyLayout.setVisibility(View.VISIBLE);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only a fully empty box switches back to history; typing alone never brings the
				// results back.
				if (s.length() < 1) {
					historyLayout.setVisibility(View.VISIBLE);
					getRootLayout().setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search action is consumed even when the box is empty, in which case nothing
				// is saved or requested.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					keyword = searchEditText.getText().toString();
					if (!TextUtils.isEmpty(keyword)) {
						SearchHistoryManager.getInstance(ShopSearchActivity.this).addSearchHistory(searchEditText.getText().toString(), ShopSearchActivity.this);

						historyLayout.setVisibility(View.GONE);
						getRootLayout().setVisibility(View.VISIBLE);
						// The keyword becomes the serviceName parameter, and fresh() reloads the
						// list with it.
						serviceName = searchEditText.getText().toString();
						fresh();
					}
					return true;
				}
				return false;
			}
		});

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position indexes the base list directly, and the shop id is sent as a
				// string extra.
				ShopListBean.ShopListItem shopListItem = getmList().get(position);

				startActivity(new Intent(context, ShopDetailsActivity.class)
						.putExtra("shop_id", shopListItem.getId() + ""));
			}
		});

		renderHistory();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected ShopRefreshFragment.RefreshConfig refreshViewConfig() {
		ShopRefreshFragment.RefreshConfig config = getConfig(ApiUrls.baseUrl + "/apaas/serviceapp/v3/servicemarket/dataShop/list",
				R.layout.layout_shop_search_item, ShopListBean.class);
		return config;
	}

	@Override
	protected List<ShopListBean.ShopListItem> transfromList(Response<ShopListBean> response) {
		ShopListBean shopListBean = response.getData();
		if (shopListBean != null && shopListBean.getList() != null) {
			String ss = shopListBean.getList().size() + "";
			return shopListBean.getList();
		}
		return null;
	}

	/**
	 * Rebuilds the history chips from the stored array; every chip shares one params object with a
	 * 10-pixel margin on each side.
	 */
	private void renderHistory() {
		final String[] histories = SearchHistoryManager.getInstance(this).getSearchHistory(this);

		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 10);
		historyFlowLayout.removeAllViews();

		for (int i = 0; i < histories.length; i++) {
			// The first empty entry ends the loop, so entries after it are not shown.
			if (TextUtils.isEmpty(histories[i])) {
				return;
			}

			final View view = getLayoutInflater().inflate(R.layout.history_item, null);
			TextView tv = (TextView) view.findViewById(R.id.text);
			tv.setText(histories[i]);
			historyFlowLayout.addView(view, lp);

			final int index = i;
			// Each listener keeps the array and index from this render, so a tap always uses the
			// text shown on its chip.
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hides the keyboard, puts the entry in the box with the cursor at its end,
					// saves it to history again, shows results and reloads with it as serviceName.
					if (KeyboardUtils.isKeyboardShown(ShopSearchActivity.this))
						KeyboardUtils.hideKeyboard(ShopSearchActivity.this);
					searchEditText.setText(histories[index]);
					searchEditText.setSelection(histories[index].length());
					if (!TextUtils.isEmpty(histories[index])) {
						SearchHistoryManager.getInstance(ShopSearchActivity.this).addSearchHistory(searchEditText.getText().toString(), ShopSearchActivity.this);
					}
					historyLayout.setVisibility(View.GONE);
					getRootLayout().setVisibility(View.VISIBLE);
					serviceName = histories[index];
					fresh();
				}
			});
		}
	}

	@Override
	protected void bindItemData(ViewHolder holder, ShopListBean.ShopListItem item, int position) {
		// From here every bound field belongs to the row view of this position.
		ButterKnife.bind(this, holder.getConvertView());
		
		productTitle.setText(item.getName());
		productUsed.setText("获取" + item.getApply_num() + "次");
		productService.setText(item.getScore());
		productUnit.setText(item.getOrganization_name());

		// Joins type names with "/" only when the first name is non-empty: for "A", empty, "C" the
		// text is "A/C", and an empty first name leaves it blank even if the others are set.
		StringBuffer types = new StringBuffer();
		if (!TextUtils.isEmpty(item.getData_service_type1_name())) {
			types.append(item.getData_service_type1_name());
			if (!TextUtils.isEmpty(item.getData_service_type2_name()))
				types.append("/" + item.getData_service_type2_name());
			if (!TextUtils.isEmpty(item.getData_service_type3_name()))
				types.append("/" + item.getData_service_type3_name());
		}

		productType.setText(types);

		// Openness values 1–3 pick an icon. Any other value clears the image.
		switch (item.getOpenness()) {
		case 1:
			productShared.setImageDrawable(getResources().getDrawable(R.drawable.recommendation_icon));
			break;
		case 2:
			productShared.setImageDrawable(getResources().getDrawable(R.drawable.help_icon));
			break;
		case 3:
			productShared.setImageDrawable(getResources().getDrawable(R.drawable.foreground_icon));
			break;
		default:
			productShared.setImageDrawable(null);
			break;
		}

		// The cover URL is backupBaseUrl plus the item's cover path. Glide shows the placeholder
		// while loading, then a 0.2-size thumbnail, and cross-fades in the rounded image. It falls
		// back to bg_null_shop on failure.
		DrawableTypeRequest<String> requestBuilder = Glide.with(context)
				.load(ApiUrls.backupBaseUrl + item.getCover());
		requestBuilder.placeholder(R.drawable.placeholder);
		requestBuilder.thumbnail(0.2f);
		requestBuilder.crossFade();
		requestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(this)});
		requestBuilder.error(R.drawable.bg_null_shop);
		requestBuilder.into(productImage);
	}
}
