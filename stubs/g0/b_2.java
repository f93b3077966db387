package g0;

/**
 * Stand-in for Compose UI's KeyEvent (R8 name g0.b_2), a wrapper of the platform key event: a_2 is
 * its nativeKeyEvent.
 */
public final class b_2 {
    public final android.view.KeyEvent a_2;

    public b_2(android.view.KeyEvent nativeKeyEvent) {
        this.a_2 = nativeKeyEvent;
    }
}
