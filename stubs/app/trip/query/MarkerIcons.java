package app.trip.query;

/**
 * Stand-in for the name app.trip.query.MarkerIcons, which the first commit gives to an R8-merged
 * static holder (icons, state helpers, alert calls, each added with the work that calls it).
 * AppDatabase_Impl also lists the class among its DAO types, with no type converter required.
 */
public final class MarkerIcons {
    private MarkerIcons() {
    }
}
