package app.webview;

/**
 * Offers one static flag, provide, that always returns true.
 */
public final class FeatureToggleProvider {
    public static boolean provide() {
        return true;
    }
}
