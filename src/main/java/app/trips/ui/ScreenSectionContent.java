/*
 * Composable body for a section that draws a rounded, bordered Card in theme colours and fills it
 * with a PrinterOptionsCard. Two constructors set a mode. Mode 0 carries a Context, a String label
 * and a CoroutineScope, while mode 1 carries a MutableState label and two action objects. The
 * label, context and scope fields are typed Object so both modes can share them, and content casts
 * them back by mode. invoke unpacks the composer and flags and hands off to content.
 */
package app.trips.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import material.Dialog;
import androidx.compose.material3.CardColors;

import androidx.compose.foundation.BorderStroke;

import shape.ShapeBuilder;
import shape.ShapeFactory;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

import theme.ThemeColors;

import util.DbUtilCursor;

import card.CardKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import border.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ScreenSectionContent implements Function2 {
    /**
     * 0 comes from the first constructor and 1 from the second. content picks its casts from this
     * value, so each field's runtime type must match the mode.
     */
    public final int mode;
    public final Object label;
    public final boolean zawgyi;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * In mode 0, context holds a Context and scope holds a CoroutineScope. In mode 1, they hold
     * the two action objects.
     */
    public final Object context;
    public final Object scope;

    public ScreenSectionContent(Context context, MutableState firstState, MutableState secondState, MutableState thirdState, String label, CoroutineScope scope, boolean zawgyi) {
        this.mode = 0;
        this.label = label;
        this.zawgyi = zawgyi;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.context = context;
        this.scope = scope;
    }

    /**
     * Mode 1: label is a MutableState and context and scope are the two actions. content() casts
     * these back to Function0, so both actions must implement it.
     */
    public ScreenSectionContent(boolean zawgyi, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState label, SendToZelloAction context, ShareAction scope) {
        this.mode = 1;
        this.zawgyi = zawgyi;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.label = label;
        this.context = context;
        this.scope = scope;
    }

    public final void content(Composer composer, int changed) {
        Modifier modifier = Modifier.Companion;
        int mode = this.mode;
        Object scopeValue = this.scope;
        Object contextValue = this.context;
        Object labelValue = this.label;
        if (mode != 0) {
            // The content skips only when (changed & 0xb) equals 2 and the composer is skipping.
            // For example, changed 2 gives 2 and may skip, while changed 3 gives 3 and recomposes.
            if ((changed & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
            } else {
                // The mode 1 card fills 94% of the available width and 90% of the height, while
                // mode 0 uses 92% and 88%.
                Modifier cardModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 0.94f), 0.9f);
                ShapeBuilder cardShape = ShapeFactory.rounded(20);
                CardColors cardColors = Dialog.cardColors(ThemeColors.current().surface, composer, 0);
                BorderStroke cardBorder = BorderStrokeKt.BorderStroke((float) 1.2, ThemeColors.current().border);
                // The card body is wrapped by composableLambda under a fixed key. In mode 1,
                // PrinterOptionsCard receives the label as a MutableState and the two actions cast
                // to Function0.
                CardKt.Card(
                        cardModifier, cardShape, cardColors, null, cardBorder,
                        DbUtilCursor.composableLambda(composer, -2136152067,
                                new PrinterOptionsCard(
                                        zawgyi, firstState, secondState, thirdState,
                                        (MutableState) labelValue, (Function0) contextValue,
                                        (Function0) scopeValue)
                        ), composer, 0x30006, 8
                );
            }
        } else {
            if ((changed & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
            } else {
                Modifier cardModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 0.92f), 0.88f);
                ShapeBuilder cardShape = ShapeFactory.rounded(20);
                CardColors cardColors = Dialog.cardColors(ThemeColors.current().surface, composer, 0);
                BorderStroke cardBorder = BorderStrokeKt.BorderStroke((float) 1.2, ThemeColors.current().border);
                // Mode 0 passes the Context, the String label and the CoroutineScope. A value of
                // another type in any of these fields throws ClassCastException here.
                CardKt.Card(
                        cardModifier, cardShape, cardColors, null, cardBorder,
                        DbUtilCursor.composableLambda(composer, 1841212038,
                                new PrinterOptionsCard(
                                        (Context) contextValue, firstState, secondState, thirdState,
                                        (String) labelValue, (CoroutineScope) scopeValue, zawgyi)
                        ), composer, 0x30006, 8
                );
            }
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Unit value = Unit.INSTANCE;
        // Both cases unpack the composer and flags the same way, and content does the branching on
        // mode.
        switch (this.mode) {
            case 0 -> {
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                this.content(composer, flags);
            }
            default -> {
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                this.content(composer, flags);
            }
        }
        return value;
    }
}
