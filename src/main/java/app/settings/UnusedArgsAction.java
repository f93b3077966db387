package app.settings;

import app.hud.HudUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Takes two strings and does nothing beyond the parameter checks. A non-String argument fails the
 * cast.
 */
public final class UnusedArgsAction implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        HudUtilsKt.checkParameterNotNull(str, "<unused var>");
        HudUtilsKt.checkParameterNotNull(str2, "<unused var>");
        return Unit.INSTANCE;
    }
}
