/*
 * play builds a new MediaPlayer bound to the surface, prepares it asynchronously and starts it
 * from the prepared callback, so play returns before playback begins. The mediaPlayer field holds
 * the current player until stop releases it.
 */
package app.core.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

/**
 * 视频播放: plays one video (file path or URL) on a Surface with the system MediaPlayer; a new play
 * releases the clip that played before, stop releases the player.
 */
public class VideoPlayer {
    public final Context context;
    public MediaPlayer mediaPlayer;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public static VideoPlayer create(Context context) {
        // Keeps the application context so the player holds no reference to an Activity.
        return new VideoPlayer(context.getApplicationContext());
    }

    public void play(Surface surface, String url) {
        // Releases any earlier player first, so the previous clip stops before the new one loads.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source is only logged; the unprepared player stays in mediaPlayer until the
            // next play or stop releases it.
            Log.e("VideoPlayer", "cannot play " + url, e);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
