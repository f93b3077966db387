package app.trip.query;

import androidx.compose.ui.graphics.vector.ImageVector;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.map.MapMarkerArt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for the name app.trip.query.MarkerIcons, which the app gives to an R8-merged
 * static holder (icons, state helpers, alert calls, each added with the work that calls it).
 * AppDatabase_Impl also lists the class among its DAO types, with no type converter required.
 * The alert members hand on to the movement alerts in MovementAlerts.kt: the settings test alert
 * calls them in the order the meter does (notice, then feedback), so dismissAlerts is the feedback
 * (playAlertFeedback). The icon members hand on to the marker art in app.map.MapMarkerArt.
 */
public final class MarkerIcons {
    private MarkerIcons() {
    }

    public static MutableIntState mutableIntStateOf(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static void showPausedAlert(Context context) {
        MovementAlertsKt.showPausedMovementAlert(context);
    }

    public static void showMovementAlert(Context context) {
        MovementAlertsKt.showWaitingMovementAlert(context);
    }

    public static void dismissAlerts(Context context) {
        MovementAlertsKt.playAlertFeedback(context);
    }

    /** The start-of-trip marker on the live map. */
    /** The material Delete icon (Icons.Filled.Delete). */
    public static ImageVector getDeleteIcon() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static Drawable getMarkerIcon(Context context) {
        return MapMarkerArt.start(context);
    }

    public static Drawable taxiIcon(Context context) {
        return MapMarkerArt.taxi(context);
    }

    public static Drawable getStartIcon(Context context) {
        return MapMarkerArt.start(context);
    }

    public static Drawable getEndIcon(Context context) {
        return MapMarkerArt.end(context);
    }

    /**
     * collectAsState(flow, initial, context) as the app calls it, with one of the two
     * trailing ints R8 kept; a null context is the default, EmptyCoroutineContext.
     */
    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, initial, context != null ? context : EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
