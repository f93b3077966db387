package function;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the name the app's coroutine bodies
 * implement (function.ComposeFunction2): such a body is a Function2 (scope, continuation) wherever
 * it is handed on, e.g. to LaunchedEffect.
 */
public interface ComposeFunction2 extends Function2<Object, Object, Object> {
}
