// The receipt's scroll state under the name the draft ShareReceiptCoroutine2 gives the thing it
// captures the receipt by: captureWindowBitmap takes it with the card's bounds.
package capture

typealias CaptureController = androidx.compose.foundation.ScrollState
