package E2;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 (R8 name E2.e_2) as the app's lambda
 * classes implement it: an object of such a class is a Function2 wherever it is handed on.
 */
public interface e_2 extends Function2<Object, Object, Object> {
}
