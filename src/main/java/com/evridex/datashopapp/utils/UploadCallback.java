/*
 * Result of an image upload: onSuccess receives the returned URL path, and onFailure carries no
 * detail.
 */
package com.evridex.datashopapp.utils;

public interface UploadCallback {

    void onSuccess(String urlPath);

    void onFailure();
}
