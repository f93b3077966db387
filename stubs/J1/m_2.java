package J1;

import com.google.zxing.Result;

/**
 * Stand-in for com.google.zxing.Result (R8 name J1.m_2) as the app reads it: a is the
 * decoded text (getText()).
 */
public final class m_2 {
    public final String a;

    m_2(Result result) {
        this.a = result.getText();
    }
}
