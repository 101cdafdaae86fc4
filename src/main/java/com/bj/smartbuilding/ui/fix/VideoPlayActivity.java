/*
 * Plays one video from the "videoUrl" intent extra onto a TextureView and shows a progress bar
 * until frames arrive. Playback starts in onResume when the texture's surface already exists,
 * otherwise later when the listener reports it available; onPause stops it. Nothing plays while
 * videoUrl is null.
 */
package com.bj.smartbuilding.ui.fix;

import android.graphics.SurfaceTexture;
import android.support.v4.content.ContextCompat;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import app.util.StatusBarUtils;

import app.core.media.player.VideoPlayer;

public class VideoPlayActivity extends BaseActivity {


  /**
   * Created in initView; onPause and onResume call it without a null check, so initView must run
   * before them.
   */
  public VideoPlayer player;
  public String videoUrl;
  public String videoThumbnailUrl;
  public String shrinkImpUrl;
  @BindView(R.id.textureView)
  public TextureView mTextureView;
  @BindView(R.id.progressBar)
  public ProgressBar progressBar;

  @Override
  public int getLayoutResID() {
    return R.layout.activity_video_play;
  }


  @Override
  public void initView() {
    super.initView();
    StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.black));
    videoUrl = getIntent().getStringExtra("videoUrl");
    videoThumbnailUrl = getIntent().getStringExtra("videoThumbnailUrl");
    shrinkImpUrl = getIntent().getStringExtra("shrinkImpUrl");
    // Built from the application context rather than the activity.
    player = VideoPlayer.create(getApplication());
    // Shown before playback starts; only onSurfaceTextureUpdated hides it.
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPause() {
    super.onPause();
    player.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // After a pause the texture is usually still available, so resuming replays on a new Surface
    // over the same texture.
    if (mTextureView.isAvailable()) {
      if (videoUrl != null) {
        player.play(new Surface(mTextureView.getSurfaceTexture()), videoUrl);
      }
    } else {
      // Defers playback until onSurfaceTextureAvailable supplies a surface.
      mTextureView.setSurfaceTextureListener(surfaceTextureListener);
    }
  }

  public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      if (videoUrl != null) {
        player.play(new Surface(surface), videoUrl);
      }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      // Returning true tells TextureView to release the SurfaceTexture itself when it is
      // destroyed.
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
      // hide the loading indicator once the first frame has arrived
      if (surface.getTimestamp() != 0) {
        // Runs on every frame with a non-zero timestamp, so this repeats after the first frame;
        // zero-timestamp updates leave the bar showing.
        progressBar.setVisibility(View.GONE);
      }
    }
  };
}
