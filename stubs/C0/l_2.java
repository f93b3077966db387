package C0;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in for the R8 holder C0.l_2: l is Reflection.getOrCreateKotlinClass. */
public final class l_2 {
    private l_2() {
    }

    public static KClass l(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
