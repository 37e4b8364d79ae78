/*
 * Declares the call that writes dependencies into a ServiceWebFragment.
 */
package com.peldator.trost2.domain.maint;

public interface CorpMainFragmentComponent {
  void injectCorpMainFragment(ServiceWebFragment corpMainFragment);
}
