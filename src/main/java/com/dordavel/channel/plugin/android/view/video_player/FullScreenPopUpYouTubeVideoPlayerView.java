/*
 * Full-screen popup YouTube player that adds a pair of volume buttons which mute or unmute the
 * embedded player. Only one button shows at a time, and the view starts out reported as muted.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer;

public class FullScreenPopUpYouTubeVideoPlayerView extends AbsPopUpYouTubeVideoPlayerView
{
  private View buttonVideoVolumeOn;
  private View buttonVideoVolumeOff;

  public FullScreenPopUpYouTubeVideoPlayerView(@NonNull Context context)
  {
    super(context);
    init();
  }

  public FullScreenPopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public FullScreenPopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.ch_view_popup_fullscreen_youtube_video_player;
  }

  private void init()
  {
    buttonVideoVolumeOn = findViewById(R.id.ch_buttonVideoVolumeOn);
    buttonVideoVolumeOff = findViewById(R.id.ch_buttonVideoVolumeOff);

    buttonVideoVolumeOn.setOnClickListener(view ->
    {
      applyVolumeButton(false);
    });
    buttonVideoVolumeOff.setOnClickListener(view ->
    {
      applyVolumeButton(true);
    });

    // At construction time youTubePlayer is still null, so this sets only the buttons and the
    // reported state; the player itself is muted by the parent's ready callback.
    applyVolumeButton(false);
  }

  private void applyVolumeButton(boolean isOn)
  {
    // Before the player is ready a toggle changes only the buttons and the reported state, and the
    // player stays muted.
    if (youTubePlayer != null)
    {
      if (isOn)
      {
        youTubePlayer.unMute();
      }
      else
      {
        youTubePlayer.mute();
      }
    }
    Views.setVisibility(buttonVideoVolumeOn, isOn);
    Views.setVisibility(buttonVideoVolumeOff, !isOn);
    changeVideoVolumeState(isOn);
  }
}
