/*
 * Tests the video intercom path end to end under Robolectric. The @Before method logs in, opens
 * MainTabActivity, builds ConnectionVideoService from the start intent that tab recorded, and
 * waits for UCSManager to connect. Each test then simulates a door-station call through UCSCall,
 * builds the screen whose intent the service recorded, and drives it. The SDK connection and call
 * state outlive a single test, so @After destroys the home activity and uninitialises UCSService
 * before the next setup.
 */
package com.bj.smartbuilding.yunfacevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.LoginActivityTest;
import com.bj.smartbuilding.yunfacevideo.service.ConnectionVideoService;
import com.lanlevio.api.UCSCall;
import com.lanlevio.api.UCSService;
import com.welrato.UCSManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** The home tab of a logged-in user starts the intercom service; a door-station call rings, is answered and hung up. */
@RunWith(RobolectricTestRunner.class)
public class VideoIntercomTest {

    private Application app;
    private ActivityController<MainTabActivity> home;
    private ConnectionVideoService service;

    @Before
    public void logInAndOpenTheHomeTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The grant is made before the tab is built, since the tab's permission result is what
        // starts the service.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // logIn returns the name of the activity the login screen opened, so this fails early if
        // login did not reach the home tab.
        assertEquals(MainTabActivity.class.getName(), LoginActivityTest.logIn("13900000053", "123456"));
        home = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)).setup();
        // The home tab's READ_PHONE_STATE result starts the service; Robolectric only records the start, so the
        // service is made from that intent, as the system would (it is never destroyed: onDestroy ends the process).
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ConnectionVideoService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the recorded intent with no flags and start id 1, as a first
        // start would.
        service = Robolectric.buildService(ConnectionVideoService.class, started).create().startCommand(0, 1).get();
        // Polls for at most 100 × 50 ms, about five seconds, for the SDK connection. If the
        // connection never comes, the assertion in the first test reports it.
        for (int i = 0; i < 100 && !UCSManager.isConnect(); i++) {
            Thread.sleep(50);
        }
        // Runs callbacks the connection posted to the main thread before any test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void releaseSdk() {
        home.pause().stop().destroy();
        UCSService.uninit(); // as onDestroy does, without ending the process
    }

    @Test
    public void serviceLogsInWithTheVideoTokenAndRegistersItsReceiver() {
        assertTrue(UCSManager.isConnect());
        assertFalse(service.isNeedConnectTcp);
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(ConnectionVideoService.GRAY_SERVICE_ID));
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Only a receiver that is the service's own mVedioReciver and whose filter has
            // ACTION_DIAL sets the flag; any other registration leaves it false.
            registered |= receiver == service.mVedioReciver && wrapper.getIntentFilter().hasAction(DefineAction.ACTION_DIAL);
        }
        assertTrue(registered);
    }

    @Test
    public void incomingCallOpensTheCallScreenWithTheCaller() {
        InCallActivity inCall = ring("call-ring");
        assertEquals("1号楼门口机", inCall.mTvCallName.getText().toString());
        assertEquals("视频聊天", inCall.mTvCallInfo.getText().toString());
        assertEquals(View.VISIBLE, inCall.mAudioCallAnswer.getVisibility());
        assertTrue(UCSCall.ringing);
    }

    @Test
    public void callScreenListensForPhoneCallsWhenThePermissionIsHeld() {
        InCallActivity inCall = ring("call-listen");
        assertNotNull(inCall.telMgr);
        // The call screen must have registered its own monitor as the phone state listener.
        assertSame(inCall.mIncomingCallMonitor, shadowOf(inCall.telMgr).getListener());
    }

    @Test
    public void answeringReachesTheConversationAndHangingUpClosesIt() throws Exception {
        InCallActivity inCall = ring("call-answer");
        inCall.mAudioCallAnswer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering finishes the call screen and starts VideoConverseActivity, which is then built
        // from the recorded intent.
        assertTrue(inCall.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoConverseActivity.class.getName(), next.getComponent().getClassName());
        VideoConverseActivity converse = Robolectric.buildActivity(VideoConverseActivity.class, next).setup().get();
        assertEquals("1号楼门口机", ((TextView) converse.findViewById(R.id.tv_video_call_name)).getText().toString());
        TextView state = converse.findViewById(R.id.tv_video_call_state);
        // Waits up to 60 × 50 ms, about three seconds, for the state text to become a running time
        // such as 00:03. Each pass idles the main looper so the timer's updates reach the view.
        for (int i = 0; i < 60 && !state.getText().toString().matches("00:0\\d"); i++) { // the service's call timer
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(state.getText().toString().matches("00:0\\d"));

        converse.findViewById(R.id.video_call_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(converse.isFinishing());
        // Hanging up must clear both the SDK's current call and the service's timer.
        assertNull(UCSCall.getCurrentCallId());
        assertNull(service.timer);
    }

    @Test
    public void callEndedBeforeTheScreenOpensShowsItAndCloses() {
        UCSCall.simulateIncomingCall("call-gone", "1", "10086", "1号楼门口机", "");
        // The call is hung up before its screen is built, so InCallActivity starts on a call that
        // has already ended.
        UCSCall.hangUp("call-gone");
        InCallActivity inCall = Robolectric.buildActivity(InCallActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertEquals("对方已挂机", inCall.mTvCallInfo.getText().toString());
        // Advances the main looper's clock by one second so the screen's delayed close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(inCall.isFinishing());
    }

    /** A door station calls through the intercom; the service opens the call screen. */
    private InCallActivity ring(String callId) {
        // Every ring gives the same caller name, which the tests compare against; only the call id
        // differs per test.
        UCSCall.simulateIncomingCall(callId, "1", "10086", "1号楼门口机", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InCallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InCallActivity.class, intent).setup().get();
    }
}
