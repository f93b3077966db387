package B;

/**
 * Stand-in for the R8 outline holder B.a (no library class), member by member. r is the tail of a
 * data-class toString: append the int, then the char, and return the text. n joins text, a number
 * and text. y builds the ResetDialogState(state, kind) click handler a dialog remembers and stores
 * it in the composer's slot (the body of remember when the slot is empty). H is the cast of a
 * navigation graph's argument or action, which the graph builder makes before it reads one.
 */
public final class a {
    private a() {
    }

    public static String r(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String n(String before, int value, String after) {
        return before + value + after;
    }

    public static Object y(androidx.compose.runtime.MutableState state, int kind, androidx.compose.runtime.Composer composer) {
        app.dialog.ResetDialogState action = new app.dialog.ResetDialogState(state, kind);
        composer.updateRememberedValue(action);
        return action;
    }

    /**
     * m builds the DialogFlagReset(state, kind) click handler a card remembers and stores it in
     * the composer's slot, as the Function0 its caller casts it to.
     */
    public static Object m(androidx.compose.runtime.MutableState state, int kind, androidx.compose.runtime.Composer composer) {
        app.trip.DialogFlagReset reset = new app.trip.DialogFlagReset(state, kind);
        kotlin.jvm.functions.Function0<Object> action = reset::invoke;
        composer.updateRememberedValue(action);
        return action;
    }

    /** l is the remembered label lambda TextScreenContent(index, localized) (lambdas.ComposableLambdas.create). */
    public static Object l(int index, boolean localized, androidx.compose.runtime.Composer composer, int key) {
        return lambdas.ComposableLambdas.create(index, localized, composer, key);
    }

    public static Object H(Object value) {
        return value;
    }
}
