package K2;

/**
 * Stand-in for kotlin.reflect.KProperty.Getter (R8 name K2.f_2), as the app's copies of
 * kotlin.jvm.internal name it: a type only, with no members of its own.
 */
public interface f_2 {
}
