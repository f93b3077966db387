package t2;

/**
 * Stand-in for kotlin.Unit under the half-renamed name t2.Unit: INSTANCE is kotlin.Unit.INSTANCE
 * (t2.k_2.a is the same object).
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
