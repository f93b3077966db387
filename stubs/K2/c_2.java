package K2;

/**
 * Stand-in for kotlin.reflect.KDeclarationContainer (R8 name K2.c_2), as the app's copies of
 * kotlin.jvm.internal name it: a type only, with no members of its own.
 */
public interface c_2 {
}
