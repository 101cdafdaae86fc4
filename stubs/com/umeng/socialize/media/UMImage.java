// Stand-in for Umeng Share (social share SDK): an image given by URL or by drawable resource id; the
// stand-in shows no share preview, so nothing reads it back.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Both arguments are ignored here; the library's image keeps its source for the share.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
