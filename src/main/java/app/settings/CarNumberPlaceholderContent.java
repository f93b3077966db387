/*
 * Stateless content lambda, kept as one shared instance, that shows the sample plate text
 * "YGN-9K/1234" at 11 sp in the PLATE_TEXT color.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import graphics.Color2;

import kotlin.Unit;

import D.Material3Calls;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.TextUnitKt;

public final class CarNumberPlaceholderContent implements Function2 {
    public static final CarNumberPlaceholderContent INSTANCE = new CarNumberPlaceholderContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked with 11 equal 2 and the composer allows skipping. For
        // example, flags 2 can skip, while flags 3 draw.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            long fontSize = TextUnitKt.getSp(11);
            Material3Calls.text("YGN-9K/1234", null, Color2.PLATE_TEXT, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3462, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
