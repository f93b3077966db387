package n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the lambda class (R8 name n0.e0_2) that Compose UI's text toolbar hands the
 * action-mode callback to run when the mode is destroyed: a Function0.
 */
public interface e0_2 extends Function0<Unit> {
}
