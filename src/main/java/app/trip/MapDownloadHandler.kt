package app.trip

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.quanetro.app.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The offline map's Download button: marks the download as running and starts MapDownloadJob in
 * scope, which reports its progress into the same states. A tap while one runs starts none.
 */
class MapDownloadHandler(
    private val scope: CoroutineScope,
    private val isDownloading: MutableState<Boolean>,
    private val progress: MutableFloatState,
    private val statusText: MutableState<String>,
    private val context: Context,
    private val database: AppDatabase,
    private val isDownloaded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isDownloading.value) return
        isDownloading.value = true
        progress.floatValue = 0f
        statusText.value = ""
        scope.launch { MapDownloadJob(context, database, progress, statusText, isDownloading, isDownloaded) }
    }
}
