package u2;

/**
 * Stand-in for the R8-merged kotlin.collections.CollectionsKt facade part u2.s_2: u1 is
 * Collection.plus(element) (a new ArrayList), for the extra-charge list of the licence dialog's
 * submit action, which keeps its code as it is.
 */
public final class s_2 {
    private s_2() {
    }

    public static java.util.ArrayList u1(java.util.Collection collection, Object element) {
        java.util.ArrayList result = new java.util.ArrayList(collection);
        result.add(element);
        return result;
    }
}
