/*
 * Base popup view that plays a YouTube video in an embedded player, muted, inside a layout chosen
 * by each subclass. The constructors inflate the layout and find the player, a progress bar and a
 * cover view that receives clicks. setVideoId hides the player's own controls, then loads the
 * video from the last saved second once the player is ready. Player callbacks keep the progress
 * bar in whole seconds and report position and playing state to the base class. clear releases the
 * embedded player.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;
import com.dordavel.channel.plugin.android.view.youtube.player.listener.AbstractYouTubePlayerListener;
import com.dordavel.channel.plugin.android.view.youtube.player.views.CHYouTubePlayerView;

public abstract class AbsPopUpYouTubeVideoPlayerView extends AbsVideoPlayerView
{
  private View viewClickCover;
  @Nullable
  protected YouTubePlayer youTubePlayer;
  @Nullable
  private CHYouTubePlayerView playerYouTube;
  private ProgressBar progressBar;

  public AbsPopUpYouTubeVideoPlayerView(@NonNull Context context)
  {
    super(context);
    init(context);
  }

  public AbsPopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public AbsPopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init (context);
  }

  @Override
  void onVideoPaused()
  {
    if (youTubePlayer != null)
    {
      youTubePlayer.pause();
    }
  }

  @Override
  public void clear()
  {
    super.clear();
    if (playerYouTube != null)
    {
      playerYouTube.release();
    }
  }

  protected abstract int getLayoutId();

  private void init(Context context)
  {
    LayoutInflater.from(context).inflate(this.getLayoutId(), this);
    playerYouTube = findViewById(R.id.ch_playerYouTube);
    progressBar = findViewById(R.id.ch_progressYoutube);
    viewClickCover = findViewById(R.id.ch_viewClickCover);
  }

  public void setVideoId(@Nullable String channelKey, @Nullable String personId, String videoId, @Nullable OnClickListener onClickListener)
  {
    super.setId(String.format("%s:%s:%s", channelKey, personId, videoId));
    if (onClickListener != null)
    {
      viewClickCover.setOnClickListener(onClickListener);
    }
    if (playerYouTube != null)
    {
      playerYouTube.getPlayerUiController().showUi(false);
      // Keeps the player reference only once it is usable, then mutes it before loading so that
      // playback starts silent.
      playerYouTube.getYouTubePlayerWhenReady(player ->
      {
        this.youTubePlayer = player;
        player.mute();
        player.loadVideo(videoId, this.getLatestSeconds());
      });
      playerYouTube.addYouTubePlayerListener(new AbstractYouTubePlayerListener()
      {
        @Override
        public void onCurrentSecond(YouTubePlayer youTubePlayer, float second)
        {
          try
          {
            // The bar counts whole seconds, e.g. 12.7 becomes 12, matching the maximum set in
            // onVideoDuration. Any exception thrown here is swallowed so it never escapes the
            // player callback.
            progressBar.setProgress((int) second);
            changeVideoPosition((long) second);
          }
          catch (Exception e)
          {

          }
        }

        @Override
        public void onVideoDuration(YouTubePlayer youTubePlayer, float duration)
        {
          progressBar.setMax((int) duration);
        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state)
        {
          // Buffering counts as playing, so the state reported to the base class does not flicker
          // while data loads.
          changeVideoState(state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING);
        }
      });
    }
  }


}
