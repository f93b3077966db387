package t2;

import kotlin.Unit;

/**
 * Stand-in for kotlin.Unit (R8 name t2.k_2): a is Unit.INSTANCE.
 */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
