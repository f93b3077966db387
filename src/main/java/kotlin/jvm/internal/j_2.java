/*
 * Abstract serializable function base holding a fixed arity set at construction. toString renders
 * it through x_2.a and throws if that rendering is null.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class j_2 implements f_2, Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        w_2.a.getClass();
        String render = x_2.a(this);
        Intrinsics.checkNotNullExpressionValue(render, "renderLambdaToString(...)");
        return render;
    }
}
