package com.peldator.trost2.feature.counseling.chat.dalnefen;

public final class DalneFenLazyKeyCopy {
  /**
   * Mirrors DalneFenLazyKeyHolder.lazyClassKeyName; keep the two strings identical.
   */
  public static String lazyClassKeyName = "com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel";
}
