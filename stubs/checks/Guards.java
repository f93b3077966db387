package checks;

import kotlin.ResultKt;

/** Stand-in for kotlin.ResultKt.throwOnFailure under the name checks.Guards. */
public final class Guards {
    private Guards() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
