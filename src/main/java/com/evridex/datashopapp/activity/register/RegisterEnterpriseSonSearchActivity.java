/*
 * A search screen for picking a subsidiary enterprise, which returns the chosen name and id to its
 * caller. Its presenter is looked up or registered through LifecycleDispatcher, first in
 * attachBaseContext and again in onCreate, where it is asked to load enterprises.
 * showEnterpriseSons copies each enterprise name into enterpriseNames and sets a filtering adapter
 * on the autocomplete field. Choosing a suggestion finds the matching bean by position and
 * finishes with RESULT_OK. Cancel finishes without setting a result.
 */
package com.evridex.datashopapp.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.adapter.FilterableStringAdapter;
import com.evridex.datashopapp.bean.response.EnterpriseBean;
import com.evridex.datashopapp.presenter.activity.RegisterEnterpriseSonSearchActivityPresenter;
import com.evridex.datashopapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterEnterpriseSonSearchActivity extends Activity
{
    /**
     * Created in onCreate. Position i is meant to hold the name of bean i, which lets the
     * selection callback find the id from the text.
     */
    private List<String> enterpriseNames;

    @BindView(R.id.edt_enterprise_son_name)
    AutoCompleteTextView edt_enterprise_son_name;
    @BindView(R.id.tv_enterprise_son_cancel)
    TextView tv_enterprise_son_cancel;

    /**
     * Requires onCreate to have run already: both enterpriseNames and the bound
     * edt_enterprise_son_name are used here.
     */
    public void showEnterpriseSons(final List<EnterpriseBean> enterpriseBeans)
    {
        for(EnterpriseBean mEnterpriseBean : enterpriseBeans)
        {
            enterpriseNames.add(mEnterpriseBean.getEnterprise_name());
        }
        final FilterableStringAdapter adapter = new FilterableStringAdapter(this, enterpriseNames, true, (text) -> {
            edt_enterprise_son_name.dismissDropDown();
            // The first name equal to the chosen text wins. For example, with names ["A", "B",
            // "A"], choosing "A" returns the id of bean 0.
            for(int i = 0; i < enterpriseNames.size(); i++)
            {
                if(enterpriseNames.get(i).equals(text))
                {
                    Intent intent = new Intent();
                    intent.putExtra("enterprise_son_name", text);
                    intent.putExtra("enterprise_son_id", enterpriseBeans.get(i).getId());
                    // The caller reads the result from the extras "enterprise_son_name" and
                    // "enterprise_son_id".
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        });
        edt_enterprise_son_name.setAdapter(adapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Calling getPresenter here makes sure the presenter is registered before onCreate runs.
        getPresenter();
    }

    @OnClick(R.id.tv_enterprise_son_cancel)
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_enterprise_son_cancel:
            {
                // No setResult call is made, so the caller gets Android's default RESULT_CANCELED
                // with no data.
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_no_data_search);

        //状态栏白色背景
        StatusBarUtils.setStatusBarColor(this, -1);

        ButterKnife.bind(this);

        // The list must exist before loadEnterprises, because showEnterpriseSons adds to it.
        enterpriseNames = new ArrayList<String>();
        getPresenter().loadEnterprises();
    }

    public RegisterEnterpriseSonSearchActivityPresenter getPresenter() {
        // Looks up the callback already registered for this activity. If there is none, it
        // registers one by class name and looks it up again, so repeated calls return the same
        // instance.
        RegisterEnterpriseSonSearchActivityPresenter presenter = (RegisterEnterpriseSonSearchActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (null == presenter) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.RegisterEnterpriseSonSearchActivityPresenter");
            presenter = (RegisterEnterpriseSonSearchActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }
}
