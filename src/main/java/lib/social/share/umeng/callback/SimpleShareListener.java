/*
 * Implements every UMShareListener callback as a no-op, so a subclass overrides only the events it
 * handles and all others are ignored.
 */
package lib.social.share.umeng.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * UMShareListener with empty callbacks; subclasses override the ones they need.
 */
public class SimpleShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
