package app.init;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stand-in for kotlin.NoWhenBranchMatchedException (R8 name app.init.c_2), thrown where a value
 * matches none of the cases.
 */
public final class c_2 extends NoWhenBranchMatchedException {
}
