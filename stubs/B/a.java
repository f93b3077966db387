package B;

/**
 * Stand-in for the R8 outline holder B.a (no library class), member by member. r is the tail of a
 * data-class toString: append the int, then the char, and return the text.
 */
public final class a {
    private a() {
    }

    public static String r(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
