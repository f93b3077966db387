/*
 * Kotlin function type that also reports its arity, its parameter count.
 */
package kotlin.jvm.internal;

public interface f_2 extends kotlin.Function {
    int getArity();
}
