// Stand-in for the Weibo SDK's IWBAPI: the one call LoginActivity makes. No Weibo client is
// installed here, so nothing ever answers an authorization.
package com.sina.weibo.sdk.openapi;

import android.content.Intent;

public interface IWBAPI {
    void authorizeCallback(int requestCode, int resultCode, Intent data);
}
