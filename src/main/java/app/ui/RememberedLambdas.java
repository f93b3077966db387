package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.dialog.ResetDialogState;
import app.trip.DialogFlagReset;

import kotlin.jvm.functions.Function0;

/**
 * Builds a dialog flag action for a remember slot that holds none yet, and stores it in that slot:
 * the caller has opened the group and read the slot, and closes the group after.
 */
public final class RememberedLambdas {
    private RememberedLambdas() {
    }

    /** The action DialogFlagReset(state, code), remembered. */
    public static Function0 rememberStateAction(MutableState state, int code, Composer composer) {
        DialogFlagReset action = new DialogFlagReset(state, code);
        composer.updateRememberedValue(action);
        return action;
    }

    /** The action ResetDialogState(state, code), remembered. */
    public static Function0 rememberStateCallback(MutableState state, int code, Composer composer) {
        ResetDialogState action = new ResetDialogState(state, code);
        composer.updateRememberedValue(action);
        return action;
    }
}
