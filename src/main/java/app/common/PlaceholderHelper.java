package app.common;

/**
 * Helper with a method that performs no work.
 */
public final class PlaceholderHelper {
    /**
     * The body is empty, so calls have no side effect.
     */
    public static void doNothing() {
    }
}
