package hud

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/**
 * SHA-256 of each certificate that signed this APK, as lower-case hex without separators.
 * DeviceLicenseManager compares them with its pinned release and debug certificates; an empty
 * list means no certificate could be read.
 */
fun getAppSignatureHashes(context: Context): List<String> {
    val pm = context.packageManager
    val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The current signers only; certificates rotated away in the past don't count.
        pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            ?.apkContentsSigners ?: return emptyList()
    } else {
        @Suppress("DEPRECATION")
        pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: return emptyList()
    }
    return signatures.map { signature ->
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
