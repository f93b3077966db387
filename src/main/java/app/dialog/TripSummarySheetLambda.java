/*
 * Keeps a snapshot of a trip's displayed values, the control callbacks, the modifier and the flag
 * words, so HudUtilsKt.PureBlackHud can be called again with exactly what was captured. The
 * constructor stores its twenty-two arguments unchanged, and invoke only reads them.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;


import com.quanetro.app.core.model.TripStatus;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.hud.HudUtilsKt;

/**
 * Passes the full captured trip snapshot on to HudUtilsKt.PureBlackHud. The Integer argument is unboxed and its value
 * discarded.
 */
public final class TripSummarySheetLambda implements Function2 {
    public final TripStatus status;
    public final long fare;
    public final double distance;
    public final double speed;
    public final String elapsedFormatted;
    public final String pauseFormatted;
    public final String waitingFormatted;
    public final boolean isWaiting;
    public final long waitingFee;
    /**
     * waitingFee and extraCharges are forwarded as separate longs; no arithmetic combines them
     * with fare here.
     */
    public final long extraCharges;
    public final int chargeCount;
    public final Function0 onExitHud;
    public final Function0 onStart;
    public final Function0 onPause;
    public final Function0 onResume;
    public final Function0 onStop;
    public final Function0 onReset;
    public final Function0 onCharges;
    public final Modifier modifier;
    /**
     * First flag word for PureBlackHud; only this one receives the extra bit in invoke.
     */
    public final int changed;
    /**
     * Second flag word; it is passed on after updateChangedFlags alone.
     */
    public final int changed1;
    /**
     * Forwarded unchanged as PureBlackHud's last argument.
     */
    public final int defaults;

    public TripSummarySheetLambda(TripStatus status, long fare, double distance, double speed, String elapsedFormatted, String pauseFormatted, String waitingFormatted, boolean isWaiting, long waitingFee, long extraCharges, int chargeCount, Function0 onExitHud, Function0 onStart, Function0 onPause, Function0 onResume, Function0 onStop, Function0 onReset, Function0 onCharges, Modifier modifier, int changed, int changed1, int defaults) {
        this.status = status;
        this.fare = fare;
        this.distance = distance;
        this.speed = speed;
        this.elapsedFormatted = elapsedFormatted;
        this.pauseFormatted = pauseFormatted;
        this.waitingFormatted = waitingFormatted;
        this.isWaiting = isWaiting;
        this.waitingFee = waitingFee;
        this.extraCharges = extraCharges;
        this.chargeCount = chargeCount;
        this.onExitHud = onExitHud;
        this.onStart = onStart;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onStop = onStop;
        this.onReset = onReset;
        this.onCharges = onCharges;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before any null
        // check.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TripStatus tripStatus = this.status;
        // Each check throws for a null reference before PureBlackHud runs; the quoted names only
        // label the exception.
        Intrinsics.checkNotNullParameter(tripStatus, "$status");
        String elapsedFormatted = this.elapsedFormatted;
        Intrinsics.checkNotNullParameter(elapsedFormatted, "$elapsedFormatted");
        String pauseFormatted = this.pauseFormatted;
        Intrinsics.checkNotNullParameter(pauseFormatted, "$pauseFormatted");
        String waitingFormatted = this.waitingFormatted;
        Intrinsics.checkNotNullParameter(waitingFormatted, "$waitingFormatted");
        Function0 exitHud = this.onExitHud;
        Intrinsics.checkNotNullParameter(exitHud, "$onExitHud");
        // Only status, the three formatted strings and onExitHud go through Intrinsics.checkNotNullParameter. onStart through
        // onCharges, and modifier, are forwarded as captured. changed gets its lowest bit set,
        // while changed1 goes through RecomposeScopeImplKt.updateChangedFlags without it. The argument order must match the HudUtilsKt.PureBlackHud
        // parameter list exactly.
        HudUtilsKt.PureBlackHud(tripStatus, this.fare, this.distance, this.speed, elapsedFormatted, pauseFormatted, waitingFormatted, this.isWaiting, this.waitingFee, this.extraCharges, this.chargeCount, exitHud, this.onStart, this.onPause, this.onResume, this.onStop, this.onReset, this.onCharges, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        // Returns Unit so the call fits Function2's Object result.
        return Unit.INSTANCE;
    }
}
