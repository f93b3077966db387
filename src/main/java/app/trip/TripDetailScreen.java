/*
 * Shows the receipt for one trip chosen by the navigation back stack entry. The tripId argument
 * drives three database flows (trip, stored points and charges), each collected as state. The
 * stored points are converted to GeoPoints, which stay cached in the composer until the list
 * changes. Both paths end in ButtonsKt.ReceiptContent with a DeferredAction kind 0 built on the
 * navigation controller.
 */
package app.trip;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;
import app.trip.query.ChargeDaoImpl;
import app.trip.query.MarkerIcons;
import app.trip.ui.ButtonsKt;
import app.work.db.WorkDao;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.data.local.entity.LocalTrip;
import com.quanetro.app.data.local.entity.LocalTripPoint;
import com.quanetro.app.domain.location.GeoPoint;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public final class TripDetailScreen implements Function4 {
    public final AppDatabase database;
    public final androidx.navigation.NavHostController navController;

    public TripDetailScreen(AppDatabase database, androidx.navigation.NavHostController navController) {
        this.database = database;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        List points;
        Object navScope = scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(navScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStackEntry");
        BaseBundle arguments = navBackStackEntry.getArguments();
        String tripId = arguments != null ? arguments.getString("tripId") : null;
        // Missing arguments or a missing tripId become an empty id, and the three queries run with
        // it instead of failing.
        if (tripId == null) {
            tripId = "";
        }
        // The initial values are null for the trip and empty lists for points and charges, so the
        // first pass draws before the database emits, and ReceiptContent must accept a null trip.
        State tripState = MarkerIcons.collectAsState(this.database.tripDao().observeTripById(tripId), null, null, composer, 2);
        State pointsState = MarkerIcons.collectAsState(this.database.reportDao().observePointsForTrip(tripId), EmptyList.INSTANCE, null, composer, 2);
        State chargesState = MarkerIcons.collectAsState(this.database.chargeDao().observeChargesForTrip(tripId), EmptyList.INSTANCE, null, composer, 2);
        List storedPoints = (List) pointsState.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Converted GeoPoints are remembered and rebuilt only when the stored points change
        composerImpl.startReplaceableGroup(340118353);
        boolean changed = composerImpl.changed(storedPoints);
        Object rememberedValue = composerImpl.rememberedValue();
        // The cache is reused only when the points are unchanged and the slot already holds a
        // value; on the first pass the slot is Empty, so the list is built even though changed is
        // false.
        if (!changed) {
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedValue != empty) {
                points = (List) rememberedValue;
                composerImpl.endReplaceableGroup();
                LocalTrip trip = (LocalTrip) tripState.getValue();
                List charges = (List) chargesState.getValue();
                DeferredAction deferredAction = new DeferredAction(0, this.navController);
                // A new DeferredAction is built on each pass even when the cached points are
                // reused.
                ButtonsKt.ReceiptContent(trip, charges, points, deferredAction, composerImpl, 576, 0);
                return Unit.INSTANCE;
            }
        }
        Iterable<LocalTripPoint> pointIterable = (List) pointsState.getValue();
        // collectionSizeOrDefault gives the list size for a collection and 10 otherwise, so 3
        // stored points give capacity 3 and three GeoPoints.
        ArrayList geoPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pointIterable, 10));
        for (LocalTripPoint localTripPoint : pointIterable) {
            // Latitude, longitude, time stamp, accuracy, speed and altitude are copied; the last
            // two GeoPoint arguments are fixed at 0.0f and false for every point.
            geoPoints.add(new GeoPoint(localTripPoint.getLatitude(), localTripPoint.getLongitude(), localTripPoint.getTimestamp(), localTripPoint.getAccuracy(), localTripPoint.getSpeed(), localTripPoint.getAltitude(), 0.0f, false));
        }
        points = geoPoints;
        // The converted list replaces the cached one, while the earlier changed call recorded the
        // current stored list for the next pass's comparison.
        composerImpl.updateRememberedValue(points);
        composerImpl.endReplaceableGroup();
        LocalTrip currentTrip = (LocalTrip) tripState.getValue();
        List currentCharges = (List) chargesState.getValue();
        DeferredAction currentAction = new DeferredAction(0, this.navController);
        ButtonsKt.ReceiptContent(currentTrip, currentCharges, points, currentAction, composerImpl, 576, 0);
        return Unit.INSTANCE;
    }
}
