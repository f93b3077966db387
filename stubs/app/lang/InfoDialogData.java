package app.lang;

/**
 * Stand-in for kotlin.Pair under the name app.lang.InfoDialogData, where the app builds a
 * pair with (first, second) and reads it back through the fields first and second (the fields
 * Pair keeps private behind getFirst() and getSecond()).
 */
public final class InfoDialogData {
    public final Object first;
    public final Object second;

    public InfoDialogData(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
