// Stand-in for Umeng Share (social share SDK): no share board and no platform apps; open() takes the
// first offered platform as the user's pick, reports onStart then onResult, and keeps the share for tests.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction lastShared;

    private final Activity activity;
    private String text;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the first platform of the display list; nothing happens when none is offered. */
    public void open() {
        if (displayList == null || displayList.length == 0) {
            return;
        }
        // No share board is shown and no app is opened. The first platform is taken and success is
        // reported at once, so onError and onCancel are never called.
        platform = displayList[0];
        lastShared = this;
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    /** The last action shared through open(), or null. */
    public static ShareAction lastShared() {
        return lastShared;
    }

    public String getText() {
        return text;
    }

    public UMWeb getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
