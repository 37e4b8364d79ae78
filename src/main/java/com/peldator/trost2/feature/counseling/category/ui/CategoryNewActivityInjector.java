/*
 * Single-method hook through which the component injects a CategoryNewActivity's dependencies.
 */
package com.peldator.trost2.feature.counseling.category.ui;

public interface CategoryNewActivityInjector {
  void injectCategoryNewActivity(CategoryNewActivity categoryNewActivity);
}
