package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for U-Share's UMShareAPI (com.umeng.umsdk:share-core, not served by the registry). The
 * stand-in starts no platform app, so there is no activity result for it to take.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
