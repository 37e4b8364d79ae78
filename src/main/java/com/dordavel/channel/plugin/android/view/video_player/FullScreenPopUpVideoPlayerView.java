/*
 * Full-screen popup video player that adds a pair of volume buttons to the file player. The
 * buttons toggle the player between silent and full volume, and only one of them shows at a time.
 * Each click also notifies an optional full-screen listener. Loading a new file always resets the
 * view to muted, so the buttons match the player.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.rx.Subscription;

public class FullScreenPopUpVideoPlayerView extends AbsPopUpVideoPlayerView
{
  @Nullable
  private Subscription hideControllerSubscription;
  private View buttonVideoVolumeOn;
  private View buttonVideoVolumeOff;
  @Nullable
  private OnFullScreenPopUpClickListener listener;

  public FullScreenPopUpVideoPlayerView(@NonNull Context context)
  {
    super(context);
    init();
  }

  public FullScreenPopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public FullScreenPopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }

  @Override
  public void clear()
  {
    super.clear();
    dispose(hideControllerSubscription);
    hideControllerSubscription = null;
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.ch_view_popup_fullscreen_video_player;
  }

  /**
   * Runs after the parent constructor has inflated the layout, so both buttons can be found here.
   * The button shown while sound is on turns it off, and the other turns it on.
   */
  private void init()
  {
    buttonVideoVolumeOn = findViewById(R.id.ch_buttonVideoVolumeOn);
    buttonVideoVolumeOff = findViewById(R.id.ch_buttonVideoVolumeOff);

    buttonVideoVolumeOn.setOnClickListener(view ->
    {
      applyVolumeButton(false);

      if (listener != null)
      {
        listener.onFullScreenPopUpClick();
      }
    });
    buttonVideoVolumeOff.setOnClickListener(view ->
    {
      applyVolumeButton(true);

      if (listener != null)
      {
        listener.onFullScreenPopUpClick();
      }
    });
  }

  @Override
  public FullScreenPopUpVideoPlayerView setUrl(@Nullable String channelKey, File file)
  {
    super.setUrl(channelKey, file);
    // The parent already set volume 0; this call syncs the buttons and the reported state to that
    // silence.
    applyVolumeButton(false);
    return this;
  }

  public FullScreenPopUpVideoPlayerView setListener(
    @Nullable OnClickListener onClickListener,
    @Nullable OnFullScreenPopUpClickListener onFullScreenPopUpClickListener
  )
  {
    // Plain clicks go to the player surface, while clicks on the volume buttons go to the second
    // listener.
    super.setOnClickListener(onClickListener);
    this.listener = onFullScreenPopUpClickListener;

    return this;
  }

  /**
   * True sets volume 1, false sets 0. The two buttons get opposite flags so that exactly one
   * shows, and the new state is reported to the base class.
   */
  private void applyVolumeButton(boolean isOn)
  {
    if (exoPlayer != null)
    {
      exoPlayer.setVolume(isOn ? 1f : 0f);
    }
    Views.setVisibility(buttonVideoVolumeOn, isOn);
    Views.setVisibility(buttonVideoVolumeOff, !isOn);
    changeVideoVolumeState(isOn);
  }
}
