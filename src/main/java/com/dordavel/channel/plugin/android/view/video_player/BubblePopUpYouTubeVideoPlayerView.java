/*
 * Popup YouTube player that only supplies the bubble layout; loading, muting, progress and state
 * reporting all come from the parent class.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

public class BubblePopUpYouTubeVideoPlayerView extends AbsPopUpYouTubeVideoPlayerView
{
  public BubblePopUpYouTubeVideoPlayerView(@NonNull Context context)
  {
    super(context);
  }

  public BubblePopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }

  public BubblePopUpYouTubeVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.ch_view_popup_bubble_youtube_video_player;
  }
}
