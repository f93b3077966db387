package E2;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.jvm.functions.Function0 (R8 name E2.a) as the app's lambda classes
 * implement it: an object of such a class is a Function0 wherever it is handed on.
 */
public interface a extends Function0<Object> {
}
