/*
 * Declares the call that writes dependencies into a MallWebActivity.
 */
package com.peldator.trost2.domain.mall;

public interface MallWebActivityComponent {
  void injectMallWebActivity(MallWebActivity mallWebActivity);
}
