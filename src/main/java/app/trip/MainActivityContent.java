/*
 * Supplies the activity's composable content through one class whose kind picks the level. Any
 * kind other than 0 wraps a kind 0 instance in DbUtilCursor.rememberLambda and passes it to
 * DbUtilCursor.ProvideContent. Kind 0 draws HudUtilsKt.TripScreen with the activity and its
 * database.
 */
package app.trip;

import com.quanetro.app.MainActivity;
import com.quanetro.app.data.local.AppDatabase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.hud.HudUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.screen.DbUtilCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityContent implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * changedFlags follows the Compose change mask. Masking with 11 and getting 2, as with 2 or 6,
     * means no input changed, so a skipping composer jumps to the group end; values such as 0 or 1
     * give 0 or 1 and always draw.
     */
    public final void render(Composer composer, int changedFlags) {
        int currentKind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (currentKind) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changedFlags & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                AppDatabase appDatabase = mainActivity.database;
                if (appDatabase != null) {
                    HudUtilsKt.TripScreen(mainActivity, appDatabase, composer, 8);
                    return;
                } else {
                    // If the database field is still null here, the uninitialized-property
                    // exception naming database is thrown, so the activity must set it before
                    // content is composed; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("database");
                    throw null;
                }
            default:
                if ((changedFlags & 11) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                // The key -382985766 identifies the remembered lambda, and the new kind 0 instance
                // it wraps captures the same activity.
                DbUtilCursor.ProvideContent(true, false, DbUtilCursor.rememberLambda(composer, -382985766, new MainActivityContent(mainActivity, 0)), composer, 390, 2);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Both kinds delegate to render, which does its own branching on kind.
        switch (this.kind) {
            case 0:
                render(composer, changedFlags);
                return Unit.INSTANCE;
            default:
                render(composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
