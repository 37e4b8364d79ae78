/*
 * Sets or removes the count on the launcher icon through ShortcutBadger; both methods are static
 * and hold no state.
 */
package badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The unread count on the launcher icon.
 */
public class BadgeManager {
    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    public static void clearBadgeCount(Context context) {
        ShortcutBadger.removeCount(context);
    }
}
