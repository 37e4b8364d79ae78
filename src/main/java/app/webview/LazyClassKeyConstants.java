package app.webview;

/**
 * Holds one mutable public static string naming the CommunityTokenViewModel class.
 */
public final class LazyClassKeyConstants {
    public static String lazyClassKeyName = "app.webview.CommunityTokenViewModel";
}
