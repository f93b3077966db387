package app.settings;

import app.hud.HudUtilsKt;

import functions.ComposeFunction2;

import lang.UnitResult;

/**
 * Takes two strings and does nothing beyond the parameter checks. A non-String argument fails the
 * cast.
 */
public final class UnusedArgsAction implements ComposeFunction2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        HudUtilsKt.checkParameterNotNull(str, "<unused var>");
        HudUtilsKt.checkParameterNotNull(str2, "<unused var>");
        return UnitResult.INSTANCE;
    }
}
