/*
 * Checks license keys offline. isCryptoToken is a cheap shape test. verifyToken strips an optional
 * "TM." prefix, splits the key into payload and signature, and verifies SHA256withRSA against the
 * embedded public key. Only then does it read the device, expiry, plan and driver fields from the
 * JSON payload. Every failure, thrown exceptions included, comes back as a
 * VerificationResult.Error, and the object keeps no mutable state.
 */
package com.quanetro.app.domain.license

import android.util.Base64

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

import org.json.JSONObject

/**
 * Offline verification of RSA-SHA256 signed license tokens.
 */
object RsaLicenseSecurity {

    // Heuristic: a token is an RSA token if it has the "TM." prefix,
    // or consists of exactly two dot-separated parts and is long enough.
    fun isCryptoToken(rawKey: String): Boolean {
        val cleanKey = rawKey.trim()
        // Dots are counted over the whole key, so the prefix test runs first; an unprefixed key
        // passes only with exactly one dot and more than 100 characters.
        return cleanKey.startsWith("TM.") || (cleanKey.count { it == '.' } == 1 && cleanKey.length > 100)
    }

    // RSA public key (Base64 encoded X.509 DER)
    private const val RSA_PUBLIC_KEY_BASE64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp0lqPxEpeUU6B9bOzXsaGXQe0aDDleUdAa1nQQyuG+OPsQhxOiyASSyzwhShPS1NLeqnHiyRxzBVkkyRSzjcqQM+8OOk5WamQQLLx/tbGXxpI3rAroR6DKSmyVkeQHZjm0mUNh3kQKoegOhmI0Ll81OfLhqkwW0T4zhDzS8idY8z5SRzsEvdB1Kh/zmPGWxJFP94yzJ/eb5NH8T1QQ9MxDialFRgHfOHXulsHUzns3CFYRJCHEWkkKHkv+2rWDkOQdFERCwHF6OxU5BoWWD44SCiEuAFZA5SQXh1W6IxALbokpuR+JV2yKFbRonhGul2CWTIak679+uOTOrS9lfVcwIDAQAB"

    /**
     * Callers branch on the two cases; Error carries a user-facing message and Success carries the
     * fields read from the payload.
     */
    sealed class VerificationResult {
        data class Success(
            val deviceId: String,
            val expiresAt: Long,
            val planName: String,
            val driverName: String
        ) : VerificationResult()
        
        data class Error(val messageMm: String) : VerificationResult()
    }

    /**
     * Verifies the RSA token format "[TM.]Base64Payload.Base64Signature".
     */
    fun verifyToken(rawKey: String, currentDeviceId: String): VerificationResult {
        var token = rawKey.trim()

        // 1. Strip out prefix "TM." if present
        if (token.startsWith("TM.")) {
            // After stripping, "TM.abc.xyz" becomes "abc.xyz", which then splits into exactly two
            // parts.
            token = token.substring(3)
        }

        // 2. Split the payload and signature
        val parts = token.split(".")
        if (parts.size != 2) {
            return VerificationResult.Error("လိုင်စင်ကုဒ် ပုံစံ မှားယွင်းနေပါသည် (Invalid Token Format)")
        }

        val payloadBase64 = parts[0]
        val signatureBase64 = parts[1]

        return try {
            // 3. Decode Base64 strings
            val signatureBytes = Base64.decode(signatureBase64, Base64.URL_SAFE or Base64.NO_WRAP)
            // The payload is decoded before the signature check, so malformed Base64 in either
            // part ends in the catch block below.
            val payloadBytes = Base64.decode(payloadBase64, Base64.URL_SAFE or Base64.NO_WRAP)

            // 4. Standard Keys & Signature API Verification
            val keyFactory = KeyFactory.getInstance("RSA")
            // The embedded key uses the standard Base64 alphabet (DEFAULT), while the token parts
            // use the URL-safe one.
            val publicKeyBytes = Base64.decode(RSA_PUBLIC_KEY_BASE64, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(publicKeyBytes)
            val publicKey = keyFactory.generatePublic(spec)

            val signature = java.security.Signature.getInstance("SHA256withRSA")
            signature.initVerify(publicKey)
            // The signature covers the Base64 payload text as UTF-8 bytes, not the decoded JSON
            // bytes, so the signer must sign the same encoded string.
            signature.update(payloadBase64.toByteArray(Charsets.UTF_8))

            val isSignatureValid = signature.verify(signatureBytes)
            if (!isSignatureValid) {
                return VerificationResult.Error("တရားမဝင်သော လိုင်စင်ကုဒ် အတု ဖြစ်ပါသည် (Cryptographic Signature Invalid)")
            }

            // 5. Parse the signed payload string (JSON)
            val payloadString = payloadBytes.toString(Charsets.UTF_8)
            val payloadJson = JSONObject(payloadString)

            val tokenDeviceId = payloadJson.optString("dev", "").trim()
            // A missing "exp" yields 0, which the expiry check below always rejects.
            val expiryTimeMillis = payloadJson.optLong("exp", 0L)
            val planName = payloadJson.optString("plan", "၁ လစာ (1 Month)")
            val driverName = payloadJson.optString("driver", "ယာဉ်မောင်း")

            // 6. Enforce Device ID Binding check (normalized, case-insensitive)
            val devSafeTrimmed = currentDeviceId.trim()
            val normalizedCurrentDevice = devSafeTrimmed.replace("-", "").lowercase(Locale.ROOT)
            // Hyphens are removed and case is folded on both sides, so "AB-12-cd" matches
            // "ab12CD".
            val normalizedTokenDevice = tokenDeviceId.replace("-", "").lowercase(Locale.ROOT)

            if (normalizedTokenDevice != normalizedCurrentDevice) {
                return VerificationResult.Error(
                    "ဤလိုင်စင်ကုဒ်သည် အခြားစက်အတွက် ဖြစ်ပါသည် (Device ID Mismatch: $tokenDeviceId)"
                )
            }

            // 7. Verify Expiry Date boundaries
            val nowMillis = System.currentTimeMillis()
            // A token whose expiry equals the current time already counts as expired.
            if (expiryTimeMillis <= nowMillis) {
                return VerificationResult.Error("ဤလိုင်စင်ကုဒ်သည် သက်တမ်းကုန်ဆုံးသွားပါပြီ (License Token Expired)")
            }

            // deviceId is returned as written in the token, not in its normalized form.
            VerificationResult.Success(
                deviceId = tokenDeviceId,
                expiresAt = expiryTimeMillis,
                planName = planName,
                driverName = driverName
            )
        } catch (e: Exception) {
            // The exception message is appended to the error text, and it may be null.
            VerificationResult.Error("လိုင်စင်ကုဒ် စစ်ဆေးရာတွင် ချို့ယွင်းချက်ဖြစ်ပေါ်ပါသည်: ${e.message}")
        }
    }
}
