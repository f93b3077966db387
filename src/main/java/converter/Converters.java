package converter;

/**
 * app.convert.Converters under the name ChargeDaoImpl and GroupDaoImpl use.
 */
public class Converters extends app.convert.Converters {
}
