package function;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the name function.ArgFunction, which the first
 * commit's one-argument lambda classes (MiscLambda) implement: it adds nothing to Function1.
 */
@SuppressWarnings("rawtypes")
public interface ArgFunction extends Function1 {
}
