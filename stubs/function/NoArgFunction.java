package function;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the name function.NoArgFunction, which the
 * first commit's restart lambdas (ComposeActionLambda) cast their no-argument callbacks to: it adds
 * nothing to Function0.
 */
@SuppressWarnings("rawtypes")
public interface NoArgFunction extends Function0 {
}
