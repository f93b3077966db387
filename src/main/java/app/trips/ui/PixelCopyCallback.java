/*
 * Turns PixelCopy's completion callback into the result of a suspended coroutine.
 */
package app.trips.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.coroutines.Continuation;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation continuation;
    public final Bitmap bitmap;

    public PixelCopyCallback(CancellableContinuation continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        Bitmap bitmap = this.bitmap;
        Continuation cont = continuation;
        // 0 is PixelCopy.SUCCESS. On any other code the bitmap is recycled and the coroutine
        // resumes with null, so callers must handle a null result.
        if (result == 0) {
            cont.resumeWith(bitmap);
        } else {
            bitmap.recycle();
            cont.resumeWith(null);
        }
    }
}
