// Stand-in for the AV SDK's CosSignFetcher, which asks Tencent's service for a COS signature. No
// service is reached: the signature is made here, an HMAC-SHA1 over the bucket and an expiry time
// with a key of this process, in the shape "base64(hmac + plain text)", and handed back at once.
package com.tencent.av.wrapper.coswrapper;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CosSignFetcher {
    private static final byte[] KEY = new SecureRandom().generateSeed(20);
    private final ICosApiInitDelegate delegate;

    public CosSignFetcher(ICosApiInitDelegate delegate) {
        this.delegate = delegate;
    }

    public void doFetch(String bucket) {
        String plain = "b=" + bucket + "&e=" + (System.currentTimeMillis() / 1000 + 3600);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(KEY, "HmacSHA1"));
            byte[] hmac = mac.doFinal(plain.getBytes("UTF-8"));
            byte[] signed = new byte[hmac.length + plain.length()];
            System.arraycopy(hmac, 0, signed, 0, hmac.length);
            System.arraycopy(plain.getBytes("UTF-8"), 0, signed, hmac.length, plain.length());
            delegate.onInit(true, Base64.encodeToString(signed, Base64.NO_WRAP));
        } catch (Exception e) {
            delegate.onInit(false, null);
        }
    }

    public interface ICosApiInitDelegate {
        void onInit(boolean ifSignSucc, String sign);
    }
}
