/*
 * Shows the cart items the user picked, collects a contact name and phone, and submits them as an
 * order through GenerateListOrderActivityPresenter. onCreate binds the views, then initHead reads
 * the balance, the total price and the selection map, and initView attaches the adapter before the
 * presenter loads the cart; showCartItems later fills the shared list from a CartListBean. Adapter
 * callbacks hand over the contact inputs and item actions, and the field picker's result (request
 * code 112) marks items in map2. submitOrder depends on showCartItems having created map2 and on
 * onContactChanged having supplied both EditTexts.
 */
package com.evridex.datashopapp.activity.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.GenerateListOrderAdapter;
import com.evridex.datashopapp.adapter.base.ListDividerDecoration;
import com.evridex.datashopapp.adapter.base.OnItemClickListener;
import com.evridex.datashopapp.bean.Node;
import com.evridex.datashopapp.bean.request.ApplyPart;
import com.evridex.datashopapp.bean.request.ShopCarts;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.presenter.activity.GenerateListOrderActivityPresenter;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.SearchHistoryManager;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;
import com.renvolia.videoplay.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GenerateListOrderActivity extends BaseActivity {
    @BindView(R.id.shop_apply_btn)
    TextView shopApplyBtn;
    /**
     * Last node list returned by ShopApplyFieldsActivity; kept only until it is copied into the
     * matching cart.
     */
    private List<Node> arrayList;
    @BindView(R.id.generate_recycler)
    RecyclerView generateRecycler;
    /**
     * Selection map from the "select_map" extra; each key indexes the loaded valid list and a true
     * value means that item is ordered.
     */
    private HashMap<Integer, Boolean> map;
    /**
     * Total price text from the "price_count" extra; it is shown in applyTotalPrice, and
     * submitOrder refuses to send while it is empty.
     */
    private String priceCount = "";
    /**
     * The same list instance is handed to the adapter in initView, so clearing or adding here and
     * then notifying refreshes the screen.
     */
    private final List<CartListBean.ValidDTO> cartListBeans = new ArrayList<>();
    /**
     * These hold the EditText references from the adapter rather than their text, so submitOrder
     * reads whatever is typed at the moment of submission.
     */
    private EditText etContactNameValue;
    private EditText etContactPhoneValue;
    private GenerateListOrderAdapter adapter;
    @BindView(R.id.apply_total_price)
    TextView applyTotalPrice;
    /**
     * Maps a position in cartListBeans to whether its fields have been chosen; only positions that
     * need fields are present.
     */
    private Map<Integer, Boolean> map2;

    {
        new OnItemClickListener() {
            @Override
            public void onItemClick(String childId, int position) {
                if (TextUtils.equals("102", childId)) {
                    Intent intent = new Intent((Context) context, ShopApplyFieldsActivity.class).putExtra("apply_fields"
                            , cartListBeans.get(position).getService().getRes_fields()).putExtra("my_pos", position);
                    startActivityForResult(intent, 112);
                } else if (TextUtils.equals("103", childId)) {
                    updateSubmitButton(position);
                } else if (TextUtils.equals("104", childId)) {
                    contactService();
                }
            }
        };
    }

    /**
     * Passed to the adapter in initView; it is how the adapter's rows reach the contact inputs,
     * the field picker and the submit button.
     */
    private final GenerateListOrderAdapter.OnOrderActionListener listListItemClickListener = new GenerateListOrderAdapter.OnOrderActionListener() {

        @Override
        public void onContactChanged(EditText contactName, EditText contactPhone) {
            etContactNameValue = contactName;
            etContactPhoneValue = contactPhone;
        }

        // "102" opens the field picker, "103" toggles the submit button, "104" shows the payment dialog
        @Override
        public void onItemAction(String childId, int position) {
            if (TextUtils.equals("102", childId)) {
                // my_pos travels to the picker and back, so onActivityResult knows which cart to
                // update.
                Intent intent = new Intent((Context) context, ShopApplyFieldsActivity.class).putExtra(
                        "apply_fields", cartListBeans.get(position).getService().getRes_fields()).putExtra("my_pos",
                        position);
                startActivityForResult(intent, 112);
            } else if (TextUtils.equals("103", childId)) {
                updateSubmitButton(position);
            } else if (TextUtils.equals("104", childId)) {
                contactService();
            }
        }
    };
    private String balance;


    /**
     * Checks run in order and stop at the first failure with a toast: non-empty carts, contact
     * name, contact phone, phone format, fields chosen for every map2 entry, then a non-empty
     * price.
     */
    private void submitOrder() {
        List<ShopCarts> carts = adapter.getCarts();
        if (carts == null || adapter.getCarts().size() < 1) {
            ToastUtil.showToast(context, "");
            return;
        }
        if (TextUtils.isEmpty(etContactNameValue.getText().toString())) {
            ToastUtil.showToast(context, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(etContactPhoneValue.getText().toString())) {
            ToastUtil.showToast(context, "请输入联系人手机号");
            return;
        }
        // A number of seven characters is rejected here even when isPhoneNumberValid accepts it.
        if (!StringUtil.isPhoneNumberValid(etContactPhoneValue.getText().toString())
                || etContactPhoneValue.getText().toString().length() < 8) {
            ToastUtil.showToast(context, "请输入正确的手机号格式");
            return;
        }
        // every item that needs fields must have had them chosen
        if (map2.size() > 0) {
            // With map2 {0:true, 2:false}, the loop hits the false entry, so the prompt is shown
            // and nothing is sent.
            boolean isCheck = true;
            for (Map.Entry<Integer, Boolean> booleanEntry : map2.entrySet()) {
                if (!booleanEntry.getValue()) {
                    isCheck = false;
                    break;
                }
            }

            if (!isCheck) {
                ToastUtil.showToast(context, "请选择所需参数");
                return;
            }
        }
        if (TextUtils.isEmpty(priceCount)) {
            ToastUtil.showToast(context, "");
            return;
        }
        // Only the contact is set on ApplyPart; the carts, with any field lists from the picker,
        // are passed alongside it.
        ApplyPart applyPart = new ApplyPart();
        applyPart.setO_mobile(etContactPhoneValue.getText().toString());
        applyPart.setO_name(etContactNameValue.getText().toString());
        List<ShopCarts> carts2 = adapter.getCarts();
        getPresenter().applyCart(applyPart,carts2);
    }

    @SuppressLint("")
    private void contactService() {
        // Shows the balance read in initHead, which is an empty string when nothing is stored
        // under "account_balance".
        DialogUtils.showPaymentDialog(context, balance);
    }

    /**
     * The argument acts as a flag: 1 turns the button green and enables it, and any other value
     * greys it out and disables it.
     */
    private void updateSubmitButton(int position) {
        if (position == 1) {
            shopApplyBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_15_green));
            shopApplyBtn.setEnabled(true);
        } else {
            shopApplyBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_disbale_ff848484));
            shopApplyBtn.setEnabled(false);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The first getPresenter call registers the presenter, so it already exists before
        // onCreate uses it.
        getPresenter();
    }

    @Override
    protected void initHead() {
        balance =  SearchHistoryManager.getInstance(context).get("account_balance", "");
        priceCount = getIntent().getStringExtra("price_count");
        // The extra must be a HashMap<Integer, Boolean>, or the cast fails.
        map =(HashMap<Integer, Boolean> )  getIntent().getSerializableExtra("select_map");
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("");
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        generateRecycler.setLayoutManager(layoutManager2);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(context,
                1, R.drawable.list_divider_f0f0f0);
        generateRecycler.addItemDecoration(listDividerDecoration);

        // The adapter receives the callback listener that feeds the contact inputs and item
        // actions back into this activity.
        adapter = new GenerateListOrderAdapter(context, cartListBeans, listListItemClickListener);

        // The footer and header are added before the adapter is attached to the RecyclerView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_generate_list_item_2, null);
        adapter.addFooter(view);

        View view2 = LayoutInflater.from(this).inflate(R.layout.activity_generate_list_item, null);
        adapter.addHeader(view2);
        generateRecycler.setAdapter(adapter);

        // Writes the price passed in by the previous screen into the total price view.
        DialogUtils.setPriceText(context, applyTotalPrice, priceCount, "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the carts and map2 unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 112) {
                arrayList = (List<Node>) data.getSerializableExtra("tree_bean");
                int pos = data.getIntExtra("my_pos", -1);
                // An empty selection or a missing my_pos is ignored; pos indexes both the
                // adapter's carts and cartListBeans.
                if (arrayList.size() > 0 && pos != -1) {
                    adapter.getCarts().get(pos).setApply_fields(arrayList);
                    cartListBeans.get(pos).setSelect(true);
                    // the list has a header, so items are shifted by one
                    adapter.notifyItemChanged(pos + 1);
                    // Setting true here is what lets submitOrder's field check pass for this item.
                    map2.put(pos, true);
                }

            }

        }
    }


    @OnClick({R.id.shop_apply_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shop_apply_btn) {
            submitOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding must come before initHead
        // and initView use the views; the cart loads only once the adapter exists.
        setContentView(R.layout.activity_generate_list);
        StatusBarUtils.setStatusBarColor(this, -1);
        ButterKnife.bind(this);
        initHead();
        initView();
        getPresenter().loadCart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDialog();
    }

    /**
     * Looks up the presenter attached to this activity; if there is none, it registers one by
     * class name and looks it up again, so later calls find the registered instance.
     */
    public GenerateListOrderActivityPresenter getPresenter() {
        GenerateListOrderActivityPresenter presenter =
                (GenerateListOrderActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this,
                    "com.evridex.datashopapp.presenter.activity.GenerateListOrderActivityPresenter");
            presenter = (GenerateListOrderActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * An empty or missing valid list leaves the screen as it was. Otherwise, map entries with a
     * true value pick items from data.getValid() by key. For example, map {0:true, 1:false,
     * 3:true}, where item 3 is of type 36, yields [item0, item3] and map2 {1:false}.
     */
    public void showCartItems(CartListBean data) {
        if (data.getValid() != null && data.getValid().size() > 0) {
            // map2 is replaced on each call, so field choices made before a reload are dropped.
            map2 = new HashMap<>();
            Set<Map.Entry<Integer, Boolean>> entrySet = map.entrySet();
            cartListBeans.clear();
            List<CartListBean.ValidDTO> itemBeans = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> ss : entrySet) {
                if (ss.getValue()) {
                    CartListBean.ValidDTO s = data.getValid().get(ss.getKey());
                    // services of type 36 need their fields chosen before ordering; keyed by the
                    // item's place in this list, as the field picker reports it
                    if (s.getService() != null && s.getService().getData_service_type1() == 36) {
                        map2.put(itemBeans.size(), false);
                    }
                    itemBeans.add(s);
                }
            }
            cartListBeans.addAll(itemBeans);
            adapter.notifyDataSetChanged();
        }

    }
}
