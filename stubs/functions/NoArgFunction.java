package functions;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the name functions.NoArgFunction, which the
 * first commit's click actions implement: it adds nothing to Function0.
 */
public interface NoArgFunction extends Function0<Object> {
}
