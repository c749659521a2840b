/*
 * Exercises the OkHttpUtils request builders against an in-process HttpServer. Each test starts a
 * request, and await then pumps the main looper until the callback has stored a value in an
 * AtomicReference. The test compares that value with what it expects, and compares the request the
 * server recorded in seen.
 */
package com.evridex.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evridex.datashopapp.bean.response.ShopResponse;
import com.evridex.okhttp.callback.Response;
import com.evridex.okhttp.callback.ResponseCallBack;
import com.evridex.okhttp.callback.StringCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/** The HTTP layer against a local server: what is sent, how the envelope is parsed, on which thread callbacks land. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpTest {
    private HttpServer server;
    private String base;
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path. It records the method, the query and the cookie header in
        // seen. It returns the JSON envelope for /envelope and plain hello for any other path,
        // with status 500 only for /fail.
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
                    + " cookie=" + exchange.getRequestHeaders().getFirst("cookie"));
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/envelope")
                    ? "{\"success\":\"1\",\"data\":[{\"bgToken\":\"t1\",\"nickName\":\"ann\"}],\"data_extends\":null,\"errMsg\":null}"
                    : "hello").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 10 ms apart, about five seconds in all. Each pass runs the tasks
     * queued on the main looper, where the callbacks are delivered. If nothing arrives, it returns
     * anyway and the test's assertions fail on null.
     */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getSendsParamsAndHeaderAndStringCallbackGetsBodyOnMainThread() throws Exception {
        final AtomicReference<String> got = new AtomicReference<>();
        // The URL already carries a=1, and addParams appends page=2, so the server sees the query
        // a=1&page=2. No id is set, and the callback is expected to receive 0.
        OkHttpUtils.get().url(base + "/text?a=1").tag("T").addHeader("cookie", "bgToken=abc")
                .addParams("page", "2").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        got.set("error " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        got.set(response + " " + id + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
                    }
                });
        await(got);
        assertEquals("hello 0 main=true", got.get());
        assertEquals("GET a=1&page=2 cookie=bgToken=abc", seen.get());
    }

    @Test
    public void responseCallBackParsesEnvelopeWithTypedData() throws Exception {
        final AtomicReference<Response<List<ShopResponse.DataExtendsDTO>>> got = new AtomicReference<>();
        OkHttpUtils.get().url(base + "/envelope").build()
                .execute(new ResponseCallBack<List<ShopResponse.DataExtendsDTO>>(List.class, ShopResponse.DataExtendsDTO.class) {
                    @Override
                    public void onResponse(Response<List<ShopResponse.DataExtendsDTO>> response, int id) {
                        got.set(response);
                    }
                });
        await(got);
        assertEquals("1", got.get().getSuccess());
        assertNull(got.get().getErrMsg());
        assertEquals("ann", got.get().getData().get(0).getNickName());
        assertEquals("t1", got.get().getData().get(0).getBgToken());
    }

    @Test
    public void serverErrorReachesOnErrorOnMainThread() throws Exception {
        final AtomicReference<String> got = new AtomicReference<>();
        // A POST sent to /fail gets status 500, which must reach onError on the main thread rather
        // than onResponse.
        OkHttpUtils.postString().url(base + "/fail").content("[\"x\"]").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        got.set("error main=" + (Looper.myLooper() == Looper.getMainLooper()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        got.set("response");
                    }
                });
        await(got);
        assertEquals("error main=true", got.get());
        assertTrue(seen.get().startsWith("POST"));
    }
}
