package E2;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the half-renamed name E2.Function0 that some
 * of the first commit's lambda classes implement: such an object is a Function0 wherever it is
 * handed on.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
