package K2;

/**
 * Stand-in for kotlin.reflect.KProperty0.Getter (R8 name K2.g_2), as the app's copies of
 * kotlin.jvm.internal name it: a type only, with no members of its own.
 */
public interface g_2 {
}
