/*
 * Always returns true; provide() reads no state and takes no input.
 */
package com.peldator.trost2.feature.counseling.eap;

public final class EapFlagProvider {

  public static boolean provide() {
    return true;
  }
}
