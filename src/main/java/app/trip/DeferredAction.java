/*
 * Runs one of two deferred actions, chosen by kind, and returns Unit. Kind 0 pops a NavController
 * back stack. Any other kind opens the system location source settings from a Context.
 */
package app.trip;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

public final class DeferredAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke(). The target must be of the matching type or the cast throws.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 expects a NavController as target and calls its popBackStack().
            case 0:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.popBackStack();
                return unit;
            default:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$currentContext");
                // Any exception from startActivity is caught and dropped, so the call still
                // returns Unit when no activity handles the intent.
                try {
                    context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Exception ignored) {
                }
                return unit;
        }
    }
}
