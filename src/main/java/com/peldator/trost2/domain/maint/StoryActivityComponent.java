/*
 * Declares the call that writes dependencies into a StoryActivity.
 */
package com.peldator.trost2.domain.maint;

public interface StoryActivityComponent {
  void injectStoryActivity(StoryActivity storyActivity);
}
