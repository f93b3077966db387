package app.dialog;

import E2.a;
import kotlin.Unit;

/**
 * Every kind runs the same action exactly once, so kind changes nothing. The action's own result
 * is dropped and Unit.INSTANCE is returned.
 */
public final class RunAction implements a {
    public final int kind;
    public final a action;

    public RunAction(a action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        Object u = Unit.INSTANCE;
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
        return u;
    }
}
