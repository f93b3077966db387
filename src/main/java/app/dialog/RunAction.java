package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every kind runs the same action exactly once, so kind changes nothing. The action's own result
 * is dropped and Unit.INSTANCE is returned.
 */
public final class RunAction implements Function0<Object> {
    public final int kind;
    public final Function0<Object> action;

    public RunAction(Function0<Object> action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return unit;
    }
}
