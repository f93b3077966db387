package app.text;

import kotlin.text.StringsKt;

/**
 * Stand-in for kotlin.text.StringsKt under the name app.text.StringUtils: trim is
 * CharSequence.trim(), whose callers add toString().
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
