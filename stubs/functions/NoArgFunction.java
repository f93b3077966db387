package functions;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the name functions.NoArgFunction, which the
 * first commit's click actions implement: it adds nothing to Function0. It is raw, as Java hands
 * such an action on where a Function0<Unit> is taken (OptionButton's onClick).
 */
@SuppressWarnings("rawtypes")
public interface NoArgFunction extends Function0 {
}
