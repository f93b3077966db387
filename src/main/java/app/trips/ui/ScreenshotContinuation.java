/*
 * Holds the bitmap, controller, bounds, size, position and window that the capture needs between
 * suspension points, and re-enters ButtonsKt.captureWindowBitmap when resumed.
 */
package app.trips.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Window;

import kotlin.coroutines.Continuation;

import capture.ScreenshotController;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.trip.ui.ButtonsKt;

// Suspension state of ButtonsKt.captureWindowBitmap.
public final class ScreenshotContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedTarget;
    public Bitmap bitmap;
    public ScreenshotController controller;
    public Rect bounds;
    public int width;
    public int height;
    public int left;
    public int top;
    public Window window;
    public int stage;
    /**
     * Holds the value this continuation was resumed with, stored before the capture function is
     * re-entered.
     */
    public Object suspendResult;
    public int suspendState;

    public ScreenshotContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspendResult = result;
        // Setting the sign bit leaves the lower bits of suspendState unchanged. Nulls are passed
        // for all three arguments, so the values needed to continue must come from this object's
        // fields.
        suspendState |= Integer.MIN_VALUE;
        return ButtonsKt.captureWindowBitmap(null, null, null, this);
    }
}
