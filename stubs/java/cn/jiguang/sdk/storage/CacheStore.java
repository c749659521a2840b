// Stand-in for the JPush core's CacheStore: JSON report data kept in the app's private files.
// enqueue/enqueueAll append records to an outgoing queue file; readFile/writeFile read and
// replace a named JSON file (writing null empties it).
package cn.jiguang.sdk.storage;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CacheStore {
    private static final String QUEUE_FILE = "report_queue.json";
    private static final String QUEUE_KEY = "queue";

    public static synchronized void enqueue(Context context, JSONObject record) {
        JSONArray records = new JSONArray();
        records.put(record);
        enqueueAll(context, records);
    }

    public static synchronized void enqueueAll(Context context, JSONArray records) {
        JSONObject queue = readFile(context, QUEUE_FILE);
        if (queue == null) {
            queue = new JSONObject();
        }
        JSONArray all = queue.optJSONArray(QUEUE_KEY);
        if (all == null) {
            all = new JSONArray();
        }
        for (int i = 0; i < records.length(); i++) {
            all.put(records.opt(i));
        }
        try {
            queue.put(QUEUE_KEY, all);
        } catch (JSONException e) {
            return;
        }
        writeFile(context, QUEUE_FILE, queue);
    }

    public static synchronized JSONObject readFile(Context context, String name) {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : new JSONObject(text);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static synchronized boolean writeFile(Context context, String name, JSONObject content) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write((content == null ? "" : content.toString()).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
