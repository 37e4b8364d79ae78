/*
 * Holds the layout id that DataBinderMapperImpl registers for its binding.
 */
package com.peldator.trost2.feature.counseling.eap;

public final class DalneFenLayouts {
  public static int eap_check_activity = 2131493198;
}
