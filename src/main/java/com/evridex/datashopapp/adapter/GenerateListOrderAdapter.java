/*
 * Shows cart items in a RecyclerView, with an optional contact header and an optional footer
 * action. While rows are bound, it builds a parallel list of ShopCarts request entries. When a
 * header exists, item rows sit one position later than their item index, and the footer always
 * takes the last position. Each item row writes its entry into carts at its item index on every
 * bind and again after each scene edit, reading duration and scene from its own views. The header
 * and footer report user input through OnOrderActionListener with string codes, and getCarts
 * returns the same list the rows write into.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.datashopapp.adapter.base.BaseViewHolder;
import com.evridex.datashopapp.bean.request.ShopCarts;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.DataShopPrefs;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.views.ParseUtils;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public class GenerateListOrderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Filled during binding. An entry is appended while carts has no entry at the item's index,
     * and after that the entry at the item's index is replaced.
     */
    private final List<ShopCarts> carts = new ArrayList<>();
    /**
     * One listener is shared by all three holder types, each of which receives it through its
     * constructor.
     */
    private final OnOrderActionListener listener;
    /**
     * Kept as passed. getItemCount treats null as empty, but onBindViewHolder indexes it for every
     * position that is neither the header nor the footer.
     */
    private final List<CartListBean.ValidDTO> items;

    private final Context context;
    /**
     * Set only through addFooter, which refuses a second one. While it is non-null, one extra
     * position is added at the end.
     */
    private View footerView;
    /**
     * Set only through addHeader. While it is non-null, position 0 is the header and items shift
     * down by one.
     */
    private View headerView;


    private boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 items, a header and a footer, the count is 5, with the header at 0,
        // items at 1 to 3 and the footer at 4.
        int count = items == null ? 0 : items.size();
        if (footerView != null) {
            count++;
        }
        if (headerView != null) {
            count++;
        }

        return count;
    }


    public GenerateListOrderAdapter(Context context, List<CartListBean.ValidDTO> items, OnOrderActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // The header test runs before the footer test. onCreateViewHolder matches the codes 1001,
        // 1002 and 1000 to pick the holder class.
        if (isHeaderPosition(position)) {
            return 1001;
        }
        if (isFooterPosition(position)) {
            return 1002;
        }
        return 1000;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            GenerateHeaderViewHolder generateHeaderViewHolder = (GenerateHeaderViewHolder) holder;
            generateHeaderViewHolder.bind(null, position);
        } else if (isFooterPosition(position)) {
            GenerateFooterViewHolder generateFooterViewHolder = (GenerateFooterViewHolder) holder;
            generateFooterViewHolder.bind(null, position);
        } else {
            // Example: with a header, adapter position 3 becomes item index 2. The row holder
            // receives that item index, which is also its index into carts.
            if (hasHeader()) {
                position -= 1;
            }
            GenerateListOrderViewHolder generateListOrderViewHolder = (GenerateListOrderViewHolder) holder;
            CartListBean.ValidDTO cartsBean = items.get(position);
            generateListOrderViewHolder.bind(cartsBean, position);
        }
    }


    /**
     * Row holder for one cart item. It shows either the application or the service details, keeps
     * the scene text and the cart entry in step, and reports clicks on the JSON layout.
     */
    public class GenerateListOrderViewHolder extends BaseViewHolder<CartListBean.ValidDTO> {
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
        @BindView(R.id.product_unit)
        TextView productUnit;
        @BindView(R.id.product_used)
        TextView productUsed;
        @BindView(R.id.apply_specification)
        TextView applySpecification;
        @BindView(R.id.apply_plus)
        TextView applyPlus;
        @BindView(R.id.apply_price)
        TextView applyPrice;
        @BindView(R.id.apply_less)
        TextView applyLess;
        @BindView(R.id.pay_layout)
        LinearLayout payLayout;
        @BindView(R.id.apply_long_time)
        TextView applyLongTime;
        @BindView(R.id.shop_apply_json_text)
        TextView shopApplyJsonText;
        @BindView(R.id.shop_apply_json_layout)
        RelativeLayout shopApplyJsonLayout;
        @BindView(R.id.apply_scenes_et)
        EditText applyScenesEt;
        private final Context context;
        private final OnOrderActionListener listener;
        /**
         * Holds the watcher attached by the most recent bind, so the next bind on this recycled
         * view can detach it before attaching a new one.
         */
        private TextWatcher scenesWatcher;

        public GenerateListOrderViewHolder(Context context, View view, int viewType, OnOrderActionListener listener) {
            super(view, viewType);
            this.context = context;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CartListBean.ValidDTO item, int position) {
            // Detached before setText below. Otherwise restoring the saved scene would fire the
            // previous item's watcher and rewrite that item's entry with this item's views.
            if (scenesWatcher != null) {
                applyScenesEt.removeTextChangedListener(scenesWatcher);
            }
            // The scene text comes from this item's cart entry, or is empty before it has one.
            ShopCarts savedCart = position < carts.size() ? carts.get(position) : null;
            applyScenesEt.setText(savedCart == null ? "" : savedCart.getScene());

            // The branch below fills these three values, and they decide the specification text
            // after it. With no match, priceValue stays null and countPrice stays 0.
            boolean hasPackage = false;
            String priceValue = null;
            int countPrice = 0;
            // An item with no service is shown from getApplication(). Its price comes straight
            // from the application, and hasPackage stays false.
            if (item.getService() == null) {
                shopApplyJsonLayout.setVisibility(View.GONE);
                productTitle.setText(item.getApplication().getApp_name());   //产品名称
                productUsed.setVisibility(View.GONE);    //产品被申请次数
                productService.setVisibility(View.GONE);
                productUnit.setText(item.getApplication().getOrg_name());   //数据提供方
                productType.setText(item.getApplication().getType_name());
                productShared.setVisibility(View.GONE);
                // The image URL is ApiUrls.backupBaseUrl joined with the logo path. A placeholder
                // shows while loading and a 0.2-scale thumbnail shows first; rounded corners are
                // applied, and a fixed image replaces the logo if loading fails.
                DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context)
                        .load(ApiUrls.backupBaseUrl + item.getApplication().getLogo());
                imageRequestBuilder.placeholder(R.drawable.placeholder);
                imageRequestBuilder.thumbnail(0.2f);
                imageRequestBuilder.crossFade();
                imageRequestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
                imageRequestBuilder.error(R.drawable.error_load_image);
                imageRequestBuilder.into(productImage);
                priceValue = item.getApplication().getPrice();
            } else {
                productShared.setVisibility(View.VISIBLE);
                // The JSON selection layout is shown only when data_service_type1 equals 36.
                if (item.getService().getData_service_type1() == 36) {
                    shopApplyJsonLayout.setVisibility(View.VISIBLE);
                } else {
                    shopApplyJsonLayout.setVisibility(View.GONE);
                }
                // The label is only set for a selected item. For other items the view keeps the
                // text it already holds.
                if (item.isSelect()) {
                    shopApplyJsonText.setText("已选");
                }
                productTitle.setText(item.getService().getName());   //产品名称
                productUsed.setVisibility(View.GONE);    //产品被申请次数
                productService.setVisibility(View.GONE);
                productUnit.setText(item.getService().getOrganization_name());   //数据提供方
                // Example: type names "A", "B" and empty give "A/B". An empty first name leaves
                // the text empty even when the second and third names are set.
                StringBuffer product_type = new StringBuffer();
                if (!TextUtils.isEmpty(item.getService().getData_service_type1_name())) {
                    product_type.append(item.getService().getData_service_type1_name());
                    if (!TextUtils.isEmpty(item.getService().getData_service_type2_name()))
                        product_type.append("/" + item.getService().getData_service_type2_name());
                    if (!TextUtils.isEmpty(item.getService().getData_service_type3_name()))
                        product_type.append("/" + item.getService().getData_service_type3_name());
                }
                productType.setText(product_type);
                // Openness 1, 2 and 3 each pick an icon. Any other value clears the image.
                switch (item.getService().getOpenness()) {
                    case 1:
                        productShared.setImageDrawable(context.getResources().getDrawable(R.drawable.public_openness));
                        break;
                    case 2:
                        productShared.setImageDrawable(context.getResources().getDrawable(R.drawable.secrecy));
                        break;
                    case 3:
                        productShared.setImageDrawable(context.getResources().getDrawable(R.drawable.group_openness));
                        break;
                    default:
                        productShared.setImageDrawable(null);
                        break;
                }
                DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context)
                        .load(ApiUrls.backupBaseUrl + item.getService().getCover());
                imageRequestBuilder.placeholder(R.drawable.placeholder);
                imageRequestBuilder.thumbnail(0.2f);
                imageRequestBuilder.crossFade();
                imageRequestBuilder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
                imageRequestBuilder.error(R.drawable.error_load_image);
                imageRequestBuilder.into(productImage);

                // getRequest_spcs_info() must be non-null for service items. Both spec lists are
                // searched for the item's spec_id. A match in spcs_type_1 sets the count and price
                // and marks a package. A match in spcs_type_2, checked afterwards, replaces the
                // price and clears the package flag.
                if (item.getService().getRequest_spcs_info().getSpcs_type_1() != null) {
                    List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_1 = item.getService().getRequest_spcs_info().getSpcs_type_1();
                    for (int i = 0; i < spcs_type_1.size(); i++) {
                        CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO spcsInfoDTO = spcs_type_1.get(i);
                        if (spcsInfoDTO.getId().equals(item.getSpec_id())) {
                            hasPackage = true;
                            countPrice = spcsInfoDTO.getSpcs_count();
                            priceValue = spcsInfoDTO.getMoney();
                        }
                    }
                }
                if (item.getService().getRequest_spcs_info().getSpcs_type_2() != null) {
                    List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_2 = item.getService().getRequest_spcs_info().getSpcs_type_2();
                    for (int i = 0; i < spcs_type_2.size(); i++) {
                        CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO spcsInfoDTO = spcs_type_2.get(i);
                        if (spcsInfoDTO.getId().equals(item.getSpec_id())) {
                            hasPackage = false;
                            priceValue = spcsInfoDTO.getMoney();
                        }
                    }
                }
            }
            // With a package, the text shows the price per use count and applyLongTime replaces
            // the pay layout. Otherwise the per-month price text shows along with the pay layout.
            if (hasPackage) {
                payLayout.setVisibility(View.GONE);
                applyLongTime.setVisibility(View.VISIBLE);
                applySpecification.setText(priceValue + "元/" + countPrice + "次 >");
            } else {
                payLayout.setVisibility(View.VISIBLE);
                applyLongTime.setVisibility(View.GONE);
                applySpecification.setText(priceValue + "元/月 >");
            }
            // Must come before the save below, because both save methods parse the duration from
            // this view's text rather than from item.
            applyPrice.setText(item.getDuration() + "");

            // Once carts holds an entry at this index, binding replaces it instead of appending.
            if (position < carts.size()) {
                if (item.getService() == null) {
                    saveAppCart(item, false, position);
                } else {
                    saveServiceCart(item, false, position);
                }
            } else {
                // A first bind at an index appends. carts therefore lines up with items only when
                // indexes are first bound in order. For example, binding index 2 while carts has 1
                // entry appends that entry at index 1.
                if (item.getService() == null) {
                    saveAppCart(item, true, position);
                } else {
                    saveServiceCart(item, true, position);
                }
            }

            // Replaced on each bind, so a click reports code 102 with the position from this bind.
            shopApplyJsonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction("102", position);
                }
            });
            // Captures this bind's item and position. Each edit rebuilds the entry at that index,
            // which the save above has already put in place, so the replace path always has an
            // entry to overwrite.
            scenesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (item.getService() == null) {
                        saveAppCart(item, false, position);
                    } else {
                        saveServiceCart(item, false, position);
                    }

                }
            };
            applyScenesEt.addTextChangedListener(scenesWatcher);
        }

        /**
         * Builds a service cart entry from the item and the current view values. duration_method
         * is always 1, and an empty scene is stored as "" rather than null. isAdd appends the
         * entry; otherwise it replaces the entry at position, which must already exist, keeping
         * its chosen fields.
         */
        private void saveServiceCart(CartListBean.ValidDTO item, boolean isAdd, int position) {
            ShopCarts cartsBean = new ShopCarts();
            cartsBean.setId(item.getId());
            cartsBean.setService_id(item.getService().getId());
            cartsBean.setDuration(ParseUtils.parseInt(applyPrice.getText().toString()));
            cartsBean.setSpec_id(item.getSpec_id());
            cartsBean.setDuration_method(1);

            if (!TextUtils.isEmpty(applyScenesEt.getText().toString())) {
                cartsBean.setScene(applyScenesEt.getText().toString());
            } else {
                cartsBean.setScene("");
            }

            if (isAdd) {
                carts.add(cartsBean);
            } else {
                // the fields chosen for this item stay with its new entry
                cartsBean.setApply_fields(carts.get(position).getApply_fields());
                carts.set(position, cartsBean);

            }
        }

        /**
         * Builds an application cart entry with service_id 0, spec_id 1, duration_method 1 and an
         * empty apply_file, reading duration and scene from the views. Unlike saveServiceCart,
         * replacing an entry does not carry over its apply_fields.
         */
        private void saveAppCart(CartListBean.ValidDTO item, boolean isAdd, int position) {
            ShopCarts cartBean = new ShopCarts();
            cartBean.setApp_id(item.getApp_id());
            cartBean.setApply_file("");
            cartBean.setDuration(ParseUtils.parseInt(applyPrice.getText().toString()));
            cartBean.setDuration_method(1);
            cartBean.setId(item.getId());
            cartBean.setService_id(0);
            cartBean.setSpec_id(1);
            if (!TextUtils.isEmpty(applyScenesEt.getText().toString())) {
                cartBean.setScene(applyScenesEt.getText().toString());
            } else {
                cartBean.setScene("");
            }

            if (isAdd) {
                carts.add(cartBean);
            } else {
                carts.set(position, cartBean);
            }
        }
    }


    /**
     * Uses the parent for layout params but does not attach the view, because RecyclerView adds
     * item views itself.
     */
    private View inflateItemView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    private boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    private boolean isFooterPosition(int position) {
        // Compares against getItemCount, so the footer always follows the last item, or the header
        // if there are no items.
        return hasFooter() && position == getItemCount() - 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views stored by addHeader and addFooter instead of
        // inflating new ones.
        if (viewType == 1002) {
            GenerateFooterViewHolder generateFooterViewHolder = new GenerateFooterViewHolder(context, footerView, viewType, listener);
            return generateFooterViewHolder;
        }
        if (viewType == 1001) {
            GenerateHeaderViewHolder generateHeaderViewHolder = new GenerateHeaderViewHolder(context, headerView, viewType, listener);
            return generateHeaderViewHolder;
        }
        GenerateListOrderViewHolder orderViewHolder = new GenerateListOrderViewHolder(context, inflateItemView(R.layout.generate_list_order_item, parent), viewType, listener);
        return orderViewHolder;
    }

    /**
     * A second footer throws. The field is set before the notify call, so getItemCount() - 1
     * already points at the footer's new last position.
     */
    public void addFooter(View view) {
        if (hasFooter()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            // Full width and content height, set before insertion so the row is laid out that way
            // from the start.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.footerView = view;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addHeader(View view) {
        if (hasHeader()) {
            // A second header throws. The header is inserted at position 0, which shifts every
            // item row down by one.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.headerView = view;
            notifyItemInserted(0);
        }
    }


    /**
     * Returns the live list, not a copy. It holds entries only for item indexes that have been
     * bound at least once.
     */
    public List<ShopCarts> getCarts() {
        return carts;
    }

    /**
     * Footer holder with a fixed label. A click reports code 104 with 0 as the position, whatever
     * the footer's adapter position is.
     */
    public class GenerateFooterViewHolder extends BaseViewHolder<CartListBean.ValidDTO> {

        @BindView(R.id.shop_apply_type)
        TextView shopApplyType;

        private final OnOrderActionListener listener;


        public GenerateFooterViewHolder(Context context, View view, int viewType, OnOrderActionListener listener) {
            super(view, viewType);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CartListBean.ValidDTO item, int position) {
            shopApplyType.setText("主体扣款");
        }

        @OnClick(R.id.shop_apply_type)
        public void onClick(View view) {
            // Only the shop_apply_type view is bound to this handler, so the default case does
            // nothing.
            switch (view.getId()) {
                case R.id.shop_apply_type:
                    listener.onItemAction("104", 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Header holder that shows the account's organization and watches the two contact fields for
     * completeness.
     */
    public class GenerateHeaderViewHolder extends BaseViewHolder<CartListBean.ValidDTO> {


        @BindView(R.id.apply_organization)
        TextView applyOrganization;
        @BindView(R.id.apply_contact_person_et)
        EditText applyContactPersonEt;
        @BindView(R.id.apply_contact_phone_et)
        EditText applyContactPhoneEt;
        private final Context context;
        private final OnOrderActionListener listener;

        public GenerateHeaderViewHolder(Context context, View view, int viewType, OnOrderActionListener listener) {
            super(view, viewType);
            this.context = context;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(CartListBean.ValidDTO item, int position) {

            // Removing the watcher before adding it keeps exactly one copy of the shared watcher
            // on each field, however often the header is rebound.
            applyContactPersonEt.removeTextChangedListener(watcher);
            applyContactPhoneEt.removeTextChangedListener(watcher);
            applyContactPersonEt.addTextChangedListener(watcher);
            applyContactPhoneEt.addTextChangedListener(watcher);
            // The organization is read from the account_user_name preference and is empty when
            // that preference is unset.
            applyOrganization.setText(DataShopPrefs.getInstance(context).get("account_user_name", ""));

        }

        /**
         * One watcher serves both contact fields, so an edit in either one re-checks all three
         * values.
         */
        private TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reports 103 with 1 only when the person, the phone and the organization are all
                // non-empty, and 0 otherwise. The listener then receives both fields so it can
                // read the current contact.
                if (!TextUtils.isEmpty(applyContactPersonEt.getText().toString()) && !TextUtils.isEmpty(applyContactPhoneEt.getText().toString()) && !TextUtils.isEmpty(applyOrganization.getText().toString())) {
                    listener.onItemAction("103", 1);
                } else {
                    listener.onItemAction("103", 0);
                }
                listener.onContactChanged(applyContactPersonEt, applyContactPhoneEt);
            }

        };

    }

    /**
     * Receives actions as string codes. For 103 the second argument is a 1 or 0 completeness flag
     * rather than a position, and 104 always sends 0.
     */
    public interface OnOrderActionListener {
        void onItemAction(String action, int position);

        void onContactChanged(EditText contact, EditText phone);
    }
}
