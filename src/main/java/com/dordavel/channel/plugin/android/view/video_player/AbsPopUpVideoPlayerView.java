/*
 * Base popup view that plays a remote video file through an ExoPlayer instance, starting muted,
 * inside a layout that each subclass picks. The constructors inflate that layout and find the
 * player view. setUrl then builds a fresh player, attaches a state listener and starts playback
 * from the last saved second. While the player wants to play, a one-second timer on the main
 * thread sends the position to the base class and fills an optional progress bar. Pausing disposes
 * that timer, and clear releases both the timer and the player.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.com.google.android.exoplayer2.ExoPlayerFactory;
import com.dordavel.com.google.android.exoplayer2.Player;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView;
import com.dordavel.com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.schedulers.Schedulers;

import optional.Optional;

import hj.h_2;

import java.util.concurrent.TimeUnit;

import oi.f_2;

import rxandroid.AndroidSchedulers;

import tj.a_2;
import tj.c_2;

import exoutil.Util;

public abstract class AbsPopUpVideoPlayerView extends AbsVideoPlayerView
{
  protected PlayerView playerAttachment;
  @Nullable
  protected SimpleExoPlayer exoPlayer;
  @Nullable
  private Subscription videoProgressSubscription;
  @Nullable
  private ProgressBar progressBar;
  private Context context;

  public AbsPopUpVideoPlayerView(@NonNull Context context)
  {
    super(context);
    init(context);
  }

  public AbsPopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public AbsPopUpVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init (context);
  }

  @Override
  void onVideoPaused()
  {
    if (exoPlayer != null)
    {
      exoPlayer.setPlayWhenReady(false);
    }
  }

  @Override
  public void clear()
  {
    super.clear();
    dispose(videoProgressSubscription);
    videoProgressSubscription = null;
    if (exoPlayer != null)
    {
      exoPlayer.release();
      exoPlayer = null;
    }
  }

  /**
   * Skips null subscriptions and ones already unsubscribed, so it can be called repeatedly on the
   * same field.
   */
  protected void dispose(@Nullable Subscription subscription)
  {
    if (subscription != null && !subscription.isUnsubscribed())
    {
      subscription.unsubscribe();
    }
  }

  /**
   * Called from the constructors before subclass fields are initialised, so implementations must
   * return a constant and not read their own fields.
   */
  protected abstract int getLayoutId();

  private void init(Context context)
  {
    this.context = context;
    LayoutInflater.from(context).inflate(this.getLayoutId(), this);
    playerAttachment = findViewById(R.id.ch_playerAttachment);
  }

  /**
   * Starts a new timer only when none is active. unbindVideoProgress leaves the field set but
   * unsubscribed, and the isUnsubscribed check lets a later play start a fresh timer.
   */
  private void bindVideoProgress()
  {
    if (this.videoProgressSubscription == null || this.videoProgressSubscription.isUnsubscribed())
    {
      this.unbindVideoProgress();
      videoProgressSubscription = Observable.interval(1_000L, TimeUnit.MILLISECONDS)
        .onBackpressureLatest()
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(i ->
        {
          Optional.ofNullable(exoPlayer)
            .map(SimpleExoPlayer::getCurrentPosition)
            .ifPresent(duration ->
            {
              // Position is in milliseconds, so 15000 ms is reported as 15 seconds; the raw
              // milliseconds then go to the progress bar.
              changeVideoPosition(duration / TimeUnit.SECONDS.toMillis(1L));
              onDurationChange(duration);
            });
        });
    }
  }

  /**
   * Hides the progress bar; the next tick after playback resumes shows it again through
   * onDurationChange.
   */
  private void unbindVideoProgress()
  {
    if (this.progressBar != null)
    {
      this.progressBar.setVisibility(View.GONE);
    }
    dispose(this.videoProgressSubscription);
  }

  private void onDurationChange(long position)
  {
    if (progressBar != null)
    {
      Long duration = null;
      if (exoPlayer != null)
      {
        duration = exoPlayer.getDuration();
      }
      // A duration that is unknown or not positive leaves the bar untouched, which also avoids
      // dividing by zero.
      if (position >= 0 && duration != null && duration > 0)
      {
        progressBar.setVisibility(View.VISIBLE);
        if (position <= duration)
        {
          // Percentage of duration, e.g. 15000 of 60000 ms gives 25; a position past the end is
          // clamped to 100 in the else branch.
          progressBar.setProgress(Math.max(0, (int) (position * 100 / duration)));
        }
        else
        {
          progressBar.setProgress(100);
        }
      }
    }
  }

  public AbsPopUpVideoPlayerView setUrl(@Nullable String channelKey, File file)
  {
    // A null channel key is formatted as the text "null", so the id still has the key:fileId
    // shape.
    this.setId(String.format("%s:%s", channelKey, file.getId()));
    progressBar = findViewById(R.id.ch_popupPlayerProgress);
    a_2.a_3 allocator = new a_2.a_3();
    c_2 mediaViewerPresenter = new c_2(allocator);
    // Releases any earlier player before replacing it, so calling setUrl again never leaves two
    // players decoding.
    if (exoPlayer != null)
    {
      exoPlayer.release();
    }
    exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new f_2(context), mediaViewerPresenter);
    exoPlayer.addListener(new Player.EventListener()
    {
      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
      {
        changeVideoState(playWhenReady);
        if (playWhenReady)
        {
          // Every state change with play requested calls this, but bindVideoProgress keeps at most
          // one timer alive.
          bindVideoProgress();
        }
        else
        {
          unbindVideoProgress();
        }
        // 4: playback ended
        if (playbackState == 4)
        {
          if (exoPlayer != null)
          {
            // On end the video rewinds and pauses; this fires another state change with
            // playWhenReady false, which stops the timer.
            exoPlayer.seekTo(0L);
            exoPlayer.setPlayWhenReady(false);
          }
        }
      }
    });

    playerAttachment.setPlayer(exoPlayer);
    // 4: zoom resize mode
    playerAttachment.setResizeMode(4);

    DefaultHttpDataSourceFactory dataSourceFactory =
      new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ChannelTalkSDK"));
    // Every HTTP request for the media carries the current session token from the global store as
    // an x-session header.
    dataSourceFactory.getDefaultRequestProperties().set("x-session", GlobalStore.get().jwt.get());
    h_2 mediaSource =
      new h_2.d_2(dataSourceFactory).createMediaSource(Uri.parse(file.getUrl()));
    exoPlayer.prepare(mediaSource);
    exoPlayer.setPlayWhenReady(true);

    // Resumes where the view last was, e.g. 12 saved seconds seeks to 12000 ms.
    exoPlayer.seekTo(this.getLatestSeconds() * TimeUnit.SECONDS.toMillis(1L));

    if (exoPlayer != null)
    {
      // Popup playback always starts muted; subclasses may turn sound on afterwards.
      exoPlayer.setVolume(0f);
    }
    return this;
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener onClickListener)
  {
    // Clicks go to the player surface instead of this container, because the player view covers
    // the whole layout.
    playerAttachment.setOnClickListener(onClickListener);
  }
}
