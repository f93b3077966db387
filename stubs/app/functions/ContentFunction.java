package app.functions;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for kotlin.jvm.functions.Function3 under the name app.functions.ContentFunction, which
 * the frame's content (padding, composer, changed) implements: it adds nothing to Function3.
 */
public interface ContentFunction extends Function3<Object, Object, Object, Object> {
}
