/*
 * Shows the signed-in user's profile, lets the user fill in missing fields, change the avatar and
 * open a detail page. onCreate asks the presenter to load the profile by stored username or
 * current user id. showArchives takes a loaded bean, picks labels and values by user category, and
 * records which rows may be edited. Row taps open edit or detail pages; their results come back
 * through onActivityResult and either reload the profile or replace the stored bean. The avatar
 * flow runs permission request, file picker, crop, upload, then a presenter update whose outcome
 * arrives in handleUploadResult.
 */
package com.evridex.datashopapp.activity.mine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.response.PersonalArchivesBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.config.RequestCodes;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.presenter.activity.PersonalArchivesActivityPresenter;
import com.evridex.datashopapp.utils.CircleTransform;
import com.evridex.datashopapp.utils.PrefsUtils;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.utils.UploadCallback;
import com.evridex.datashopapp.utils.UploadUtils;
import com.evridex.datashopapp.views.crop.Crop;
import com.evridex.selectfile.activity.LocalFileActivity;
import com.evridex.selectfile.bean.FileItem;
import com.renvolia.filedeal.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalArchivesActivity extends BaseActivity {
    @BindView(R.id.person_photo)
    ImageView personPhoto;
    @BindView(R.id.rel_person_card_number)
    RelativeLayout relPersonCardNumber;
    @BindView(R.id.personal_name_title)
    TextView personalNameTitle;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_card_number_title)
    TextView personalCardNumberTitle;
    @BindView(R.id.personal_card_number)
    TextView personalCardNumber;
    @BindView(R.id.person_email)
    TextView personEmail;
    @BindView(R.id.person_enterprise_title)
    TextView personEnterpriseTitle;
    @BindView(R.id.person_enterprise)
    TextView personEnterprise;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.rel_person_email)
    RelativeLayout relPersonEmail;
    @BindView(R.id.rel_person_message)
    RelativeLayout relPersonMessage;
    @BindView(R.id.rel_person_enterprise)
    RelativeLayout relPersonEnterprise;

    /**
     * Last profile bean shown, or the bean returned by the detail page. It is null until the first
     * load arrives. It is passed as is to the edit and detail pages and read when building the
     * avatar update.
     */
    private PersonalArchivesBean archives;
    /**
     * Set by showArchives when the name value was empty and shown as 请完善; only then does tapping
     * the name row open the editor. cardNumberMissing follows the same rule for the second row.
     */
    private boolean nameMissing;
    private boolean cardNumberMissing;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Called here so the presenter is registered for this activity before onCreate runs and
        // calls loadArchives.
        getPresenter();
    }

    public PersonalArchivesActivityPresenter getPresenter() {
        // Returns the callback the dispatcher holds for this activity. On the first call none
        // exists, so it registers one by the presenter's class name and fetches it again; later
        // calls find it and skip registration.
        PersonalArchivesActivityPresenter activityCallback = (PersonalArchivesActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        if (activityCallback == null) {
            LifecycleDispatcher.registerActivityCallback(this, "com.evridex.datashopapp.presenter.activity.PersonalArchivesActivityPresenter");
            return (PersonalArchivesActivityPresenter) LifecycleDispatcher.getActivityCallback(this);
        }
        return activityCallback;
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.line_efefef_2));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText(R.string.personal_archives);
        setLeftNavigationIcon(R.mipmap.back_blue);
        // The back arrow and onBackPressed both finish with result -1 (RESULT_OK) and an empty
        // Intent, so the caller sees the same result however the page is left.
        setNavigationOnClickListener(v -> {
            setResult(-1, new Intent());
            finish();
        });
    }

    @Override
    protected void initView() {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the file picker started from the photo click. Only the first picked file is
        // cropped, to a 200x200 square written to a cache file named "jpg". toMediaUri returns
        // null when the path is not in the media store, and then the file itself is cropped.
        if (requestCode == 1 && resultCode == 200) {
            if (data != null) {
                // The picker returns its selection under the extra "file"; with max set to 1 only
                // one item is expected.
                ArrayList<FileItem> files = data.getParcelableArrayListExtra("file");
                if (files != null && files.size() > 0) {
                    Uri source = toMediaUri(files.get(0).getPath());
                    if (source == null)
                        source = Uri.fromFile(new File(Uri.decode(files.get(0).getPath())));
                    Crop.of(source, Uri.fromFile(new File(getCacheDir(), "jpg"))).asSquare().withMaxSize(200, 200).start(this);
                }
            }
        } else if (requestCode == 6709) {    //crop result
            handleCropResult(resultCode, data);
        } else if (requestCode == 2 && resultCode == -1) {    //RESULT_OK = -1
            // An edit page came back with RESULT_OK, so the profile is reloaded by stored
            // username, falling back to the current user id. When both are empty nothing is
            // reloaded.
            String userName = PrefsUtils.getString2(this, "username", "");
            if (TextUtils.isEmpty(userName))
                userName = UserManager.getCurrentUser().getUser_id();
            if (!TextUtils.isEmpty(userName))
                getPresenter().loadArchives(userName);
        } else if (requestCode == 3 && resultCode == 200) {   //个人信息页面返回，更新本地数据
            // Only the stored bean is replaced and the views keep what showArchives drew last.
            // Later edits and avatar uploads use the returned bean.
            if (data != null)
                archives = (PersonalArchivesBean) data.getSerializableExtra("archivesBean");
        }
        // Forwarded after the local handling so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        setResult(-1, new Intent());
        finish();
    }

    @OnClick({R.id.person_photo, R.id.rel_person_message, R.id.rel_person_name, R.id.rel_person_card_number, R.id.rel_person_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_photo: {
                // Storage read and write permissions come first, and the picker opens only once
                // they are granted, as request 1 limited to one picture. On refusal
                // AndPermission's default setting dialog for request code 100 is shown.
                Request request = AndPermission.with(this);
                request.requestCode(100);
                request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                request.callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int i, List<String> list) {
                        Intent intent = new Intent(PersonalArchivesActivity.this, LocalFileActivity.class);
                        intent.putExtra("max", 1);
                        intent.putExtra("singlePic", true);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onFailed(int i, List<String> list) {
                        AndPermission.defaultSettingDialog(PersonalArchivesActivity.this, 100).show();
                    }
                });
                request.start();
                break;
            }
            case R.id.rel_person_message:
                // Opens the detail page with the current bean, which is null if no load has
                // finished yet; its result comes back as request 3.
                Intent personalArchivesSystemInfoActivity = new Intent(this, PersonalArchivesSystemInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("archivesBean", archives);
                personalArchivesSystemInfoActivity.putExtras(bundle);
                startActivityForResult(personalArchivesSystemInfoActivity, 3);
                break;
            case R.id.rel_person_name:
                // The tap does nothing unless the name was empty on the last showArchives. The
                // editor title follows the row label: 昵称 when the label reads so, as set in the
                // fallback category branch, otherwise 姓名.
                if (nameMissing) {
                    if ("昵称".equals(personalNameTitle.getText().toString())) {
                        openEditPage("昵称");
                    } else {
                        openEditPage("姓名");
                    }
                }
                break;
            case R.id.rel_person_card_number:
                // Same gate for the second row: the title is 联系人 when the label was set to it in
                // the fallback category branch, otherwise 身份证号.
                if (cardNumberMissing) {
                    if ("联系人".equals(personalCardNumberTitle.getText().toString())) {
                        openEditPage("联系人");
                    } else {
                        openEditPage("身份证号");
                    }
                }
                break;
            case R.id.rel_person_email:
                // Email opens the editor on every tap, whether it is filled or not.
                openEditPage("邮箱");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_personal_archives);
        ButterKnife.bind(this);
        initHead();
        initView();
        // Loads by the username saved in preferences and uses the current user's id only when that
        // is empty. With both empty no request is made and the views keep their layout defaults.
        String userName = PrefsUtils.getString2(this, "username", "");
        if (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(UserManager.getCurrentUser().getUser_id())) {
            if (TextUtils.isEmpty(userName)) {
                getPresenter().loadArchives(UserManager.getCurrentUser().getUser_id());
            } else {
                getPresenter().loadArchives(userName);
            }
        }
    }

    /**
     * Every edit page starts with request code 2, the given title, pageType personalFile and the
     * current bean, so onActivityResult treats all edit returns alike.
     */
    private void openEditPage(String str) {
        Intent updatePersonalArchivesActivity = new Intent(this, UpdatePersonalArchivesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("pageType", "personalFile");
        bundle.putSerializable("archivesBean", archives);
        updatePersonalArchivesActivity.putExtras(bundle);
        startActivityForResult(updatePersonalArchivesActivity, 2);
    }

    public void showArchives(PersonalArchivesBean personalArchivesBean) {
        archives = personalArchivesBean;
        // Both flags follow the bean shown last.
        this.nameMissing = false;
        this.cardNumberMissing = false;
        // An empty picture path loads the bundled default avatar; otherwise the path is appended
        // to ApiUrls.backupBaseUrl.
        com.bumptech.glide.DrawableTypeRequest<?> load = com.bumptech.glide.Glide.with(this)
                .load(TextUtils.isEmpty(personalArchivesBean.getPicture_path()) ? Integer.valueOf(R.mipmap.morentouxiang)
                        : ApiUrls.backupBaseUrl + personalArchivesBean.getPicture_path());
        // Nothing is written to the disk cache, so each load of the path goes back to the source
        // unless the memory cache still holds it.
        load.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the image is not
        // scaled to the view before the circle transform.
        load.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // A thumbnail at 20 percent of the full size shows first while the full image loads.
        load.thumbnail(0.2f);
        load.crossFade();
        load.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)});
        load.error(R.mipmap.morentouxiang);
        load.into(personPhoto);
        // The email value gets the edit icon whether or not an email exists, matching the email
        // row that always opens the editor.
        if (TextUtils.isEmpty(personalArchivesBean.getEmail())) {
            personEmail.setText("请完善");
        } else {
            personEmail.setText(personalArchivesBean.getEmail());
        }
        applyEditStyle(personEmail);
        // Three layouts follow. The TAB_SHOP category shows personal name and id number, the
        // TAB_CATEGORY category shows enterprise data, and any other category, null included, uses
        // nickname, contact and organisation labels.
        if (RequestCodes.TAB_SHOP.equals(personalArchivesBean.getUser_category())) {
            personType.setText("个人用户");
            if (TextUtils.isEmpty(personalArchivesBean.getUser_name())) {
                this.nameMissing = true;
                personalName.setText("请完善");
                applyEditStyle(personalName);
            } else {
                personalName.setText(personalArchivesBean.getUser_name());
            }
            if (TextUtils.isEmpty(personalArchivesBean.getId_number())) {
                this.cardNumberMissing = true;
                personalCardNumber.setText("请完善");
                applyEditStyle(personalCardNumber);
            } else {
                personalCardNumber.setText(personalArchivesBean.getId_number());
            }
        } else if (RequestCodes.TAB_CATEGORY.equals(personalArchivesBean.getUser_category())) {
            //企业用户
            if (personalArchivesBean.getAccount_type() == 0) {
                personType.setText("管理员");
                personalNameTitle.setText("企业名称");
                personalName.setText(personalArchivesBean.getEnterprise_name());
                personalCardNumberTitle.setText("统一社会信用代码");
                personalCardNumber.setText(personalArchivesBean.getDepartment_id());
            } else {
                // is_admin equal to TAB_MINE is shown as an ordinary user; any other value, null
                // included, is shown as admin.
                if (RequestCodes.TAB_MINE.equals(personalArchivesBean.getIs_admin())) {
                    personType.setText("普通用户");
                } else {
                    personType.setText("管理员");
                }
                if (TextUtils.isEmpty(personalArchivesBean.getUser_name())) {
                    this.nameMissing = true;
                    personalName.setText("请完善");
                    applyEditStyle(personalName);
                } else {
                    personalName.setText(personalArchivesBean.getUser_name());
                }
                if (TextUtils.isEmpty(personalArchivesBean.getId_number())) {
                    this.cardNumberMissing  = true;
                    personalCardNumber.setText("请完善");
                    applyEditStyle(personalCardNumber);
                } else {
                    personalCardNumber.setText(personalArchivesBean.getId_number());
                }
            }
            // The enterprise row is made visible for both enterprise account kinds.
            relPersonEnterprise.setVisibility(View.VISIBLE);
            personEnterprise.setText(personalArchivesBean.getEnterprise_name());
        } else {
            personalNameTitle.setText("昵称");
            if (TextUtils.isEmpty(personalArchivesBean.getUser_name())) {
                this.nameMissing = true;
                personalName.setText("请完善");
                applyEditStyle(personalName);
            } else {
                personalName.setText(personalArchivesBean.getUser_name());
            }
            personalCardNumberTitle.setText("联系人");
            if (TextUtils.isEmpty(personalArchivesBean.getLink_man())) {
                this.cardNumberMissing  = true;
                personalCardNumber.setText("请完善");
                applyEditStyle(personalCardNumber);
            } else {
                personalCardNumber.setText(personalArchivesBean.getLink_man());
            }
            relPersonEnterprise.setVisibility(View.VISIBLE);
            personEnterpriseTitle.setText("组织机构");
            personEnterprise.setText(personalArchivesBean.getDepartment());
            // Only ordinary users get the message row shown. TAB_CATEGORY_DEFAULT is shown as
            // super admin and any other value as organisation admin.
            if (RequestCodes.TAB_MINE.equals(personalArchivesBean.getIs_admin())) {
                personType.setText("普通用户");
                relPersonMessage.setVisibility(View.VISIBLE);
            } else if (RequestCodes.TAB_CATEGORY_DEFAULT.equals(personalArchivesBean.getIs_admin())) {
                personType.setText("超级管理员");
            } else {
                personType.setText("组织管理员");
            }
        }

    }

    /**
     * Marks a value view as editable: the edit icon goes at its right end, the text is centred
     * vertically, and a right margin of -10 pixels lets text and icon reach 10 px further right.
     */
    private void applyEditStyle(TextView valueView) {
        // The value view must sit directly in a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams valueParams = (RelativeLayout.LayoutParams) valueView.getLayoutParams();
        Drawable drawable = getResources().getDrawable(R.mipmap.bianji);
        valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueParams.setMargins(0, 0, -10, 0);
        valueView.setLayoutParams(valueParams);
    }

    /**
     * A successful crop uploads the file and then sends the whole current profile with the new
     * picture path. When archives is not loaded yet, the failure toast shows instead.
     */
    private void handleCropResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The crop output Uri is turned into a path first; for the cache file set up in
            // onActivityResult it is a file Uri, so getFilePath returns its path directly.
            UploadUtils.uploadImage(getFilePath(PersonalArchivesActivity.this, Crop.getOutput(intent)), new UploadCallback() {
                @Override
                public void onSuccess(String photoUri) {
                    if (archives == null) {
                        ToastUtil.showToast(PersonalArchivesActivity.this, "头像设置失败,请重试!");
                        return;
                    }
                    try {
                        // The server gets the whole profile copied from the bean, with only
                        // picture_path replaced by the uploaded location. Any getter returning
                        // null makes JSONObject.put drop that key.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("user_name", archives.getUser_name());
                        jSONObject.put("email", archives.getEmail());
                        jSONObject.put("id_number", archives.getId_number());
                        jSONObject.put("is_admin", archives.getIs_admin());
                        jSONObject.put("link_man", archives.getLink_man());
                        jSONObject.put("phone", archives.getPhone());
                        jSONObject.put("picture_path", photoUri);
                        jSONObject.put("user_id", archives.getUser_id());
                        jSONObject.put("pageType", "personalFile");
                        getPresenter().updateArchives("personalFile", jSONObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    ToastUtil.showToast(PersonalArchivesActivity.this, "头像设置失败,请重试!");
                }
            });
        } else if (resultCode == 404) {
            ToastUtil.showToast(PersonalArchivesActivity.this, "头像设置失败,请重试!");
        }
    }

    /**
     * Looks up the media-store id for a file path. The last matching row wins, and null comes back
     * when nothing matches, since id 0 means "not found". The cursor is closed once read.
     */
    private Uri toMediaUri(String path) {
        int id = 0;
        // The picker path may be percent-encoded; decoding turns "/sdcard/My%20Pics/a.jpg" into
        // "/sdcard/My Pics/a.jpg" so it can match the stored path.
        String newPath = Uri.decode(path);
        ContentResolver cr = getContentResolver();
        StringBuffer buff = new StringBuffer();
        // The selection reads "(" + DATA + "=?)" and the path is bound as an argument, so quotes
        // or other characters in it need no escaping.
        buff.append("(")
                .append(MediaStore.Images.Media.DATA)
                .append("=")
                .append("?")
                .append(")");
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, buff.toString(), new String[]{newPath}, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            id = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media._ID));
            cur.moveToNext();
        }
        cur.close();
        if (id == 0) {
            return null;
        } else {
            return Uri.parse("content://media/external/images/media/" + id);
        }
    }

    public static String getFilePath(Context mContext, Uri uri) {
        String str = null;
        if (uri == null) {
            return str;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.getPath();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex > -1) {
                        str = cursor.getString(columnIndex);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return str;
    }

    /**
     * Callback from the presenter after an update. On success it reloads by username, or by user
     * id when none is stored; on failure it shows the message.
     */
    public void handleUploadResult(boolean flag, String msg) {
        if (flag) {
            String userName = PrefsUtils.getString2(this, "username", "");
            if (TextUtils.isEmpty(userName))
                userName = UserManager.getCurrentUser().getUser_id();
            if (!TextUtils.isEmpty(userName))
                getPresenter().loadArchives(userName);
        } else {
            ToastUtil.showToast(this, msg);
        }
    }
}
