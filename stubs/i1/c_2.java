package i1;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the R8 outline holder i1.c_2 (no library class), member by member. c is one step
 * of a data-class hashCode: (accumulator + Integer.hashCode(value)) * multiplier. m, n and q are
 * the shared tails of a hand-inlined layout node: m stores its composite key hash
 * (Updater.set(hash, SetCompositeKeyHash) after the caller's check), n runs its modifier
 * materializer and opens the content group, q closes the content group, the node and the two
 * groups around it (each flag: true ends the node, false a group).
 */
public final class c_2 {
    private c_2() {
    }

    public static int c(int value, int accumulator, int multiplier) {
        return (accumulator + Integer.hashCode(value)) * multiplier;
    }

    public static void m(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    public static void n(int changed, Function3 materializer, Object updater, Composer composer, int contentKey) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(contentKey);
    }

    public static void q(Composer composer, boolean... ends) {
        for (boolean endsNode : ends) {
            if (endsNode) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
