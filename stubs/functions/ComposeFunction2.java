package functions;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the name functions.ComposeFunction2, which the
 * first commit's composable content classes implement: it adds nothing to Function2.
 */
public interface ComposeFunction2 extends Function2<Object, Object, Object> {
}
