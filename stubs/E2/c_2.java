package E2;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.functions.Function1 (R8 name E2.c_2) as the first commit's lambda
 * classes implement it: an object of such a class is a Function1 wherever it is handed on.
 */
public interface c_2 extends Function1<Object, Object> {
}
