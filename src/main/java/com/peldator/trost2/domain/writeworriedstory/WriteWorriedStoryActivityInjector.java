/*
 * Declares the one call that injects a WriteWorriedStoryActivity's members.
 */
package com.peldator.trost2.domain.writeworriedstory;

public interface WriteWorriedStoryActivityInjector {
  void injectWriteWorriedStoryActivity(WriteWorriedStoryActivity activity65);
}
