/*
 * Handles the confirm tap after a clip was saved, behind the same click filter as the other
 * listeners. It shows a progress dialog, stores the recorder's output path as the activity's video
 * path, hides the send view, takes a frame from the video and passes it to the activity to be
 * written as a thumbnail. The activity then compresses that file and, through its handler, returns
 * both paths and closes, so this listener only starts that chain. The static join point descriptor
 * is built once at class load.
 */
package com.bj.smartbuilding.ui.fix;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;

public class PreviewClickListener implements View.OnClickListener {

    public final VideoRecorderActivity activity;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory jPointFactory =
                new Factory("VideoRecorderActivity.java", PreviewClickListener.class);
        staticPart = jPointFactory.makeSJP("method-execution",
                jPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.fix.VideoRecorderActivity$7",
                        "android.view.View",
                        "v", "", "void"),
                264);
    }

    /**
     * Runs onClickBody only when HookClickFilter.isFastClick() returns true; otherwise the tap is
     * only logged.
     */
    public static final void onClickAround(PreviewClickListener listener, View view, JoinPoint jPoint, HookClickFilter aspectOf, ProceedingJoinPoint pJoinPoint) {
        boolean isFastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            onClickBody(listener, view, pJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + isFastClick);
        }
    }

    public static final void onClickBody(PreviewClickListener listener, View view, JoinPoint jPoint) {
        // The dialog opens first and is dismissed later by the activity's handler, once thumbnail
        // compression reports back.
        VideoRecorderActivity.showProgressDialog(listener.activity);
        VideoRecorderActivity.getInfoText(listener.activity).setVisibility(View.GONE);
        // The path must be stored before setDataSource below reads it back through getVideoPath.
        VideoRecorderActivity.setVideoPath(listener.activity, VideoRecorderActivity.getRecorder(listener.activity).getOutputPath());

        VideoRecorderActivity.getSendView(listener.activity).hide();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(VideoRecorderActivity.getVideoPath(listener.activity));
        // With no time argument the retriever picks a representative frame of the video, and that
        // frame becomes the thumbnail.
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            // A failure to release is only printed, and the frame already taken is still saved.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Writing the file starts the compression callback that finally returns the result and
        // closes the activity.
        VideoRecorderActivity.saveThumbnailFile(listener.activity, bitmap);
    }

    public PreviewClickListener(VideoRecorderActivity activity) {
        this.activity = activity;
    }
}
