package E2;

import kotlin.jvm.functions.Function4;

/**
 * Stand-in for kotlin.jvm.functions.Function4 (R8 name E2.g_2) as the first commit's lambda
 * classes implement it: an object of such a class is a Function4 wherever it is handed on.
 */
public interface g_2 extends Function4<Object, Object, Object, Object, Object> {
}
