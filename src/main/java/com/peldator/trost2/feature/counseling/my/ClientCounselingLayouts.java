/*
 * Holds seven layout ids as non-final static fields; DataBinderMapperImpl registers only
 * fragment_client_counseling and layout_counseling_info_empty, copying both values when its tables
 * initialize.
 */
package com.peldator.trost2.feature.counseling.my;

public final class ClientCounselingLayouts {
  public static int fragment_client_counseling = 2131493206;

  public static int layout_counsel_item_active = 2131493359;

  public static int layout_counsel_item_channel = 2131493360;

  public static int layout_counsel_item_inactive = 2131493361;

  public static int layout_counsel_title = 2131493362;

  public static int layout_counseling_info = 2131493363;

  public static int layout_counseling_info_empty = 2131493364;
}
