/*
 * Exposes a static check whose answer is always true.
 */
package com.peldator.trost2.feature.alarm;

public final class AlarmFeatureProvider {
  public static boolean provide() {
    return true;
  }
}
