package com.peldator.trost2.feature.counseling.chat.dalnefen;

public final class DalneFenLazyKeyHolder {
  /**
   * Holds the same string as DalneFenLazyKeyCopy; change both together.
   */
  public static String lazyClassKeyName = "com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel";
}
