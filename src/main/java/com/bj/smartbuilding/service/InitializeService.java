/*
 * Runs one-time app setup on the IntentService worker thread, off the main thread. The static
 * start method sends an intent tagged with a private action string. onHandleIntent calls
 * performInit only when that action matches, and repeated starts queue behind the one running.
 * performInit sets up the ZXing QR display settings and Glide's view tag id.
 */
package com.bj.smartbuilding.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.bj.smartbuilding.R;
import com.bumptech.glide.request.target.ViewTarget;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class InitializeService extends IntentService {
    /**
     * Only intents carrying this exact action start initialization; any other action is ignored.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.anly.githubapp.service.action.INIT";
    /**
     * 是否奔溃
     */
    private static final boolean IS_CRASH = false;

    public InitializeService() {
        super("InitializeService");

    }

    /**
     * Starts this service to perform the app initialization. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();

            }
        }
    }

    /**
     * 可以去初始化其他
     */
    private void performInit() {
        //初始化二维码
        ZXingLibrary.initDisplayOpinion(this.getApplicationContext());


        Vibrator vibrator = (Vibrator) this.getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        // Glide then keeps its request under this id instead of the plain view tag, so views can
        // still use their own setTag.
        ViewTarget.setTagId(R.id.glide_tag);

    }


}
