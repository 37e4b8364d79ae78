package com.peldator.trost2.domain.channel;

/**
 * Implemented by whatever generatedComponent returns; injects ContentsChannelActivity once per
 * activity.
 */
public interface ContentsChannelActivityInjector {
  void injectContentsChannelActivity(ContentsChannelActivity contentsChannelActivity);
}
