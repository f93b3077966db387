package K2;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.reflect.KMutableProperty1 (R8 name K2.e_2): a property of a receiver, called
 * with that receiver as a Function1.
 */
public interface e_2 extends a, Function1 {
}
