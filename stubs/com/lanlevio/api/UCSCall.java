// Stand-in for the video-intercom SDK: the current call and its state listeners. There is no media engine: ringing, speaker,
// camera and recording calls only record their state. simulateIncomingCall is the test-facing entry that
// delivers an incoming call from a door station the way the SDK's listeners receive one.
package com.lanlevio.api;

import android.content.Context;
import android.text.TextUtils;

import com.lanlevio.listenerInterface.CallStateListener;
import com.welrato.data.UcsReason;

import java.util.ArrayList;
import java.util.List;

public class UCSCall {

    /** Reason given to onHangUp when this side hangs up (the app treats it as "call ended"). */
    public static final int HANGUP_REASON = 300226;

    private static final List<CallStateListener> callStateListeners = new ArrayList<>();
    private static String currentCallId;

    public static boolean ringing;
    public static String callRingingFile;
    public static boolean speakerOn;
    public static boolean enable720p;
    public static boolean cameraPreview;
    public static boolean extAudioTrans;
    public static boolean recording;
    /** Last dial: type, callee(s) and user data or preview image path. */
    public static CallType lastDialType;
    public static String lastDialTarget;
    public static String lastDialData;

    public static synchronized void addCallStateListener(CallStateListener listener) {
        if (!callStateListeners.contains(listener)) {
            callStateListeners.add(listener);
        }
    }

    /** A copy, so a listener may unregister while it is being told. */
    public static synchronized List<CallStateListener> getCallStateListener() {
        return new ArrayList<>(callStateListeners);
    }

    /** uninit: the SDK stops and forgets its call listeners. */
    static synchronized void clearCallStateListeners() {
        callStateListeners.clear();
    }

    public static String getCurrentCallId() {
        return currentCallId;
    }

    /** Delivers an incoming call: it becomes the current call and each listener gets onIncomingCall. */
    public static void simulateIncomingCall(String callId, String callType, String callerNumber, String nickName, String userData) {
        currentCallId = callId;
        for (CallStateListener listener : getCallStateListener()) {
            listener.onIncomingCall(callId, callType, callerNumber, nickName, userData);
        }
    }

    /** Answers the given call, or the current one when the id is empty. */
    public static void answer(String callId) {
        String id = TextUtils.isEmpty(callId) ? currentCallId : callId;
        if (id == null) {
            return;
        }
        ringing = false;
        for (CallStateListener listener : getCallStateListener()) {
            listener.onAnswer(id);
        }
    }

    /** Hangs up the given call, or the current one when the id is empty. */
    public static void hangUp(String callId) {
        String id = TextUtils.isEmpty(callId) ? currentCallId : callId;
        if (id == null) {
            return;
        }
        if (id.equals(currentCallId)) {
            currentCallId = null;
        }
        ringing = false;
        callRingingFile = null;
        for (CallStateListener listener : getCallStateListener()) {
            listener.onHangUp(id, new UcsReason(HANGUP_REASON));
        }
    }

    /** Ends any current call before a new dial. */
    public static void setHangup() {
        if (currentCallId != null) {
            hangUp(currentCallId);
        }
    }

    public static void dial(CallType type, String callee, String userData) {
        record(type, callee, userData);
    }

    public static void groupDial(CallType type, String[] callees) {
        record(type, TextUtils.join(",", callees), null);
    }

    public static void dialWithPreviewImg(String imgPath, CallType type, String[] callees, int timeout) {
        record(type, TextUtils.join(",", callees), imgPath);
    }

    private static void record(CallType type, String target, String data) {
        lastDialType = type;
        lastDialTarget = target;
        lastDialData = data;
    }

    public static void startRinging(Context context, boolean vibrate) {
        ringing = true;
    }

    public static void stopRinging(Context context) {
        ringing = false;
    }

    public static void startCallRinging(Context context, String file) {
        callRingingFile = file;
    }

    public static void stopCallRinging(Context context) {
        callRingingFile = null;
    }

    public static void setSpeakerphone(Context context, boolean on) {
        speakerOn = on;
    }

    public static void set720pEnable(boolean enable) {
        enable720p = enable;
    }

    public static void setCameraPreViewStatu(Context context, boolean on) {
        cameraPreview = on;
    }

    public static void setExtAudioTransEnable(Context context, boolean on) {
        extAudioTrans = on;
    }

    public static void StopRecord() {
        recording = false;
    }
}
