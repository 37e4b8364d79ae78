package com.peldator.trost2.feature.counseling.chat.dalnefen;

/**
 * DalneFenPartnerActivityBase casts its generated component to this type and calls it once.
 */
public interface DalneFenPartnerComponent {
  void injectDalneFenPartnerActivity(DalneFenPartnerActivity dalneFenPartnerActivity);
}
