package functions;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for kotlin.jvm.functions.Function3 under the name functions.ContentFunction, which the
 * first commit's scoped content classes (a receiver, the composer, the flags) implement.
 */
public interface ContentFunction extends Function3<Object, Object, Object, Object> {
}
