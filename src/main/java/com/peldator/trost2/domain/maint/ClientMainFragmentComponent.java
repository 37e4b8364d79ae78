/*
 * Declares the call that writes dependencies into a ClientMainFragment.
 */
package com.peldator.trost2.domain.maint;

public interface ClientMainFragmentComponent {
  void injectClientMainFragment(ClientMainFragment clientMainFragment);
}
