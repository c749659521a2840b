/*
 * Lists spending records as a paging refresh list filtered by a date range. initRequestParams
 * sends the page, the limit and the current range on each request. bindItemData fills a row with
 * category, amount and formatted time, and setDateRange changes the range and reloads.
 */
package com.evridex.datashopapp.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.component.adapter.ViewHolder;
import com.evridex.datashopapp.bean.response.BillingDetailBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.DateFormatUtils;
import com.evridex.datashopapp.views.ShopRefreshFragment;
import com.evridex.okhttp.callback.Response;
import com.renvolia.R;

import java.util.List;
import java.util.Map;

/**
 * 消费
 */
public class MyWalletFragment extends ShopRefreshFragment<List<BillingDetailBean>, BillingDetailBean> {

    @BindView(R.id.billing_name)
    TextView billingName;
    @BindView(R.id.billing_time)
    TextView billingTime;
    @BindView(R.id.billing_price)
    TextView billingPrice;

    /**
     * Both bounds start empty and are sent as empty strings until setDateRange sets them.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void bindItemData(ViewHolder itemViewHolder, BillingDetailBean bean, int position) {
        // Binds the three fields to this row first, so the writes below land in this row's views.
        ButterKnife.bind(this, itemViewHolder.getConvertView());
        billingName.setText(bean.getCategory());
        billingPrice.setText(bean.getAmount());
        billingTime.setText(DateFormatUtils.formatDate(bean.getCreate_time()));

    }

    @Override
    protected void initRequestParams(Map<String, String> params) {
        params.put("page", "" + super.getmPage());
        // The page size goes out as "limit" here, where ShopFragment names it "size".
        params.put("limit", "" + super.getmRow());
        params.put("startDate", startDate);
        params.put("endDate", endDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the tip text inside the empty view supplied by the base class.
        TextView textView = (TextView) mEmptyView.findViewById(R.id.empty_tip);
        textView.setText("暂无消费明细");
        // setDividerHeight takes pixels, so rows are separated by a 2 px line.
        getmListView().setDividerHeight(2);

        getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    protected RefreshConfig refreshViewConfig() {
        // bindClasss lists List and BillingDetailBean, the two parts of the
        // List<BillingDetailBean> body type.
        return new RefreshConfig(ApiUrls.baseUrl + "/apaas/backmgt/v2/bill/costList",
                R.layout.list_item_clientbilling)
                .bindClasss(new Class[]{List.class, BillingDetailBean.class});
    }

    @Override
    protected List<BillingDetailBean> transfromList(Response<List<BillingDetailBean>> response) {
        return response.getData();
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Both dates are stored before the reload, since initRequestParams reads these fields when
        // it builds the request.
        doRefresh();

    }


}
