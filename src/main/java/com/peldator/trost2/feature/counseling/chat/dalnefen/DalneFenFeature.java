/*
 * Reports the feature as available: provide() returns true unconditionally.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen;

public final class DalneFenFeature {
  public static boolean provide() {
    return true;
  }
}
