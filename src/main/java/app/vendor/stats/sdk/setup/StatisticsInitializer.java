/*
 * Reads the app key from resources and starts Umeng for phone devices under a fixed channel name.
 */
package app.vendor.stats.sdk.setup;

import android.content.Context;

import com.bj.smartbuilding.R;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts Umeng statistics after the user has agreed (UMConfigure.preInit runs at app start).
 */
public class StatisticsInitializer {

    public static void init(Context context) {
        UMConfigure.init(context, context.getString(R.string.APP_Key), "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
