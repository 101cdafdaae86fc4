/*
 * Opens the Umeng share panel for a web link built from a ShareInfo's URL, title, description and
 * optional thumbnail, offering only WeChat chat and WeChat Moments. The listener logs each stage
 * and shows toasts for start, success and error; a cancel is only logged.
 */
package com.bj.smartbuilding.ui.util;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.bj.smartbuilding.bean.ShareLinkBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ToastUtil;
import lib.social.share.umeng.callback.SimpleShareListener;

public class ShareUtils {

  public static void sharedGoodsLink(final AppCompatActivity context, ShareLinkBean.ShareInfo shareInfo){
    UMWeb web = new UMWeb(shareInfo.getUrl());
    web.setTitle(shareInfo.getTitle());//标题
    web.setDescription(shareInfo.getContent());//描述
    // Without an image URL, the link is shared with no thumbnail.
    if (shareInfo.getImg()!= null){
      web.setThumb(new UMImage(context, shareInfo.getImg()));  //缩略图
    }
    new ShareAction(context).withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(new SimpleShareListener() {
              @Override
              public void onStart(SHARE_MEDIA share_media) {
                super.onStart(share_media);
                Log.d("开始分享", share_media.getName());
                // The panel lists only the two WeChat targets, so any name other than wxsession is
                // treated as Moments.
                if (share_media.getName().equals("wxsession")){
                  ToastUtil.showToast(context, "分享至微信");
                }else {
                  ToastUtil.showToast(context,"分享至微信朋友圈");
                }

              }

              @Override
              public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                Log.d("分享完成", share_media.getName());
                ToastUtil.showToast(context, "分享成功");
              }

              @Override
              public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
                Log.d("分享发生错误", share_media.getName());
                // A throwable with no message shows 失败null, because string concatenation turns
                // null into "null".
                ToastUtil.showToast(context, "失败"+throwable.getMessage());
              }

              @Override
              public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                Log.d("分享取消", share_media.getName());
              }
            }).open();
  }
}
