/*
 * Layout resource id for the search screen, held in a mutable static field.
 */
package com.peldator.trost2.feature.search;

public final class SearchLayoutIds {
  public static int search_activity = 2131493548;
}
