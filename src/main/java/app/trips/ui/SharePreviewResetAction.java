/*
 * Closes the share preview dialog when asked, but only while neither isSharing nor
 * isSendingToZello is true; otherwise the request is ignored and the dialog stays open. The two
 * mode branches run the same code, so the mode value never changes the outcome.
 */
package app.trips.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SharePreviewResetAction implements Function0 {
    public final int mode;
    public final MutableState isSharing;
    public final MutableState isSendingToZello;
    public final MutableState showSharePreviewDialog;

    public SharePreviewResetAction(MutableState isSharing, MutableState isSendingToZello, MutableState showSharePreviewDialog, int mode) {
        this.mode = mode;
        this.isSharing = isSharing;
        this.isSendingToZello = isSendingToZello;
        this.showSharePreviewDialog = showSharePreviewDialog;
    }

    @Override // Function0
    public final Object invoke() {
        // Every mode value, including ones other than 0, reaches the same test.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.isSharing, "$isSharing$delegate");
                Intrinsics.checkNotNullParameter(this.isSendingToZello, "$isSendingToZello$delegate");
                Intrinsics.checkNotNullParameter(this.showSharePreviewDialog, "$showSharePreviewDialog$delegate");
                // With both flags false, the dialog is set to false; if either is true, it is left
                // unchanged. Each state value must be a non-null Boolean, or the unboxing throws.
                if (!((Boolean) this.isSharing.getValue()).booleanValue() && !((Boolean) this.isSendingToZello.getValue()).booleanValue()) {
                    this.showSharePreviewDialog.setValue(Boolean.FALSE);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.isSharing, "$isSharing$delegate");
                Intrinsics.checkNotNullParameter(this.isSendingToZello, "$isSendingToZello$delegate");
                Intrinsics.checkNotNullParameter(this.showSharePreviewDialog, "$showSharePreviewDialog$delegate");
                if (!((Boolean) this.isSharing.getValue()).booleanValue() && !((Boolean) this.isSendingToZello.getValue()).booleanValue()) {
                    this.showSharePreviewDialog.setValue(Boolean.FALSE);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
