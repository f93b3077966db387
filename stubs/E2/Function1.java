package E2;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the half-renamed name E2.Function1 that the
 * first commit's restart lambdas hold their callbacks as: such an object is a Function1 wherever
 * it is handed on.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
