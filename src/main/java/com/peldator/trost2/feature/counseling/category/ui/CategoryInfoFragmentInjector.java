/*
 * Single-method hook through which the component injects a CategoryInfoFragment's dependencies.
 */
package com.peldator.trost2.feature.counseling.category.ui;

public interface CategoryInfoFragmentInjector {
  void injectCategoryInfoFragment(CategoryInfoFragment fragment);
}
