/*
 * Supplies the payload fields for a transfer packet: a fixed text, and preview data built from the
 * current call id and the device id.
 */
package com.lanlevio.preview;

import com.lanlevio.api.UCSCall;
import com.lanlevio.device.DeviceInfo;
import com.welrato.tools.tcp.packet.common.UCSTransStock;

/**
 * 提供预览图片数据的实现
 */
public final class PreviewTransStock extends UCSTransStock
{
    public final CallController controller;

    public PreviewTransStock(final CallController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public final String onTranslate()
    {
        return "测试";
    }

    @Override
    public final String onPreviewImgData()
    {
        // The two ids are joined with @@@, so call c1 on device d9 gives c1@@@d9.
        return UCSCall.getCurrentCallId() + "@@@" + DeviceInfo.getDeviceId();
    }

}
