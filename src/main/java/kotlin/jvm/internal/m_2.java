/*
 * Wraps a non-null Java Class as a c_2. Equality and hash code depend only on that Class, so two
 * wrappers of the same Class are equal. toString appends a note that Kotlin reflection is
 * unavailable.
 */
package kotlin.jvm.internal;

public final class m_2 implements c_2 {
    public final Class jClass;

    public m_2(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof m_2) && Intrinsics.areEqual(this.jClass, ((m_2) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
