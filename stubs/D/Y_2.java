package D;

/** Stand-in for material3 CardDefaults (R8 name D.Y_2): f is cardColors(containerColor). */
public final class Y_2 {
    private Y_2() {
    }

    public static androidx.compose.material3.CardColors f(Object containerColor, androidx.compose.runtime.Composer composer, int changed) {
        return LicenseCalls.cardColors(containerColor, composer, 0);
    }
}
