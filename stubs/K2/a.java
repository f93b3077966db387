package K2;

/**
 * Stand-in for kotlin.reflect.KCallable (R8 name K2.a), as the app's copies of
 * kotlin.jvm.internal name it: a type only, with no members of its own.
 */
public interface a {
}
