/*
 * Re-runs TripPanel from the 34 arguments captured at its first call, so the runtime can recompose
 * that panel on its own when invalidated. The constructor stores everything unchanged. Invoke
 * adjusts the four saved change-flag words and calls TripPanel with the same values, the composer
 * it receives and the two saved default masks. No argument is null-checked, so nulls reach
 * TripPanel exactly as they were captured.
 */
package app.dialog;

import com.quanetro.app.core.model.TripStatus;
import com.quanetro.app.domain.license.LicenseState;
import com.quanetro.app.domain.location.GeoPoint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.trip.ui.ButtonsKt;

import java.util.List;
import java.util.Set;

public final class MainScreenContent implements Function2 {
    /**
     * Holds the Modifier that is passed as TripPanel's first argument.
     */
    public final androidx.compose.ui.Modifier title;
    public final TripStatus status;
    public final long startTime;
    public final double latitude;
    public final double longitude;
    public final long elapsed;
    public final long fare;
    public final long waitingTime;
    public final boolean locked;
    public final long tripId;
    public final long baseFare;
    public final long extraFare;
    public final long nightFare;
    public final Function1 onStart;
    public final long updatedAt;
    public final Function1 onStop;
    public final String note;
    public final float zoom;
    public final GeoPoint location;
    public final List points;
    public final boolean gpsEnabled;
    public final LicenseState licenseState;
    public final Function0 onReset;
    public final Function1 onSelectTrip;
    public final Function1 onSelectRoute;
    public final Function0 onStartTrip;
    public final Function0 onPauseTrip;
    public final Function0 onResumeTrip;
    public final Function0 onStopTrip;
    public final Function0 onShowQr;
    public final Set pinnedTrips;
    public final Function1 onTripChanged;
    public final String tripNote;
    public final Function0 onBack;
    /**
     * Change flags from the first call, spread over four ints. Each int holds flags for at most
     * ten parameters, so 34 parameters need four words. They must be passed back in this order so
     * each word lines up with its parameters.
     */
    public final int changed0;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Default masks from the first call, returned untouched. One int covers at most 31 parameters,
     * so the 34 here need two.
     */
    public final int defaults0;
    public final int defaults1;

    public MainScreenContent(
            androidx.compose.ui.Modifier title,
            TripStatus status,
            long startTime,
            double latitude,
            double longitude,
            long elapsed,
            long fare,
            long waitingTime,
            boolean locked,
            long tripId,
            long baseFare,
            long extraFare,
            long nightFare,
            Function1 onStart,
            long updatedAt,
            Function1 onStop,
            String note,
            float zoom,
            GeoPoint location,
            List points,
            boolean gpsEnabled,
            LicenseState licenseState,
            Function0 onReset,
            Function1 onSelectTrip,
            Function1 onSelectRoute,
            Function0 onStartTrip,
            Function0 onPauseTrip,
            Function0 onResumeTrip,
            Function0 onStopTrip,
            Function0 onShowQr,
            Set pinnedTrips,
            Function1 onTripChanged,
            String tripNote,
            Function0 onBack,
            int changed0,
            int changed1,
            int changed2,
            int changed3,
            int defaults0,
            int defaults1) {
        this.title = title;
        this.status = status;
        this.startTime = startTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.elapsed = elapsed;
        this.fare = fare;
        this.waitingTime = waitingTime;
        this.locked = locked;
        this.tripId = tripId;
        this.baseFare = baseFare;
        this.extraFare = extraFare;
        this.nightFare = nightFare;
        this.onStart = onStart;
        this.updatedAt = updatedAt;
        this.onStop = onStop;
        this.note = note;
        this.zoom = zoom;
        this.location = location;
        this.points = points;
        this.gpsEnabled = gpsEnabled;
        this.licenseState = licenseState;
        this.onReset = onReset;
        this.onSelectTrip = onSelectTrip;
        this.onSelectRoute = onSelectRoute;
        this.onStartTrip = onStartTrip;
        this.onPauseTrip = onPauseTrip;
        this.onResumeTrip = onResumeTrip;
        this.onStopTrip = onStopTrip;
        this.onShowQr = onShowQr;
        this.pinnedTrips = pinnedTrips;
        this.onTripChanged = onTripChanged;
        this.tripNote = tripNote;
        this.onBack = onBack;
        this.changed0 = changed0;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults0 = defaults0;
        this.defaults1 = defaults1;
    }

    /**
     * The runtime calls this with the composer and an int. The int is cast and read but its value
     * is dropped, because the saved flags drive the re-run.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only the first word gets bit 0, the force bit, so TripPanel treats this call as forced
        // and does not skip. For example, a saved 0 becomes 1 before updateChangedFlags.
        int updatedChanged0 = RecomposeScopeImplKt.updateChangedFlags(this.changed0 | 0x00000001);
        // The other three words get no force bit and only pass through updateChangedFlags, keeping
        // the bits for the later parameters.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // Arguments go back in the exact order they were captured, with the composer, the four
        // adjusted words and both default masks last. Changing that order would pair flags and
        // defaults with the wrong parameters.
        ButtonsKt.TripPanel(this.title, this.status, this.startTime, this.latitude, this.longitude, this.elapsed, 
		this.fare, this.waitingTime, this.locked, this.tripId, this.baseFare, this.extraFare, this.nightFare, 
		this.onStart, this.updatedAt, this.onStop, this.note, this.zoom, this.location, this.points, 
		this.gpsEnabled, this.licenseState, this.onReset, this.onSelectTrip, this.onSelectRoute, 
		this.onStartTrip, this.onPauseTrip, this.onResumeTrip, this.onStopTrip, this.onShowQr, this.pinnedTrips, 
		this.onTripChanged, this.tripNote, this.onBack, 
		composer, updatedChanged0, updatedChanged1, updatedChanged2, updatedChanged3, this.defaults0, this.defaults1);
        
		// Nothing is produced besides the UI, so Unit is returned.
		return Unit.INSTANCE;
    }
}
