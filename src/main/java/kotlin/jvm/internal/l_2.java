package kotlin.jvm.internal;

public final class l_2 extends k_2 {
    public l_2(String name, String signature) {
        // Always built with no receiver, owner SemanticsPropertiesKt and flags 1; only the name and signature
        // vary.
        super(b_2.NO_RECEIVER, androidx.compose.ui.semantics.SemanticsPropertiesKt.class, name, signature, 1);
    }
}
