package i1;

/**
 * Stand-in for the R8 outline holder i1.c_2 (no library class), member by member. c is one step
 * of a data-class hashCode: (accumulator + Integer.hashCode(value)) * multiplier; d and e are the
 * same step for a long and a String. m and q are steps
 * of an inlined layout: m stores the composite key hash and applies it to the node (the body of
 * Updater.set for SetCompositeKeyHash); n runs the node's modifier materializer and opens its
 * content group; q closes the layout's groups, each flag telling whether that step ends a node
 * (endNode) or a group (endReplaceableGroup); p is n with its updater made from a composer.
 */
public final class c_2 {
    private c_2() {
    }

    public static int c(int value, int accumulator, int multiplier) {
        return (accumulator + Integer.hashCode(value)) * multiplier;
    }

    public static int d(long value, int accumulator, int multiplier) {
        return (accumulator + Long.hashCode(value)) * multiplier;
    }

    public static int e(String value, int accumulator, int multiplier) {
        return (accumulator + value.hashCode()) * multiplier;
    }

    public static void m(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    public static void n(int changed, kotlin.jvm.functions.Function3 materializer, Object updater,
            androidx.compose.runtime.Composer composer, int contentKey) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(contentKey);
    }

    /** n with its arguments in another order: the updater is built from the first composer. */
    public static void p(androidx.compose.runtime.Composer updater, kotlin.jvm.functions.Function3 materializer,
            androidx.compose.runtime.Composer composer, int changed, int contentKey) {
        n(changed, materializer, G.ComposerMembers.updaterOf(updater), composer, contentKey);
    }

    public static void q(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean node : new boolean[]{first, second, third, fourth}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
