/*
 * Supplies the content of two Compose slots, picked by kind. Kind 0 is an AnimatedVisibility body
 * that shows a bordered card around RecordingToggleContent, and any other kind is the label of a
 * TextButton. Both branches use the same two Object fields with different types, so the caller
 * must pair kind with matching values. Kind 0 expects status as a String or null and state as a
 * Function0. Other kinds expect status as a List and state as a MutableState holding a Set.
 */
package app.dialog;

import D.Material3Calls;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.geo.ZawgyiConverter;
import app.theme.ThemeColors;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class ContentLambda implements Function3 {
    public final int kind;
    public final Object state;
    public final Object status;
    public final boolean enabled;

    public ContentLambda(int kind, Object status, Object state, boolean enabled) {
        this.kind = kind;
        this.status = status;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object status = this.status;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                    Composer composer = (Composer) composerArg;
                    ((Number) changed).intValue();
                    // checkNotNullParameter throws if the receiver scope is null. The changed
                    // flags are unboxed but not used, so this branch never skips.
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    String statusName = (String) status;
                    // A null status draws nothing, and the branch still returns Unit.
                    if (statusName != null) {
                        Function0 onToggle = (Function0) state;
                        // Only the exact string PAUSED counts as paused; any other value,
                        // including a different case, takes the primary color.
                        boolean isPaused = Intrinsics.areEqual(statusName, "PAUSED");
                        Modifier modifier = androidx.compose.foundation.layout.b_2.m(
                                androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F, 6, 7);
                        // The card background is the accent color at alpha 0.2, so a paused status
                        // gets a warning tint and every other status a primary tint.
                        androidx.compose.material3.CardColors cardColors = D.Y_2.f(graphics.BasicColors.withAlpha(isPaused ? ThemeColors.current().warning : ThemeColors.current().primary, 0.2F), composer, 0);
                        // The 1.5-wide border uses the same accent color without the alpha change.
                        androidx.compose.foundation.BorderStroke border = androidx.compose.foundation.a.a((float) 1.5, isPaused ? ThemeColors.current().warning : ThemeColors.current().primary);
                        // The inner content receives onToggle, the computed isPaused and enabled.
                        C1.h_2.b(modifier, w.f_2.a(12), cardColors, null, border,
                                N0.e_2.R(composer, 1435934883, new RecordingToggleContent(onToggle, isPaused, enabled)), composer,
                                196614, 8);
                    }
                    return unit;
                }
            default:
                {
                    RowScope rowScope = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) changed).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    // When flags & 81 equals 16, the composer may skip: flags 16 or 18 give 16,
                    // while 17 gives 17 and forces a redraw.
                    if ((flags & 81) == 16) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The label depends only on the two sizes. When the Set in state has as many
                    // elements as the List in status, the first string is used, otherwise the
                    // second. For example, 3 selected of 3 items picks the first string, and 2 of
                    // 3 picks the second.
                    Material3Calls.text(ZawgyiConverter.convert(((Set) ((MutableState) state).getValue()).size() == ((List) status).size()
                            ? "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u1016\u103c\u102f\u1010\u103a\u1019\u100a\u103a"
                            : "\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u101b\u103d\u1031\u1038\u1019\u100a\u103a", enabled),
                            null, ThemeColors.current().primary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                    return unit;
                }
        }
    }
}
