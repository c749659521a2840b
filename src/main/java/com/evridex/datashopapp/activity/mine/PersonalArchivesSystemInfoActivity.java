/*
 * Shows one business-system record passed in as a serialized PersonalArchivesBean under the
 * "archivesBean" extra. Each tappable row opens UpdatePersonalArchivesActivity to edit one field,
 * and the copy button puts the private token on the clipboard. An edit result with code 200
 * replaces the held bean and refreshes the name and domain labels. Leaving by the navigation icon
 * or the back button always returns result 200 with the current bean. onCreate binds views before
 * initHead and initView, because initView writes into the bound TextViews.
 */
package com.evridex.datashopapp.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.renvolia.filedeal.ToastUtil;

public class PersonalArchivesSystemInfoActivity extends BaseActivity {

    @BindView(R.id.rel_system_info_name)
    RelativeLayout rel_system_info_name;
    @BindView(R.id.system_info_name)
    TextView system_info_name;
    @BindView(R.id.rel_system_info_domain_name)
    RelativeLayout rel_system_info_domain_name;
    @BindView(R.id.system_info_domain_name)
    TextView system_info_domain_name;
    @BindView(R.id.rel_system_info_IP_white)
    RelativeLayout rel_system_info_IP_white;
    @BindView(R.id.system_info_IP_white)
    TextView system_info_IP_white;
    @BindView(R.id.rel_system_info_IP_black)
    RelativeLayout rel_system_info_IP_black;
    @BindView(R.id.system_info_IP_black)
    TextView system_info_IP_black;
    @BindView(R.id.rel_system_info_describe)
    RelativeLayout rel_system_info_describe;
    @BindView(R.id.system_info_describe)
    TextView system_info_describe;
    @BindView(R.id.system_info_secret_key_copy)
    TextView system_info_secret_key_copy;
    @BindView(R.id.system_info_secret_key)
    TextView system_info_secret_key;

    /**
     * Holds the current record: it is read from the launching intent in initView and replaced by
     * each accepted edit result. Every edit request and the final result carry this bean.
     */
    private PersonalArchivesBean archivesBean;

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        // The header title reads "业务系统信息"; icons and the background come from resource ids.
        getCenterTextView().setText("业务系统信息");
        setLeftNavigationIcon(R.mipmap.back_img);
        // Does the same work as onBackPressed, so the caller gets result 200 and the latest bean
        // whichever way the user leaves.
        setNavigationOnClickListener((v) ->{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("archivesBean", archivesBean);
            intent.putExtras(bundle);
            setResult(200, intent);
            PersonalArchivesSystemInfoActivity.this.finish();
        });
    }

    @Override
    protected void initView() {
        // Uses the same "archivesBean" key as the edit requests and the returned result, so one
        // bean type flows in both directions.
        archivesBean = (PersonalArchivesBean) getIntent().getSerializableExtra("archivesBean");
        system_info_name.setText( archivesBean != null? archivesBean.getSystem_name(): "");
        system_info_domain_name.setText( archivesBean != null? archivesBean.getDomain_name(): "");
        // The token is shown in full here, but the copy action reads it again from the bean, not
        // from this TextView.
        system_info_secret_key.setText( archivesBean != null? archivesBean.getPrivate_token(): "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_personal_archives_system_info);
        ButterKnife.bind(this);
        // The navigation listener reads archivesBean only when clicked, so installing it before
        // initView still returns whatever bean is current at that moment.
        initHead();
        initView();
    }

    @OnClick({R.id.rel_system_info_name, R.id.rel_system_info_domain_name, R.id.rel_system_info_IP_white, R.id.rel_system_info_IP_black, R.id.rel_system_info_describe, R.id.system_info_secret_key_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_system_info_name:
                startUpdateActivity("业务系统名称");
                break;
            case R.id.rel_system_info_domain_name:
                startUpdateActivity("域名");
                break;
            case R.id.rel_system_info_IP_white:
                startUpdateActivity("IP（白名单）");
                break;
            case R.id.rel_system_info_IP_black:
                startUpdateActivity("IP（黑名单）");
                break;
            case R.id.rel_system_info_describe:
                startUpdateActivity("描述");
                break;
            case R.id.system_info_secret_key_copy:
                // TextUtils.isEmpty is true for both null and "", so a bean without a token copies
                // nothing and shows no toast.
                String secretKey = archivesBean.getPrivate_token();
                if (!TextUtils.isEmpty(secretKey))  copyToClipboard(this, archivesBean.getPrivate_token());
                break;
        }
    }

    /**
     * Puts the field title, a fixed "pageType" of "systemFile" and the current bean into extras.
     * It then starts the editor with request code 1, which is the code onActivityResult checks.
     */
    private void startUpdateActivity(String title){
        Intent intent = new Intent(PersonalArchivesSystemInfoActivity.this, UpdatePersonalArchivesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("pageType","systemFile");
        bundle.putSerializable("archivesBean",archivesBean);
        intent.putExtras(bundle);
        PersonalArchivesSystemInfoActivity.this.startActivityForResult( intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies only results for request 1 with code 200 and non-null data; a cancelled or other
        // result leaves the bean and labels as they were. Only the name and domain labels are
        // refreshed.
        if(requestCode==1 && resultCode == 200 && data != null){
            archivesBean = (PersonalArchivesBean) data.getSerializableExtra("archivesBean");
            system_info_name.setText(archivesBean !=null ? archivesBean.getSystem_name():"");
            system_info_domain_name.setText(archivesBean !=null ? archivesBean.getDomain_name():"");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called; this sets result 200 with the current bean and finishes, so back
        // always reports the bean, edited or not.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("archivesBean", archivesBean);
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
    }

    /**
     * 复制内容到剪切板
     * @param context
     * @param copyStr 需要复制的内容
     */
    public static void copyToClipboard(Context context, String copyStr) {
        // Static, so it needs a Context passed in. copyStr must be non-null because trim is called
        // on it. For example, " ab1 " is copied as "ab1" under the label "secretKey". The toast is
        // shown only when the clipboard service is found.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("secretKey", copyStr.trim());
        if(clipboardManager!=null){
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showToast(context ,"密钥已复制");
        }
    }
}
