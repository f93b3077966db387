package effects;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import android.view.View;

import app.core.geometry.ViewInsetsHolder;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the R8-merged effect lambda class the app names effects.EffectLambda. The
 * only kind it is built with, 6, is the window insets holder's effect: while the effect is in the
 * composition the holder (first) counts the view (second) among its users.
 */
public final class EffectLambda implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final int kind;
    public final Object first;
    public final Object second;

    public EffectLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        ViewInsetsHolder holder = (ViewInsetsHolder) first;
        View view = (View) second;
        holder.incrementAccessors(view);
        return () -> holder.decrementAccessors(view);
    }
}
