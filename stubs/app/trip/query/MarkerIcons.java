package app.trip.query;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.trip.ui.TaxiMarkerIconKt;

/**
 * Stand-in for the name app.trip.query.MarkerIcons, which the first commit gives to an R8-merged
 * static holder (icons, state helpers, alert calls, each added with the work that calls it).
 * AppDatabase_Impl also lists the class among its DAO types, with no type converter required.
 * taxiIcon is the app's taxi marker drawable (app.trip.ui.taxiMarkerIcon).
 */
public final class MarkerIcons {
    private MarkerIcons() {
    }

    public static Drawable taxiIcon(Context context) {
        return TaxiMarkerIconKt.taxiMarkerIcon(context);
    }
}
