package app.core.base;

import S.p_2;

/**
 * Declares no constructor or initializers, so both fields start null until a caller assigns them.
 */
public final class SyncRecord extends p_2 implements BaseRecord {
    public kotlin.jvm.functions.Function1<Object, Object> primary;
    public kotlin.jvm.functions.Function1<Object, Object> secondary;
}
