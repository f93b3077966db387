package E2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the half-renamed name E2.Function2 that some
 * of the first commit's lambda classes implement: such an object is a Function2 wherever it is
 * handed on.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
