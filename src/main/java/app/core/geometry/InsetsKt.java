/*
 * Factory helpers for insets values and holders, plus a composable that returns the single insets
 * holder kept for the current view.
 */
package app.core.geometry;

import android.view.View;

import effects.EffectLambda;

import java.util.WeakHashMap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;

public final class InsetsKt {
    public static final ValueInsets valueInsets(int type, String name) {
        return new ValueInsets(type, name);
    }

    /**
     * The new holder starts at zero on all four sides and carries the given name.
     */
    public static final InsetsHolder emptyInsetsHolder(int type, String name) {
        return new InsetsHolder(new Insets(0, 0, 0, 0), name);
    }

    /**
     * Reads the current View from the composition, fetches or creates its holder, then attaches a
     * disposable effect keyed on that holder before closing the replace group.
     */
    public static ViewInsetsHolder rememberInsetsHolder(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1366542614);
        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
        WeakHashMap holders = ViewInsetsHolder.INSTANCES;
        ViewInsetsHolder holder;
        // One holder per view, shared by all callers.
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new ViewInsetsHolder(view);
                holders.put(view, existing);
            }
            holder = (ViewInsetsHolder) existing;
        }
        // The effect is keyed on the holder, so it restarts only when a different holder comes
        // back.
        EffectsKt.DisposableEffect(holder, new EffectLambda(6, holder, view), composerImpl, 0);
        // Must pair with the startReplaceGroup call above.
        composerImpl.endReplaceGroup();
        return holder;
    }
}
