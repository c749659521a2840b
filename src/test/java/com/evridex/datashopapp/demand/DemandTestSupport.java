package com.evridex.datashopapp.demand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.DemandDetailActivity;
import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.okhttp.OkHttpUtils;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.selectfile.bean.FileItem;
import com.evridex.server.ShopServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The demand tests' server, sign-in (as LoginActivityPresenter saves it), waiting for answers and shared steps. */
abstract class DemandTestSupport {
    static final String ADMIN_MD5 = "0192023a7bbd73250516f069df18b500";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ShopServer server;

    /** ButterKnife's click debounce is static; a click whose re-enable has not run leaves it shut. */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void startServer() throws Exception {
        enableClicks();
        // Calls an earlier test left in flight must not land in this one.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server = new ShopServer();
        ApiUrls.baseUrl = ApiUrls.backupBaseUrl = server.start();
    }

    @After
    public void stopServer() throws Exception {
        settle();
        server.stop();
    }

    /** Signs in with the MD5 password, then saves the cookie and the current user the way the app does. */
    static void login(String user, String md5Password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String body = "{\"userid\":\"" + user + "\",\"password\":\"" + md5Password + "\"}";
        String answer = client.newCall(new Request.Builder().url(ApiUrls.baseUrl + "/iam/api/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build()).execute().body().string();
        JsonObject ext = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data_extends");
        String cookie = "bgToken=" + ext.get("bgToken").getAsString() + ";" + "lastLogin=" + ext.get("lastLogin").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        CookieUtils.saveCookie(context, cookie);
        String me = client.newCall(new Request.Builder().url(ApiUrls.baseUrl + "/apaas/backmgt/user/getCurrentUser")
                .addHeader("cookie", cookie).build()).execute().body().string();
        UserManager.saveUser(new Gson().fromJson(JsonParser.parseString(me).getAsJsonObject().get("data"), UserInfo.class));
    }

    /** Lets the answers in flight land (about half a second). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles the main looper until the condition holds or about 10 s pass. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The seeded demand R1001 in the detail screen. */
    static DemandDetailActivity detail(int demandType, String flag) {
        return Robolectric.buildActivity(DemandDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("demand_type", demandType).putExtra("requirement_code", "R1001").putExtra("flag", flag)).setup().get();
    }

    static boolean shows(DemandDetailActivity activity, String state) throws InterruptedException {
        TextView status = activity.findViewById(R.id.demand_status_detail);
        return await(() -> state.equals(status.getText().toString()));
    }

    /** A chat row of the detail screen, as its adapter binds it. */
    static View chatRow(DemandDetailActivity activity, int position) {
        RecyclerView chat = activity.findViewById(R.id.demand_recyclerView);
        RecyclerView.ViewHolder holder = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(position));
        chat.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Answers the file picker the screen started with a new local file, and waits for its upload to show. */
    void pickFile(Activity activity, String name) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FileItem item = new FileItem();
        item.setName(name);
        item.setPath(file.getPath());
        ArrayList<FileItem> files = new ArrayList<>();
        files.add(item);
        shadowOf(activity).receiveResult(pick, 200, new Intent().putParcelableArrayListExtra("file", files));
        RecyclerView chosen = activity.findViewById(R.id.demand_send_enclosure_recyclerview);
        assertTrue(await(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 1));
        enableClicks();
    }
}
