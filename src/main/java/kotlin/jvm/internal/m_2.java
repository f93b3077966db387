package kotlin.jvm.internal;

public final class m_2 implements c_2 {
    public final Class a_2;

    public m_2(Class jClass) {
        R0.a.v(jClass, "jClass");
        this.a_2 = jClass;
    }

    @Override
    public final Class a() {
        return this.a_2;
    }

    /**
     * Equality and hash depend only on the wrapped class, so two wrappers of one class are
     * interchangeable as map keys.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof m_2) && R0.a.o(this.a_2, ((m_2) obj).a_2);
    }

    @Override
    public final int hashCode() {
        return this.a_2.hashCode();
    }

    @Override
    public final String toString() {
        return this.a_2.toString() + " (Kotlin reflection is not available)";
    }
}
