package yd;

/**
 * The emoji tags that chat text carries, such as "[01]": the part between the brackets names the
 * icon_emoji_ drawable that stands for the tag.
 */
public class SupportClickTracker {
    public static String emojiString(String code) {
        if (code.startsWith("[") && code.endsWith("]")) {
            return code.substring(1, code.length() - 1);
        }
        return code;
    }
}
