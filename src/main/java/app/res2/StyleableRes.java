package app.res2;

/**
 * Each int[] holds attribute ids (type byte 0x01) for obtainStyledAttributes. The int fields with
 * the same prefix are positions in that array, used to read the returned TypedArray.
 */
@SuppressWarnings("all")
public final class StyleableRes {
  /**
   * The ids are in ascending order, and each index must equal its attribute's position. For
   * example, CircularChartView_cpv_progress = 4 reads 0x7f0101ce. Reordering the array without
   * renumbering the indexes reads the wrong attribute.
   */
  public static int[] CircularChartView = { 0x7f0101ca, 0x7f0101cb, 0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1, 0x7f0101d2 };

  public static int CircularChartView_cpv_background_circle_color = 0;

  public static int CircularChartView_cpv_background_circle_width = 1;

  public static int CircularChartView_cpv_circle_color = 2;

  public static int CircularChartView_cpv_circle_width = 3;

  public static int CircularChartView_cpv_progress = 4;

  public static int CircularChartView_cpv_text_color = 5;

  public static int CircularChartView_cpv_text_prefix = 6;

  public static int CircularChartView_cpv_text_size = 7;

  public static int CircularChartView_cpv_text_suffix = 8;

  /**
   * This is a one-element array, so 0 is the only valid index.
   */
  public static int[] EmojiTextView = { 0x7f010360 };

  public static int EmojiTextView_maxSize = 0;

  public static int[] FlowLayout = { 0x7f010145, 0x7f010146, 0x7f010239, 0x7f0102a8, 0x7f010315, 0x7f01035e, 0x7f0103f7, 0x7f0103f8 };

  public static int FlowLayout_childSpacing = 0;

  public static int FlowLayout_childSpacingForLastRow = 1;

  /**
   * FlowLayout_flow = 2 selects 0x7f010239. The ids have gaps, so a position cannot be computed
   * from id differences.
   */
  public static int FlowLayout_flow = 2;

  public static int FlowLayout_itemSpacing = 3;

  public static int FlowLayout_lineSpacing = 4;

  public static int FlowLayout_maxLine = 5;

  public static int FlowLayout_rowSpacing = 6;

  public static int FlowLayout_rtl = 7;

  public static int[] HighlightTextView = { 0x7f01026b, 0x7f01026c, 0x7f01026d, 0x7f01026e, 0x7f01026f, 0x7f010270 };

  public static int HighlightTextView_highlightBold = 0;

  public static int HighlightTextView_highlightColor = 1;

  public static int HighlightTextView_highlightRadius = 2;

  public static int HighlightTextView_highlightText = 3;

  public static int HighlightTextView_highlightTextColor = 4;

  public static int HighlightTextView_highlightWidth = 5;

  public static int[] TextView = { 0x7f0103a2 };

  public static int TextView_partnerMessageBackground = 0;

  public static int[] UnderLineEditText = { 0x7f01013a, 0x7f010215, 0x7f010316 };

  public static int UnderLineEditText_changeColor = 0;

  public static int UnderLineEditText_errorColor = 1;

  public static int UnderLineEditText_lineWidth = 2;
}
