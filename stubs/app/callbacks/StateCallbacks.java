package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.trip.DialogFlagReset;

/**
 * Stand-in for the compiler's remember { } of a dialog's dismiss action, under the name
 * app.callbacks.StateCallbacks: a DialogFlagReset of the flag, kept in the composer's slot.
 */
public final class StateCallbacks {
    private StateCallbacks() {
    }

    public static Object createAndRemember(MutableState flagState, int operation, Composer composer) {
        DialogFlagReset action = new DialogFlagReset(flagState, operation);
        composer.updateRememberedValue(action);
        return action;
    }
}
