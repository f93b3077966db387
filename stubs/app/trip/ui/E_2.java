package app.trip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for the R8-merged static holder app.trip.ui.E_2, member by member: f is the app's
 * dialog text button ButtonsKt.OptionButton in its compiled form, V navigation-compose's NavGraphBuilder.composable(route, content) with no arguments, deep links
 * or transitions, h the filled button ButtonsKt.TaxiPrimaryButton (height in dp, font size as a
 * packed sp).
 */
public final class E_2 {
    private E_2() {
    }

    public static void f(String text, Function0 onClick, Modifier modifier, long color, boolean bold, boolean uppercase,
            Composer composer, int changed, int defaults) {
        ButtonsKt.OptionButton(text, onClick, modifier, color, bold, uppercase, composer, changed, defaults);
    }

    public static void h(String text, Function0 onClick, Modifier modifier, Object unused, long containerColor, long contentColor,
            boolean enabled, int height, long fontSize, Object unused2, Object unused3, Composer composer, int changed, int changed1,
            int defaults) {
        ButtonsKt.TaxiPrimaryButton(text, onClick, modifier == null ? Modifier.Companion : modifier, containerColor, contentColor, enabled,
                (float) height, fontSize, composer, 0, 0);
    }

    public static void V(NavGraphBuilder builder, String route, Function4 content) {
        NavGraphBuilderKt.composable(builder, route, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, content);
    }
}
