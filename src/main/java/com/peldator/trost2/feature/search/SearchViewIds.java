package com.peldator.trost2.feature.search;

/**
 * View resource ids for the search screen's close button, title and web view.
 */
public final class SearchViewIds {
  public static int btnClose = 2131296488;
  public static int tvTitle = 2131298931;
  public static int webview_search = 2131299332;
}
