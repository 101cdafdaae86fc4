// Stand-in for Umeng Share (social share SDK): shares finish inside ShareAction.open(), so no
// platform activity result is ever pending here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; the library passes the result on to the platform that started the share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
