/*
 * Shows a shopping cart as two lists, valid items and expired items, each driven by its own
 * CartAdapter over lists this activity owns. The presenter is registered through
 * LifecycleDispatcher and reloads the cart on every resume, then hands the result back through
 * renderCartData. The valid adapter reports edits, removals and checkbox changes through
 * cartListener, which recomputes the total and the selected count and keeps the select-all box in
 * step. Checkout opens the order screen directly when a cookie exists, or first goes to login with
 * request code 111.
 */
package com.evridex.datashopapp.activity.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.login.LoginActivity;
import com.evridex.datashopapp.adapter.CartAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.presenter.activity.ShoppingCartActivityPresenter;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.cart_all_cb) CheckBox cartAllCb;
    @BindView(R.id.cart_all_layout) LinearLayout cartAllLayout;
    @BindView(R.id.cart_total_price) TextView cartTotalPrice;
    @BindView(R.id.cart_go_application) TextView cartGoApplication;
    @BindView(R.id.shopping_null_layout) ConstraintLayout shoppingNullLayout;

    private LinearLayoutManager layoutManager;
    @BindView(R.id.expired_recyclerView) RecyclerView expiredRecyclerView;
    @BindView(R.id.expired_text) TextView expiredText;
    private CartAdapter cartAdapter;
    private CartAdapter expiredAdapter;
    /**
     * validItems and selectedMap are handed to cartAdapter at construction and invalidItems to
     * expiredAdapter, so renderCartData clears and refills these same instances rather than
     * replacing them.
     */
    private final List<CartListBean.ValidDTO> validItems = new ArrayList<>();
    private final List<CartListBean.ValidDTO> invalidItems = new ArrayList<>();
    /**
     * Keyed by row position; renderCartData puts one false entry per valid item.
     */
    private final HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    private final CartAdapter.CartActionListener cartListener = new CartAdapter.CartActionListener() {
        @Override
        public boolean onCartUpdate(ShopCartUpdateBean bean, int position, boolean success) {
            if (success) {
                validItems.get(position).setSpec_id(bean.getSpec_id());
                cartAdapter.notifyItemChanged(position);
            }
            boolean serviceResult = getPresenter().updateCartItem(bean);
            return success && serviceResult;
        }
        @Override
        public void onItemRemove(String cartId) {
            getPresenter().deleteCartItem(cartId);
        }
        @Override
        public void onSelectionChanged(boolean isChecked) {
            // The total is rebuilt from scratch on each call, kept as a string and summed through
            // ParseUtils.parseDouble. For example, checked rows with subtotals "10.5" and "2" go
            // "" to "10.5" to "12.5".
            totalPrice = "";
            int selectedCount = 0;
            HashMap<Integer, Boolean> checkedMap = cartAdapter.getCheckedMap();
            List<String> subtotalList = cartAdapter.getSubtotals();
            for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
                if (entry.getValue()) {
                    selectedCount++;
                    // A checked position beyond the subtotal list passes null to parseDouble.
                    String subtotal = entry.getKey() < subtotalList.size() ? subtotalList.get(entry.getKey()) : null;
                    totalPrice = ParseUtils.parseDouble(totalPrice) + ParseUtils.parseDouble(subtotal) + "";
                    // The checkout button is enabled and turned blue as soon as any checked entry
                    // is found.
                    cartGoApplication.setEnabled(true);
                    cartGoApplication.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_small));
                }
            }
            // The number of true checked flags is what selectedCount is compared against when
            // deciding the select-all state below.
            int checkedAllCount = 0;
            for (Boolean checkedFlag : cartAdapter.getCheckedFlags()) {
                if (Boolean.TRUE.equals(checkedFlag)) {
                    checkedAllCount ++;
                }
            }
            // allSelected is set before setChecked so the box's listener skips selectAll or
            // deselectAll. In the partial case, pendingCheckChange stops the box's uncheck from
            // clearing the rows the user still has checked.
            if (selectedCount == 0) {
                allSelected = false;
                cartAllCb.setChecked(false);
            } else if (selectedCount == checkedAllCount) {
                allSelected = true;
                cartAllCb.setChecked(true);
            } else {
                allSelected = false;
                pendingCheckChange = isChecked;
                cartAllCb.setChecked(false);
            }
            // No selection leaves the total as "", and checked rows that sum to zero give "0.0".
            // Either case greys out and disables the checkout button.
            if (TextUtils.isEmpty(totalPrice) || TextUtils.equals("0.0", totalPrice)) {
                cartGoApplication.setEnabled(false);
                cartGoApplication.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corner_small));
            }
            DialogUtils.setPriceText(context, cartTotalPrice, totalPrice, "");
            // The checkout button's label shows the number of checked rows.
            cartGoApplication.setText(selectedCount + "");
        }
    };
    /**
     * Expired items cannot be updated (false is always returned) and ignore selection; only
     * removal reaches the presenter.
     */
    private final CartAdapter.CartActionListener expiredListener = new CartAdapter.CartActionListener() {
        @Override
        public boolean onCartUpdate(ShopCartUpdateBean bean, int position, boolean success) {
            return false;
        }
        @Override
        public void onItemRemove(String cartId) {
            getPresenter().deleteCartItem(cartId);
        }
        @Override
        public void onSelectionChanged(boolean isChecked) {
        }
    };

    // Flags that keep the "select all" box from re-triggering selection when it is set programmatically
    private boolean allSelected = false;
    /**
     * Set only in the partial-selection branch of onSelectionChanged, and cleared by the next run
     * of the select-all listener.
     */
    private boolean pendingCheckChange;
    /**
     * Passed to the order screen as "price_count", so it must hold the latest sum from
     * onSelectionChanged.
     */
    private String totalPrice = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Registers the presenter before onCreate runs, so later lifecycle calls find it already
        // attached.
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_shopping_title));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("");
        setLeftNavigationIcon(R.mipmap.back);
    }

    @Override
    protected void initView() {
        // Each RecyclerView gets its own LinearLayoutManager. The field is overwritten at the
        // second assignment and ends up holding the expired list's manager.
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider_no_padding));
        // Adapters are created only once, so a repeated initView reuses them and their list
        // references.
        if (cartAdapter == null) {
            cartAdapter = new CartAdapter(context, validItems, selectedMap, cartListener, true);
        }
        recyclerview.setAdapter(cartAdapter);
        // Runs only for user-driven changes while allSelected is false. Checking selects every
        // row. Unchecking clears them unless the change came from a partial selection. Both flags
        // are then reset, so each suppresses one callback at most; the inner setChecked repeats
        // the current state and does not fire again.
        cartAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!allSelected) {
                    cartAllCb.setChecked(isChecked);
                    if (isChecked) {
                        selectAll();
                    } else {
                        if (!pendingCheckChange) {
                            deselectAll();
                        }
                    }
                }
                pendingCheckChange = false;
                allSelected = false;
            }
        });
        DialogUtils.setPriceText(context, cartTotalPrice, "", "");

        layoutManager = new LinearLayoutManager(this);
        expiredRecyclerView.setLayoutManager(layoutManager);
        expiredRecyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider_no_padding));
        if (expiredAdapter == null) {
            // No selection map and a false flag are passed for the expired list.
            expiredAdapter = new CartAdapter(context, invalidItems, null, expiredListener, false);
        }
        expiredRecyclerView.setAdapter(expiredAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started from the checkout button with code 111 that reports isLogin opens
        // the order screen, with the same extras as the direct path.
        if (resultCode == RESULT_OK && requestCode ==111) {
            boolean isLogin = data.getBooleanExtra("isLogin", false);
            if (isLogin) {
                startActivity(new Intent(context, GenerateListOrderActivity.class).putExtra("price_count", totalPrice).putExtra("select_map",  cartAdapter.getCheckedMap()));
            }
        }
    }

    @OnClick({R.id.cart_go_application, R.id.back_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                setResult(RESULT_OK, new Intent().putExtra("is_shop", true));
                finish();
                break;
            case R.id.cart_go_application:
                if (TextUtils.isEmpty(CookieUtils.getCookie(context))) {
                    startActivityForResult(new Intent(context, LoginActivity.class), 111);
                } else {
                    startActivity(new Intent(context, GenerateListOrderActivity.class).putExtra("price_count", totalPrice).putExtra("select_map",  cartAdapter.getCheckedMap()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        StatusBarUtils.setColor(this, Color.WHITE);
        ButterKnife.bind(this);
        initHead();
        initView();
        if (!TextUtils.isEmpty(CookieUtils.getCookie(context))) {
            getPresenter().loadAccount();
        }
    }

    @Override
    protected void onResume() {
        // The cart is fetched again on each resume, including after returning from the order
        // screen, and the select-all box is reset.
        super.onResume();
        getPresenter().loadCart();
        cartAllCb.setChecked(false);
    }

    public void deselectAll() {
        cartAdapter.cancelSelection();
    }

    public void selectAll() {
        cartAdapter.selectAll();
    }

    /**
     * Looks up the presenter attached to this activity. When none exists, it registers one by
     * class name and looks it up again, so repeated calls return the same instance.
     */
    public ShoppingCartActivityPresenter getPresenter() {
        ShoppingCartActivityPresenter presenter = (ShoppingCartActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.ShoppingCartActivityPresenter");
            presenter = (ShoppingCartActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * Clears the adapter's own lists and the shared lists, then refills them. Three valid items
     * give a selectedMap of {0:false, 1:false, 2:false}.
     */
    public void renderCartData(CartListBean response) {
        cartAdapter.clearLists();
        validItems.clear();
        invalidItems.clear();
        selectedMap.clear();
        if (response.getValid() != null && response.getValid().size() > 0) {
            cartAllCb.setVisibility(View.VISIBLE);
            shoppingNullLayout.setVisibility(View.GONE);
            cartAllCb.setChecked(false);
            validItems.addAll(response.getValid());
            for (int i = 0; i < validItems.size(); i++) {
                selectedMap.put(i, false);
            }
        } else {
            // The empty-cart layout is hidden only in the branch above. It is shown below only
            // when both lists are empty.
            cartAllCb.setVisibility(View.GONE);
        }
        cartAdapter.notifyDataSetChanged();
        if (response.getInvalid() != null && response.getInvalid().size() > 0) {
            expiredText.setVisibility(View.VISIBLE);
            expiredRecyclerView.setVisibility(View.VISIBLE);
            invalidItems.addAll(response.getInvalid());
        } else {
            expiredText.setVisibility(View.GONE);
            expiredRecyclerView.setVisibility(View.GONE);
        }
        expiredAdapter.notifyDataSetChanged();
        if (validItems.size() == 0 && invalidItems.size() == 0) {
            shoppingNullLayout.setVisibility(View.VISIBLE);
        }
    }
 }
