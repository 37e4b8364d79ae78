/*
 * Gives each binding variable name a fixed int, numbered in alphabetical order of the names from
 * _all at 0 to value at 22, twenty-three in all.
 */
package com.peldator.trost2.feature.alarm;

public class BindingIds {
  /**
   * These are compile-time constants, so classes that read them keep copies of the values, and
   * renumbering needs those classes rebuilt.
   */
  public static final int _all = 0;

  public static final int action = 1;

  public static final int badgeVisible = 2;

  public static final int birth = 3;

  public static final int contentUiModel = 4;

  public static final int counselor = 5;

  public static final int couponLabel = 6;

  public static final int email = 7;

  public static final int essential = 8;

  public static final int gridItem = 9;

  public static final int hint = 10;

  public static final int isEmpty = 11;

  public static final int item = 12;

  public static final int itemClickListener = 13;

  public static final int key = 14;

  public static final int listener = 15;

  public static final int name = 16;

  public static final int nickname = 17;

  public static final int partner = 18;

  public static final int position = 19;

  public static final int presenter = 20;

  public static final int purpose = 21;

  public static final int value = 22;
}
