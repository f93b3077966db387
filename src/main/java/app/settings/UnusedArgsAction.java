/*
 * Two-argument callback that only checks that both arguments are non-null Strings, then returns
 * Unit.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UnusedArgsAction implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // An argument that is not a String fails at the cast. A null argument fails here.
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intrinsics.checkNotNullParameter(str2, "<unused var>");
        return Unit.INSTANCE;
    }
}
