/*
 * Shows the signed-in user's name, account type label and wallet figures, and lets the user pick
 * start and end dates that filter the MyWalletFragment hosted in fragment_container. initView
 * reads UserInfo from UserManager and creates the fragment. The presenter, fetched from
 * LifecycleDispatcher in attachBaseContext, later passes a WalletDetailBean to showWalletDetail.
 * That method formats the balance by the same category and admin rules as the type label. Each
 * picked date is written to startData or endData, and a range reaches the fragment only once both
 * ends have been picked since the last range was sent.
 */
package com.evridex.datashopapp.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.bean.response.WalletDetailBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.fragment.mine.MyWalletFragment;
import com.evridex.datashopapp.presenter.activity.MyWalletActivityPresenter;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.MyTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.wallet_user_name)
    TextView walletUserName;
    @BindView(R.id.wallet_user_type)
    TextView walletUserType;
    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.wallet_total_spending)
    TextView walletTotalSpending;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.start_data)
    TextView startData;
    @BindView(R.id.end_data)
    TextView endData;
    /**
     * Cached by initView and read again by showWalletDetail, so it must be set before the
     * presenter delivers wallet details.
     */
    private UserInfo userInfo;
    /**
     * Record whether each end has been picked since the last range was sent; both are reset
     * together when a range goes out.
     */
    private boolean startSelected, endSelected;
    private MyWalletFragment walletFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        getPresenter();
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.str_wallet_center);
        setLeftNavigationIcon(R.mipmap.fanhui_hei);
    }

    @Override
    protected void initView() {
        //用户信息
        userInfo = UserManager.getUserInfo();
        // With no signed-in user the method returns before walletFragment is created, leaving the
        // labels empty and no fragment built.
        if (userInfo == null) {
            return;
        }
        walletUserName.setText(userInfo.getUser_name());
        //用户类型
        if (RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
            walletUserType.setText(getString(R.string.str_personal_shop));
        } else if (RequestCodes.TAB_HOME.equals(userInfo.getUser_category())
                || RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) {
            if (RequestCodes.CODE_FIVE.equals(userInfo.getIs_admin())
                    || RequestCodes.TAB_MINE.equals(userInfo.getIs_admin())) {
                walletUserType.setText(getString(R.string.str_merchant_priority));
            } else {
                walletUserType.setText(getString(R.string.str_wallet_longterm));
            }
        }

        // showTimePicker sends date ranges to this instance, so it has to exist before any date is
        // picked.
        walletFragment = new MyWalletFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, walletFragment);
        transaction.commit();
    }

    /**
     * The text and the icon of each date open the same picker: the start pair opens it in start
     * mode and the end pair in end mode.
     */
    @OnClick({R.id.start_data, R.id.end_data, R.id.start_data_icon, R.id.end_data_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_data:
            case R.id.start_data_icon:
                showTimePicker(true);
                break;
            case R.id.end_data:
            case R.id.end_data_icon:
                showTimePicker(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, -1);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        // Both run after ButterKnife.bind because they write to bound views.
        initHead();
        initView();
    }

    /**
     * Follows the same category and admin branches as initView. Shop users and admin home or
     * category users get the balance on its own line plus a total spending line. Other home or
     * category users get label and amount on one line, and the spending line is hidden. Any other
     * category leaves both views unchanged.
     */
    public void showWalletDetail(WalletDetailBean detail) {
        if (RequestCodes.TAB_SHOP.equals(userInfo.getUser_category())) {
            SpannableString spannableString = new SpannableString("我的余额\n￥" + detail.getBalance());
            // Offset 6 skips the four-character label, the separator and the currency sign, so
            // only the amount is enlarged 1.6 times and bolded. For example, balance "12.50" makes
            // a string of length 11, and the spans cover characters 6 to 11.
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 6,
                    spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6,
                    spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            walletBalance.setText(spannableString);
            walletTotalSpending.setText("消费总额：" + detail.getTotal_consum() + "元");
        } else if (RequestCodes.TAB_HOME.equals(userInfo.getUser_category()) || RequestCodes.TAB_CATEGORY.equals(userInfo.getUser_category())) {
            if (RequestCodes.CODE_FIVE.equals(userInfo.getIs_admin()) || RequestCodes.TAB_MINE.equals(userInfo.getIs_admin())) {
                SpannableString spannableString = new SpannableString("我的余额\n￥" + detail.getBalance());
                spannableString.setSpan(new RelativeSizeSpan(1.6f), 6,
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6,
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                walletBalance.setText(spannableString);
                walletBalance.setMovementMethod(LinkMovementMethod.getInstance());
                walletTotalSpending.setText("消费总额：" + detail.getTotal_consum() + "元");
            } else {
                // A full-width space takes the place of the newline, which keeps the prefix at six
                // characters, so the same offset 6 still selects only the amount.
                SpannableString spannableString = new SpannableString("我的余额　￥" + detail.getBalance());
                spannableString.setSpan(new RelativeSizeSpan(1.6f), 6,
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6,
                        spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                walletBalance.setText(spannableString);
                walletTotalSpending.setVisibility(View.GONE);
            }
        }

    }

    public MyWalletActivityPresenter getPresenter() {
        MyWalletActivityPresenter presenter = (MyWalletActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (presenter == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.MyWalletActivityPresenter");
            presenter = (MyWalletActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return presenter;
    }

    /**
     * Builds a year-month-day picker that opens on the current date. On confirm, the formatted
     * date goes into the start or end field according to isStart, and that end's flag is set.
     */
    public void showTimePicker(final boolean isStart) {
        MyTimePickerView pvTime = new MyTimePickerView.Builder(context, new MyTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = formatDate(date);
                if (isStart) {
                    startSelected = true;
                    startData.setText(dateStr);
                } else {
                    endSelected = true;
                    endData.setText(dateStr);
                }
                // Needs non-empty text in both fields and both flags set. After a range is sent,
                // picking only the start again does not resend; the end must also be picked again
                // before the fragment gets a new range.
                if (!TextUtils.isEmpty(startData.getText().toString()) && !TextUtils.isEmpty(endData.getText().toString())) {
                    if (startSelected && endSelected) {
                        startSelected = endSelected = false;
                        // The flags are cleared before the call, so the next range needs two fresh
                        // picks; the fragment receives the strings exactly as displayed, start
                        // first.
                        walletFragment.setDateRange(startData.getText().toString(), endData.getText().toString());
                    }
                }
            }
        }).setType(MyTimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定")
                .setContentSize(20).setTitleSize(20).setOutSideCancelable(true)
                .isCyclic(true).setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(Color.RED).setCancelColor(Color.GRAY)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public String formatDate(Date date) {
        // A new formatter is built on each call with the default locale and time zone, giving a
        // zero-padded four-digit year, month and day joined by hyphens.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.format(date);
    }

}
