package app.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;

import kotlin.jvm.functions.Function2;

import graphics.Color2;

import kotlin.Unit;

import D.Material3Calls;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

/**
 * Stateless composable body that draws the Info icon in INFO_TINT. One INSTANCE is shared.
 */
public final class PrinterInfoIconContent implements Function2 {
    public static final PrinterInfoIconContent INSTANCE = new PrinterInfoIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // It draws unless the flag check equals 2 while skipping. In that case skipToGroupEnd
        // keeps the group balanced.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Material3Calls.icon(InfoKt.getInfo(Icons.Filled.INSTANCE), "Info", layout.SizeKt.size(Modifier.Companion, 16), Color2.INFO_TINT, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
