/*
 * Declares two callbacks: one receives a JSON response, the other takes no arguments.
 */
package com.baidu.trace.log;

import org.json.JSONObject;

public abstract interface ResultCallback {
    public abstract void onComplete();

    public abstract void onResponse(JSONObject response);
}
