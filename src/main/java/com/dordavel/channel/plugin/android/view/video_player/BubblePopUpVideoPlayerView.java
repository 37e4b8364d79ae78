/*
 * Popup video player that shows an ExoPlayer file in the bubble layout. Its setUrl override only
 * narrows the return type to this class so calls can be chained, and all loading is left to the
 * parent.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.File;

public class BubblePopUpVideoPlayerView extends AbsPopUpVideoPlayerView
{
  public BubblePopUpVideoPlayerView(@NonNull Context context)
  {
    super(context);
  }

  public BubblePopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BubblePopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.ch_view_popup_bubble_video_player;
  }

  @Override
  public BubblePopUpVideoPlayerView setUrl(@Nullable String channelKey, File file)
  {
    // The parent builds the player and starts muted playback; this method adds nothing to that.
    super.setUrl(channelKey, file);
    return this;
  }
}
