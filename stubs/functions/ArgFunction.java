package functions;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the name functions.ArgFunction, which the
 * first commit's trip-list actions take and implement: it adds nothing to Function1.
 */
@SuppressWarnings("rawtypes")
public interface ArgFunction extends Function1 {
}
