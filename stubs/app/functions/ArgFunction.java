package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the name the first commit's callback classes
 * implement (app.functions.ArgFunction): an object of such a class is a Function1 wherever it is
 * handed on.
 */
public interface ArgFunction extends Function1<Object, Object> {
}
