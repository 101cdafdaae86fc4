// Stand-in for the video-intercom SDK: told of call events and asked for audio data.
package com.lanlevio.listenerInterface;

import com.lanlevio.api.UCSCameraType;
import com.welrato.data.UcsReason;

public interface CallStateListener {
    void onIncomingCall(String callId, String callType, String callerNumber, String nickName, String userData);

    void onAnswer(String callId);

    void onHangUp(String callId, UcsReason reason);

    void onConnecting(String callId);

    void onAlerting(String callId);

    void onDialFailed(String callId, UcsReason reason);

    void onTransPreviewImg(String callId, byte[] previewImgData, int status);

    void onNetWorkState(int quality, String netDelay);

    void onCameraCapture(String callId);

    void onRemoteCameraMode(UCSCameraType cameraType);

    void onDTMF(int key);

    void singlePass(int nSe);

    void initRecording(int sampleRate, int bytesPerSample, int channels);

    void initPlayout(int sampleRate, int bytesPerSample, int channels);

    int readRecordingData(byte[] samples, int length);

    int writePlayoutData(byte[] samples, int length);

    void onEncryptStream(byte[] in, byte[] out, int length, int[] outLength);

    void onDecryptStream(byte[] in, byte[] out, int length, int[] outLength);
}
