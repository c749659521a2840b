/*
 * Shows the data-shop product list as a paging refresh list from ShopRefreshFragment, whose first
 * type parameter is the response body and whose second is the row item. refreshViewConfig names
 * the endpoint and row layout, initRequestParams fills each request, transfromList pulls the rows
 * out of the response, and bindItemData fills one row. The orderBy field is the only sort state:
 * setOrderBy stores it and reloads. Tapping a row opens ShopDetailsActivity for that item.
 */
package com.evridex.datashopapp.fragment;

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
import com.evridex.datashopapp.activity.mall.ShopDetailsActivity;
import com.evridex.datashopapp.bean.response.ShopListBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.List;
import java.util.Map;

public class ShopFragment extends ShopRefreshFragment<ShopListBean, ShopListBean.ShopListItem> {

    /**
     * ButterKnife points these row views at whichever row bindItemData was last called for, so
     * they refer to the current row only while it is being filled.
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
     * Sent as "orderBy" on every request; it stays 0 until setOrderBy is called.
     */
    private int orderBy;

    @Override
    protected void bindItemData(ViewHolder itemViewHolder, ShopListBean.ShopListItem bean, int position) {
        // This must run before any field below is touched, because it rebinds the fields to this
        // row's convertView. Without it, the writes would land in the row bound last.
        ButterKnife.bind(this, itemViewHolder.getConvertView());
        productTitle.setText(bean.getName());
        // The usage count becomes, for example, 获取12次 when apply_num is 12.
        productUsed.setText("获取" + bean.getApply_num() + "次");
        productService.setText(bean.getScore());
        productUnit.setText(bean.getOrganization_name());
        // Builds the category path with slashes: types "A", "B" and an empty third give "A/B".
        // Levels two and three are read only when level one is non-empty, so an empty first level
        // leaves the text blank.
        StringBuffer strBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(bean.getData_service_type1_name())) {
            strBuffer.append(bean.getData_service_type1_name());
            if (!TextUtils.isEmpty(bean.getData_service_type2_name())) {
                strBuffer.append("/" + bean.getData_service_type2_name());
            }
            if (!TextUtils.isEmpty(bean.getData_service_type3_name())) {
                strBuffer.append("/" + bean.getData_service_type3_name());
            }
        }
        productType.setText(strBuffer);

        // Openness values outside 1 to 3 clear the icon, so a recycled row never keeps the icon of
        // the item it showed before.
        switch (bean.getOpenness()) {
            case 1:
                productShared.setImageDrawable(getResources().getDrawable(R.drawable.product_shared_all));
                break;
            case 2:
                productShared.setImageDrawable(getResources().getDrawable(R.drawable.product_shared_un));
                break;
            case 3:
                productShared.setImageDrawable(getResources().getDrawable(R.drawable.product_shared_yh));
                break;
            default:
                productShared.setImageDrawable(null);
                break;
        }
        // The cover path is appended to backupBaseUrl, while the list request uses baseUrl.
        DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context).load(ApiUrls.backupBaseUrl + bean.getCover());
        imageRequestBuilder.placeholder(R.drawable.placeholder);
        // Glide first shows a copy at 20% of the target size, then cross-fades to the full image.
        imageRequestBuilder.thumbnail(0.2f);
        imageRequestBuilder.crossFade();


        RoundedCornersTransformation roundedCornerTransform = new RoundedCornersTransformation(getActivity());

        imageRequestBuilder.transform(new BitmapTransformation[]{roundedCornerTransform});
        // R.drawable.app replaces the cover when loading fails, and the placeholder shows while it
        // loads.
        imageRequestBuilder.error(R.drawable.app);
        imageRequestBuilder.into(productImage);

    }


    @Override
    protected void initRequestParams(Map<String, String> params) {
        // Each value is sent as a string; the page size goes as "size" and is_app is fixed at 1.
        params.put("size", "" + getmRow());
        params.put("page", "" + super.getmPage());
        params.put("is_app", "1");
        params.put("orderBy", "" + orderBy);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position indexes the loaded list directly, and the item id travels as
                // a string extra under "shop_id".
                ShopListBean.ShopListItem item = getmList().get(position);
                startActivity(new Intent(context, ShopDetailsActivity.class)
                        .putExtra("shop_id", "" + item.getId()));

            }
        });

    }

    @Override
    protected RefreshConfig refreshViewConfig() {
        // bindClass names ShopListBean, matching the Response<ShopListBean> that transfromList
        // receives.
        return new RefreshConfig(ApiUrls.baseUrl
                + "/apaas/serviceapp/v3/servicemarket/dataShop/list", R.layout.list_item_shop_items)
                .bindClass(ShopListBean.class);
    }

    @Override
    protected List transfromList(Response<ShopListBean> response) {
        // A response with no data returns null to the base class instead of a list.
        ShopListBean data = response.getData();
        if (data != null) {
            return data.getList();
        }
        return null;
    }

    /**
     * Stores the new sort before reloading; if doRefresh throws, refresh() is called instead.
     */
    public void setOrderBy(int i_orderBy) {
        this.orderBy = i_orderBy;
        try {
            doRefresh();

        } catch (Exception e) {
            refresh();
        }


    }
}
