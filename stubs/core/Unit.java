package core;

/** Stand-in for kotlin.Unit.INSTANCE under the name core.Unit.INSTANCE. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
