package s0;

/**
 * Stand-in for Compose UI's SemanticsPropertiesKt (R8 name s0.s_2), which the app names
 * only as the owner class of a property reference (kotlin.jvm.internal.l_2).
 */
public final class s_2 {
    private s_2() {
    }
}
