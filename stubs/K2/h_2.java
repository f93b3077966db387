package K2;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.reflect.KProperty0 (R8 name K2.h_2): a property read with get(), or called
 * as a Function0.
 */
public interface h_2 extends a, Function0 {
    Object get();
}
