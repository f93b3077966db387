package app.hud;

/**
 * Reaches kotlin.ResultKt.throwOnFailure, which Kotlin code can't name (it is published for
 * compiled coroutines only), for the HudUtilsKt stand-in.
 */
final class ResultFailures {
    private ResultFailures() {
    }

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
