package app.trip;

import compose.ComposeRunner;
import db.DbUtilCursor;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import theme.ThemeColors;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.domain.fare.FareCalculationResult;
import com.quanetro.app.domain.fare.FareConfigSnapshot;
import com.quanetro.app.domain.license.LicenseState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body that holds every value captured from the enclosing trip screen. The fields are
 * only read and handed on to the two child lambdas built in invoke.
 */
public final class TripScreenContent2 implements Function2 {
    public final boolean showHint;
    public final List items;
    public final String title;
    public final boolean isEnabled;
    public final NavHostController navigator;
    public final LicenseState licenseState;
    public final SharedPreferences prefs;
    public final MutableState currentLanguage;
    public final MutableState tripStatus;
    public final CoroutineScope scope;
    public final MutableState currentLocation;
    public final MutableFloatState timerState;
    public final MutableState isRunning;
    public final androidx.activity.ComponentActivity activity;
    public final AppDatabase database;
    public final MutableState fareState;
    public final FareCalculationResult fareResult;
    public final long timestamp;
    public final SnapshotStateList routePoints;
    public final Context context;
    public final FareConfigSnapshot fareConfig;
    public final MutableState meterState;
    public final MutableState waitingState;
    public final MutableState extrasState;
    public final MutableState nightRate;
    public final MutableState discountState;
    public final MutableState surchargeState;
    public final MutableState distanceState;
    public final MutableState durationState;
    public final MutableState pauseState;
    public final MutableState waitTimeState;
    public final MutableState zoneState;
    public final MutableState tripIdState;
    public final kotlin.jvm.functions.Function2 content;
    public final MutableState tariffState;
    public final MutableState feeState;
    public final MutableState paymentState;
    public final State locationState;
    public final List tripExtras;
    public final MutableState rateState;
    public final ActivityResultLauncher launcher;
    public final State gpsState;
    public final MutableState languageFlag;
    public final String languageCode;
    public final State toastState;

    /**
     * The fields locationState, gpsState and toastState are typed ObservableRef but arrive as
     * MutableState, so MutableState must stay assignable to ObservableRef.
     */
    public TripScreenContent2(boolean showHint, List items, String title, boolean isEnabled, NavHostController navigator, LicenseState licenseState, SharedPreferences prefs, MutableState currentLanguage, MutableState tripStatus, CoroutineScope scope, MutableState currentLocation, MutableFloatState timerState, MutableState isRunning, androidx.activity.ComponentActivity activity, AppDatabase database, MutableState fareState, FareCalculationResult fareResult, long timestamp, SnapshotStateList routePoints, Context context, FareConfigSnapshot fareConfig, MutableState meterState, MutableState waitingState, MutableState extrasState, MutableState nightRate, MutableState discountState, MutableState surchargeState, MutableState distanceState, MutableState durationState, MutableState pauseState, MutableState waitTimeState, MutableState zoneState, MutableState tripIdState, kotlin.jvm.functions.Function2 content, MutableState tariffState, MutableState feeState, MutableState paymentState, State locationState, List tripExtras, MutableState rateState, ActivityResultLauncher launcher, State gpsState, MutableState languageFlag, String languageCode, State toastState) {
        this.showHint = showHint;
        this.items = items;
        this.title = title;
        this.isEnabled = isEnabled;
        this.navigator = navigator;
        this.licenseState = licenseState;
        this.prefs = prefs;
        this.currentLanguage = currentLanguage;
        this.tripStatus = tripStatus;
        this.scope = scope;
        this.currentLocation = currentLocation;
        this.timerState = timerState;
        this.isRunning = isRunning;
        this.activity = activity;
        this.database = database;
        this.fareState = fareState;
        this.fareResult = fareResult;
        this.timestamp = timestamp;
        this.routePoints = routePoints;
        this.context = context;
        this.fareConfig = fareConfig;
        this.meterState = meterState;
        this.waitingState = waitingState;
        this.extrasState = extrasState;
        this.nightRate = nightRate;
        this.discountState = discountState;
        this.surchargeState = surchargeState;
        this.distanceState = distanceState;
        this.durationState = durationState;
        this.pauseState = pauseState;
        this.waitTimeState = waitTimeState;
        this.zoneState = zoneState;
        this.tripIdState = tripIdState;
        this.content = content;
        this.tariffState = tariffState;
        this.feeState = feeState;
        this.paymentState = paymentState;
        this.locationState = locationState;
        this.tripExtras = tripExtras;
        this.rateState = rateState;
        this.launcher = launcher;
        this.gpsState = gpsState;
        this.languageFlag = languageFlag;
        this.languageCode = languageCode;
        this.toastState = toastState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed is the change bit mask the caller passes for this group.
        int changed = ((Number) changedArg).intValue();
        // Skip the group when the composer reports nothing changed
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The integer keys identify the two child lambdas across recompositions, and a changed
            // key makes the runtime treat that lambda as new. StatusPanel gets only five values.
            // MainScreenContent gets the rest, plus navigator, showHint and isEnabled again. The
            // background colour is read from ThemeColors on each pass.
            ComposeRunner.run(androidx.compose.foundation.layout.c_2.c, null, DbUtilCursor.composableLambda(composer, -1807594567, new StatusPanel(this.showHint, this.items, this.title, this.isEnabled, this.navigator)), null, null, 0, ThemeColors.current().background, 0L, null, DbUtilCursor.composableLambda(composer, 1818627247, new MainScreenContent(this.navigator, this.showHint, this.licenseState, this.prefs, this.currentLanguage, this.tripStatus, this.scope, this.currentLocation, this.timerState, this.isRunning, this.activity, this.database, this.fareState, this.fareResult, this.timestamp, this.routePoints, this.context, this.fareConfig, this.meterState, this.waitingState, this.extrasState, this.nightRate, this.discountState, this.surchargeState, this.distanceState, this.durationState, this.pauseState, this.waitTimeState, this.zoneState, this.tripIdState, this.content, this.tariffState, this.feeState, this.paymentState, this.isEnabled, this.locationState, this.tripExtras, this.rateState, this.launcher, this.gpsState, this.languageFlag, this.languageCode, this.toastState)), composer, 805306758, 442);
        } else {
            // Skipping keeps what the previous pass emitted, so the children are not rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
