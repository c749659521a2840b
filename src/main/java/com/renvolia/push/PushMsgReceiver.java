/*
 * Receives JPush broadcasts, logs each one's action and extras, and relays two of them as new app
 * broadcasts. onReceive picks the branch from the intent action. A received notification sends a
 * bare update broadcast. An opened notification forwards the full extras bundle, limited to this
 * app's own package. Every other action is only logged. Any exception in handling is printed and
 * swallowed, so the receiver never crashes the process.
 */
package com.renvolia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import common.log.util.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送广播接受者
 */
public class PushMsgReceiver extends BroadcastReceiver {
    /**
     * Builds a readable dump of every extra. The type-specific branches exist because
     * Bundle.getString returns null for values stored as int or boolean.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra JSON adds nothing to the output; only a note is
                // logged.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.log("This message has no Extra data", new Object[0]);
                    continue;
                }

                try {
                    // The extra is a JSON object, and each top-level key gets its own line. For
                    // example, {"a":1} yields "key:<extra key>, value: [a - 1]". Malformed JSON is
                    // logged and skipped, so the rest of the bundle is still printed.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.log("Get message extra JSON error!", new Object[0]);
                }
            } else {
                // Every other key is read as a String, so values of other types print as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 广播
     * @param context
     * @param bundle
     */
    private void sendNotification(Context context, Bundle bundle) {
        // The action string is what the app's listener must register for. setPackage keeps
        // delivery inside this app. The original JPush extras are copied so the receiver can tell
        // which notification was opened.
        Intent resultIntent = new Intent();
        resultIntent.setAction("com.evridex.jczlapp.push.message");
        resultIntent.setPackage(context.getPackageName());
        resultIntent.putExtras(bundle);
        context.sendBroadcast(resultIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras can be null. printBundle then throws on keySet, and the catch below
            // swallows it, so nothing is logged.
            Bundle bundle = intent.getExtras();
            LogUtils.log("[PushMsgReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle), new Object[0]);
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                LogUtils.log("[PushMsgReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID), new Object[0]);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils.log("[PushMsgReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE), new Object[0]);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.log("[PushMsgReceiver] 接收到推送下来的通知", new Object[0]);
                LogUtils.log("[PushMsgReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID), new Object[0]);
                // Arrival of a notification only signals that something changed; no notification
                // data goes with it.
                sendMessageUpdate(context);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.log("[PushMsgReceiver] 用户点击打开了通知", new Object[0]);
                sendNotification(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.log("[PushMsgReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA), new Object[0]);
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.log("[PushMsgReceiver]" + intent.getAction() + " connected state change to " + connected, new Object[0]);
            } else {
                LogUtils.log("[PushMsgReceiver] Unhandled intent - " + intent.getAction(), new Object[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an action-only broadcast with no extras and no package restriction.
     */
    public void sendMessageUpdate(Context context) {
        Intent resultIntent = new Intent();
        resultIntent.setAction("com.evridex.jczlapp.push.update");
        context.sendBroadcast(resultIntent);
    }
}
