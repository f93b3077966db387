package checks;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.ResultKt.throwOnFailure and kotlin.jvm.internal.Intrinsics under the name
 * checks.Guards: checkParameterNotNull is Intrinsics.checkNotNullParameter, checkValueNotNull
 * Intrinsics.checkNotNullExpressionValue.
 */
public final class Guards {
    private Guards() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
