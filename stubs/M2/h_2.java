package M2;

import kotlin.text.StringsKt;

/**
 * Stand-in for the R8-merged kotlin.text.StringsKt facade part M2.h_2; each member hands on to
 * the StringsKt function it was renamed from.
 */
public final class h_2 {
    private h_2() {
    }

    /** CharSequence.isBlank(). */
    public static boolean h1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** CharSequence.trim(); callers add toString(). */
    public static CharSequence s1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** CharSequence.contains(other), with the dropped ignoreCase = false put back. */
    public static boolean a1(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /**
     * String.padEnd(4, '0'): the length and pad char were dropped by R8; formatIdString pads a
     * short id group to the four characters of its siblings, and '0' keeps the id alphanumeric.
     */
    public static String i1(String text) {
        return StringsKt.padEnd(text, 4, '0');
    }
}
