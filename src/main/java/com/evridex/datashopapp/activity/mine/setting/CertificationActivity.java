/*
 * Shows the user's real-name verification status from an AccountSecurityInfoBean.VerifiedMapDTO
 * passed in the "verified" intent extra, and lets an unverified user go on to
 * SubmitCertificationActivity. onCreate sets the status bar color and layout, binds the views,
 * then calls initHead and initView in that order, so the bound views exist before initView fills
 * them. initView stores the extra in verifiedInfo, and onClick later reads it to forward the auth
 * type.
 */
package com.evridex.datashopapp.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.AccountSecurityInfoBean;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.utils.StatusBarUtils;

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.certification_go_text)
    TextView certificationGoText;
    @BindView(R.id.certification_go)
    ImageView certificationGo;
    @BindView(R.id.certification_user)
    TextView certificationUser;
    @BindView(R.id.certification_number)
    TextView certificationNumber;
    @BindView(R.id.certification_user_logo)
    ImageView certificationUserLogo;
    @BindView(R.id.certification_status)
    ImageView certificationStatus;


    /**
     * Stays null when the extra is missing; initView then returns early and onClick does nothing.
     */
    private AccountSecurityInfoBean.VerifiedMapDTO verifiedInfo;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back_shop));
        setLeftNavigationIcon(R.mipmap.back);
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        verifiedInfo = (AccountSecurityInfoBean.VerifiedMapDTO) getIntent().getSerializableExtra("verified");
        if (verifiedInfo == null) {
            // With no data the screen keeps the layout's default texts and images.
            return;
        }
        // Only an isVerified value equal to RequestCodes.TAB_HOME_ALIAS counts as unverified; any
        // other value, including null, takes the verified branch because equals(null) is false.
        if (RequestCodes.TAB_HOME_ALIAS.equals(verifiedInfo.getIsVerified())) {
            certificationGoText.setText("您未进行实名认证，请前往认证");
            certificationStatus.setImageResource(R.mipmap.certification_unverified);
            // A disabled view does not fire its click listener, so enabling the text here is what
            // allows the tap through to onClick.
            certificationGoText.setEnabled(true);
        } else {
            certificationGoText.setText("您已通过实名认证");
            // Hiding the arrow and disabling the text leaves a verified user with no way to reach
            // SubmitCertificationActivity from this screen.
            certificationGo.setVisibility(View.GONE);
            certificationStatus.setImageResource(R.mipmap.certification_verified);
            certificationGoText.setEnabled(false);
        }
        // An authType equal to RequestCodes.TAB_CATEGORY_ALIAS shows the personal icon, user name
        // and ID number; any other value, null included, is shown as an enterprise with its name
        // and social credit code.
        if (RequestCodes.TAB_CATEGORY_ALIAS.equals(verifiedInfo.getAuthType())) {
            certificationUserLogo.setImageResource(R.mipmap.certification_personal);
            certificationUser.setText(verifiedInfo.getUserName());
            certificationNumber.setText(verifiedInfo.getIdNumber());
        } else {
            certificationUserLogo.setImageResource(R.mipmap.certification_enterprise);
            certificationUser.setText(verifiedInfo.getEnterpriseName());
            certificationNumber.setText(verifiedInfo.getSocialCreditCode());
        }
    }

    /**
     * Both the text and the arrow lead to the same branch.
     */
    @OnClick({R.id.certification_go_text, R.id.certification_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certification_go_text:
            case R.id.certification_go:
                if (verifiedInfo == null) {
                    return;
                } else {
                    // Only the auth type is forwarded, under "auth_type"; finish() then closes
                    // this screen so it is not left under the submission screen.
                    startActivity(new Intent(context, SubmitCertificationActivity.class)
                            .putExtra("auth_type", verifiedInfo.getAuthType()));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.shop_order_pdf_color));
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        initHead();
        initView();
    }
}
