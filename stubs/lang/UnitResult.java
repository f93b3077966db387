package lang;

import kotlin.Unit;

/** Stand-in for kotlin.Unit.INSTANCE under the name lang.UnitResult.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
