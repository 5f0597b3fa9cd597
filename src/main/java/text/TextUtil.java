package text;

public final class TextUtil {

    /** Returns {@code text} followed by {@code suffix}. */
    public static String append(String text, String suffix) {
        return text + suffix;
    }
}
