/*
 * Handles an incoming preview-image notice by storing its call id and image URL on the shared
 * controller. It starts a download, reported through PreviewDownloadListener, only when that id is
 * the current call.
 */
package com.lanlevio.preview;

import android.text.TextUtils;

import com.lanlevio.api.UCSCall;
import com.lanlevio.download.ImageDownloader;
import com.welrato.listener.OnRecvPerviewImgTransListener;
import com.welrato.tools.CustomLog;

/**
 * 接收预览图片传输回调接口的实现
 */
public final class PreviewTransListener implements OnRecvPerviewImgTransListener
{
    public final CallController controller;

    public PreviewTransListener(final CallController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onRecvTranslate(final String callid, final String previewImgurl)
    {
        CustomLog.v("callid:" + callid + ", previewImgurl:" + previewImgurl);
        // These are stored before the check, so a notice for another call still overwrites the id
        // and URL that a pending download's callbacks later read.
        CallController.setCallId(this.controller, callid);
        CallController.setPreviewUrl(this.controller, previewImgurl);
        // A null or empty id skips the download, as does any id that differs from the current
        // call's.
        if (!TextUtils.isEmpty(CallController.getCallId(this.controller))
                && CallController.getCallId(this.controller).equals(UCSCall.getCurrentCallId()))
        {
            CustomLog.v("start download previewImg");
            ImageDownloader
                    .download(CallController.getPreviewUrl(this.controller), new PreviewDownloadListener(this.controller));
        }
    }
}
