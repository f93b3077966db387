package converters;

import app.convert.Converters;

/**
 * app.convert.Converters under the name TripQueryTask casts the trips DAO's converters to.
 */
public class TripConverters extends Converters {
}
