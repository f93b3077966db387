package app.trips.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The preview dialogs' card content in the form ScreenSectionContent builds it: the print preview
 * (context first) or the share preview (zawgyi first), each the PrinterOptionsCard composable of
 * that form.
 */
@Suppress("UNCHECKED_CAST")
class PrinterOptionsCard private constructor(private val content: @Composable ColumnScope.() -> Unit) :
    Function3<ColumnScope, Composer, Int, Unit> {

    constructor(
        context: Context, isPrinting: MutableState<*>, showDialog: MutableState<*>, bitmap: MutableState<*>,
        printerMac: String, scope: CoroutineScope, zawgyi: Boolean,
    ) : this({
        this.PrinterOptionsCard(
            context, isPrinting as MutableState<Boolean>, showDialog as MutableState<Boolean>,
            bitmap as MutableState<Bitmap?>, printerMac, scope, zawgyi,
        )
    })

    constructor(
        zawgyi: Boolean, isSharing: MutableState<*>, isSendingToZello: MutableState<*>, showDialog: MutableState<*>,
        bitmap: MutableState<*>, onZello: () -> Any?, onShare: () -> Any?,
    ) : this({
        this.PrinterOptionsCard(
            zawgyi, isSharing as MutableState<Boolean>, isSendingToZello as MutableState<Boolean>,
            showDialog as MutableState<Boolean>, bitmap as MutableState<Bitmap?>, { onZello() }, { onShare() },
        )
    })

    // The compiler holds a composable lambda as a ComposableLambda, which takes the composer.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
