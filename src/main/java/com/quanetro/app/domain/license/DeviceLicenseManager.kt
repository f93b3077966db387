/*
 * Keeps a per-install device ID and the last entered license key in shared preferences, and turns
 * stored user and license records into a LicenseState. Activation has three routes: a crypto token
 * checked by RsaLicenseSecurity, a plain key whose text picks a duration, and a server login over
 * HTTP. Each route writes a LocalUser and a LocalDeviceLicense through GroupDao and then calls
 * evaluateLicense on them. When evaluateLicense is given a Context, it first checks the app
 * signature and a saved wall-clock baseline before it looks at revocation and expiry.
 * syncLicenseStatusWithServer fetches the server's status, updates the latest stored license to
 * match it, and evaluates the result again.
 */
package com.quanetro.app.domain.license

import android.content.Context
import android.provider.Settings
import hud.getAppSignatureHashes
import app.trip.query.GroupDao
import com.quanetro.app.core.model.UserRole
import com.quanetro.app.data.local.entity.LocalDeviceLicense
import com.quanetro.app.data.local.entity.LocalUser
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.withContext
import M2.h_2
import org.json.JSONObject

object DeviceLicenseManager {

    /**
     * getDeviceId, the key getters and the login paths all share this preferences file, so a
     * device ID written at login is the one getDeviceId returns afterwards.
     */
    private const val PREF_NAME = "taxi_meter_device_prefs"
    private const val KEY_PERSISTENT_DEVICE_ID = "persistent_device_id"
    private const val KEY_LAST_LICENSE_KEY = "last_license_key"

    fun getLastLicenseKey(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns an empty string when no key has been saved; the elvis operator only covers the
        // platform type being nullable.
        return prefs.getString(KEY_LAST_LICENSE_KEY, "") ?: ""
    }

    fun saveLastLicenseKey(context: Context, key: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The key is trimmed before it is stored, so surrounding spaces are never read back.
        prefs.edit().putString(KEY_LAST_LICENSE_KEY, key.trim()).apply()
    }

    /**
     * Once an ID is stored it is reused for as long as the app data lasts. A stored blank value
     * counts as missing and is replaced.
     */
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val existingId = prefs.getString(KEY_PERSISTENT_DEVICE_ID, null)
        if (existingId != null && !existingId.isBlank()) {
            return existingId
        }

        // First run on this installation, try to get from AndroidID
        val androidId = try {
            // Any exception from reading the secure setting leaves androidId null, which selects
            // the random fallback.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }

        // A null or blank ANDROID_ID, or this one specific value, sends the code down the
        // random-UUID path instead.
        val newDeviceId = if (androidId != null && !androidId.isBlank() && androidId != "9774d56d682e549c") {
            formatIdString(androidId)
        } else {
            // Default standard fallback alphanumeric ID if no valid AndroidId
            val fallbackUuid = java.util.UUID.randomUUID().toString().replace("-", "")
            // A UUID without dashes has 32 hex characters. formatIdString only uses the first 8 of
            // the 16 taken here.
            formatIdString(fallbackUuid.take(16))
        }

        // apply() writes the value asynchronously; the caller gets the in-memory ID straight away.
        prefs.edit().putString(KEY_PERSISTENT_DEVICE_ID, newDeviceId).apply()
        return newDeviceId
    }

    /**
     * Upper-cases the input and keeps 12 characters, but only characters 0–3 and 4–7 reach the
     * result. For example, "a1b2c3d4e5f6a7b8" becomes "MM-TAXI-A1B2-C3D4".
     */
    private fun formatIdString(raw: String): String {
        val clean = raw.uppercase(Locale.US).take(12)
        // Inputs shorter than 4 characters are passed whole to h_2.i1 instead of being cut.
        val p2 = if (clean.length >= 4) clean.substring(0, 4) else h_2.i1(clean)
        // For a cleaned length of 5–7 the tail after index 4 is passed on; for a length of 4 or
        // less the argument is an empty string.
        val p3 = if (clean.length >= 8) clean.substring(4, 8) else h_2.i1(clean.substring(if (clean.length > 4) 4 else clean.length))
        return "MM-TAXI-$p2-$p3"
    }

    /**
     * Evaluates the given local license and user (offline support)
     */
    fun evaluateLicense(
        license: LocalDeviceLicense?,
        user: LocalUser?,
        deviceId: String,
        nowMs: Long = System.currentTimeMillis(),
        context: Context? = null
    ): LicenseState {
        // Enforce Tamper-Proof Device Binding & Signature Verification natively on-device
        if (context != null) {
            // The flag starts false, so an empty hash list and a thrown exception both count as an
            // invalid signature.
            var signatureIsValid = false
            try {
                // Anti-Tamper: Verify APK signature natively
                val actualSigs = getAppSignatureHashes(context)
                if (actualSigs.isNotEmpty()) {
                    // Because && binds tighter than ||, a hash passes if it equals the first
                    // value, or if it equals the second value while the app is flagged debuggable.
                    // Each hash is lower-cased and its colons removed before comparing.
                    val isAuthorized = actualSigs.any { hashRaw ->
                        val hash = hashRaw.lowercase(java.util.Locale.US).replace(":", "")
                        // Target Certificate SHA-256 (Official Release) OR local debug certificate
                        hash == "5f1e7bd08d7d789be70a7ed3094a64151d631f25ab9247d8e879bb76cbec18e3" ||
                        (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
                        hash == "04d2722dc7ef3a42ec5f4a972a941d0e826d2ca8ea787d576e10d90de098c61f"
                    }
                    signatureIsValid = isAuthorized
                }
            } catch (e: Exception) {
                signatureIsValid = false
            }

            // This check runs before the license is examined, so a bad signature yields REVOKED
            // even when no license is stored.
            if (!signatureIsValid) {
                return LicenseState(
                    status = LicenseStatus.REVOKED,
                    deviceId = deviceId,
                    isOfflineAllowed = false,
                    statusMessageMm = "တရားမဝင် ပြင်ဆင်ထားသော App ဖြစ်ပါသည် (Tampered APK detected)"
                )
            }
        }

        // Enforce Tamper-Proof inside execution: apply tamper check for System Clock Rolling Backwards
        if (context != null) {
            // This is a separate preferences file from PREF_NAME. Despite its name, lastBoot holds
            // the wall-clock time saved at the last passing check, not a boot time.
            val sPrefs = context.getSharedPreferences("taxi_security_prefs", Context.MODE_PRIVATE)
            val lastBoot = sPrefs.getLong("sec_last_wall_time", 0L)
            val lastElapsed = sPrefs.getLong("sec_last_elapsed_time", 0L)
            val savedTamperFlag = sPrefs.getBoolean("sec_clock_tampered", false)
            // The clock check always uses the device's own clock, not nowMs
            val currentTimeMs = System.currentTimeMillis()
            // Elapsed realtime counts from boot, so it starts again from a low value after a
            // reboot.
            val elapsedRealtime = android.os.SystemClock.elapsedRealtime()
            
            // Once the tamper flag is saved, it stays in force while the clock is still earlier
            // than the saved time. When the clock passes that time, the checks below run again and
            // can clear the flag.
            val isTamperedNow = if (savedTamperFlag && currentTimeMs < lastBoot) {
                true
            } else if (lastBoot == 0L) {
                // First run, baseline initialization
                sPrefs.edit()
                    .putLong("sec_last_wall_time", currentTimeMs)
                    .putLong("sec_last_elapsed_time", elapsedRealtime)
                    .putBoolean("sec_clock_tampered", false)
                    .apply()
                // On the first run the current clock is taken as correct.
                false
            } else {
                // Tamper Check 1: Backward Rolling clock (more than 3 minutes behind the saved wall time)
                // Tamper Check 2: Clock set backwards while the elapsed realtime has kept increasing
                val isSysClockBackwards = currentTimeMs < (lastBoot - 180_000L)
                // This catches a smaller rollback when no reboot has reset elapsed time. With a
                // saved time of 1,000,000 and a clock reading of 930,000, the difference is
                // -70,000, which is below -60,000, so it counts as tampered.
                val isElapsedBackwards = lastElapsed > 0 && elapsedRealtime >= lastElapsed && (currentTimeMs - lastBoot) < -60_000L
                
                if (isSysClockBackwards || isElapsedBackwards) {
                    // The baseline is deliberately left unchanged here, so later calls keep
                    // comparing against the last time that passed.
                    sPrefs.edit().putBoolean("sec_clock_tampered", true).apply()
                    true
                } else {
                    // Update SharedPreferences baseline to keep valid time progression
                    sPrefs.edit()
                        .putLong("sec_last_wall_time", currentTimeMs)
                        .putLong("sec_last_elapsed_time", elapsedRealtime)
                        .putBoolean("sec_clock_tampered", false)
                        .apply()
                    // The baseline moves forward on every passing call, so each check compares
                    // against the previous call rather than the first run.
                    false
                }
            }
            
            if (isTamperedNow) {
                return LicenseState(
                    status = LicenseStatus.REVOKED,
                    deviceId = deviceId,
                    isOfflineAllowed = false,
                    statusMessageMm = "ဖုန်းရက်စွဲ နောက်ပြန်ဆုတ်ထားပါသည် (Clock Tampering detected)"
                )
            }
        }

        // If either the license or the user is null, evaluation falls through to NOT_REGISTERED.
        if (license != null && user != null) {
            // Explicit revocation check
            if (license.status == "REVOKED") {
                // Only the exact stored status "REVOKED" is matched. Any other status, "EXPIRED"
                // included, is judged by expiresAt alone.
                return LicenseState(
                    status = LicenseStatus.REVOKED,
                    deviceId = deviceId,
                    licenseId = license.licenseId,
                    driverName = user.name,
                    phone = user.phone,
                    groupId = license.groupId,
                    issuedAt = license.issuedAt,
                    expiresAt = license.expiresAt,
                    token = user.token,
                    isOfflineAllowed = false,
                    statusMessageMm = "အသင်းမှ ဤစက်လိုင်စင်ကို ပိတ်သိမ်းထားပါသည် (Revoked)"
                )
            }

            // Offline expiration check
            if (nowMs >= license.expiresAt) {
                // Expiry is inclusive: when nowMs equals expiresAt, the license is already
                // EXPIRED.
                return LicenseState(
                    status = LicenseStatus.EXPIRED,
                    deviceId = deviceId,
                    licenseId = license.licenseId,
                    driverName = user.name,
                    phone = user.phone,
                    groupId = license.groupId,
                    issuedAt = license.issuedAt,
                    expiresAt = license.expiresAt,
                    token = user.token,
                    daysLeft = 0,
                    hoursLeft = 0,
                    isOfflineAllowed = false,
                    statusMessageMm = "လိုင်စင်သက်တမ်း ၇ ရက် ပြည့်သွားပါပြီ (အင်တာနက်ဖြင့် ပြန်စစ်ဆေးရန် လိုအပ်သည်)"
                )
            }

            // Active, return remaining details
            val diffMs = license.expiresAt - nowMs
            // Integer division truncates. For example, diffMs = 192,600,000 (2 days, 5.5 hours)
            // gives 2 days and 5 hours. The day length of 86,400,000 fits in an Int and is
            // promoted to Long.
            val remainingDays = (diffMs / (1000 * 60 * 60 * 24)).toInt()
            val remainingHours = ((diffMs % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()

            // When fewer than 24 hours remain, the message shows hours only; under one hour it
            // shows 0.
            return LicenseState(
                status = LicenseStatus.ACTIVE,
                deviceId = deviceId,
                licenseId = license.licenseId,
                driverName = user.name,
                phone = user.phone,
                groupId = license.groupId,
                issuedAt = license.issuedAt,
                expiresAt = license.expiresAt,
                token = user.token,
                daysLeft = remainingDays,
                hoursLeft = remainingHours,
                isOfflineAllowed = true,
                statusMessageMm = if (remainingDays > 0) {
                    "လိုင်စင် ${remainingDays} ရက် ${remainingHours} နာရီ ကျန်ရှိ (Offline ရ)"
                } else {
                    "လိုင်စင် ${remainingHours} နာရီ ကျန်ရှိ (Offline ရ)"
                }
            )
        }

        // The result carries only the device ID and a message, with no license or user details.
        return LicenseState(
            status = LicenseStatus.NOT_REGISTERED,
            deviceId = deviceId,
            statusMessageMm = "စက်အား မှတ်ပုံမတင်ရသေးပါ (Login ဝင်ရန် လိုအပ်ပါသည်)"
        )
    }

    /**
     * SEVEN_DAYS_MS and DURATION_7_DAYS_MS hold the same value, 604,800,000 ms.
     */
    const val SEVEN_DAYS_MS = 7L * 24 * 60 * 60 * 1000L
    const val DURATION_7_DAYS_MS = 7L * 24 * 60 * 60 * 1000L
    /**
     * A month is a fixed 30 days and a year a fixed 365 days, not calendar periods. The Long
     * literals keep the year value, 31,536,000,000, from overflowing an Int.
     */
    const val DURATION_1_MONTH_MS = 30L * 24 * 60 * 60 * 1000L
    const val DURATION_3_MONTHS_MS = 90L * 24 * 60 * 60 * 1000L
    const val DURATION_1_YEAR_MS = 365L * 24 * 60 * 60 * 1000L

    /**
     * The key is upper-cased and trimmed, then the branches are tried in order and the first match
     * wins. A key for which none of the listed checks holds gets the 30-day duration.
     */
    fun resolveDurationFromKey(key: String): Pair<Long, String> {
        val cleanKey = key.uppercase(Locale.US).trim()
        return when {
            h_2.a1(cleanKey, "1Y") || h_2.a1(cleanKey, "YEAR") || h_2.a1(cleanKey, "365") -> 
                Pair(DURATION_1_YEAR_MS, "၁ နှစ်စာ (1 Year)")
            h_2.a1(cleanKey, "3M") || h_2.a1(cleanKey, "90") -> 
                Pair(DURATION_3_MONTHS_MS, "၃ လစာ (3 Months)")
            h_2.a1(cleanKey, "7D") || h_2.a1(cleanKey, "TRIAL") -> 
                Pair(DURATION_7_DAYS_MS, "၇ ရက်စာ (7 Days Trial)")
            else -> Pair(DURATION_1_MONTH_MS, "၁ လစာ (1 Month)")
        }
    }

    suspend fun activateWithLicenseKey(
        dao: GroupDao,
        deviceId: String,
        licenseKey: String,
        driverName: String = "ယာဉ်မောင်း",
        phone: String = "09xxxxxxxxx",
        issuedAt: Long = System.currentTimeMillis()
    ): LicenseState {
        // If it is a full Crypto token, verify it via RsaLicenseSecurity!
        if (RsaLicenseSecurity.isCryptoToken(licenseKey)) {
            // The token is verified against this device ID, so the result depends on which device
            // it is checked on.
            val verificationResult = RsaLicenseSecurity.verifyToken(licenseKey, deviceId)
            when (verificationResult) {
                is RsaLicenseSecurity.VerificationResult.Error -> {
                    // A failed verification writes nothing to the database and shows the
                    // verifier's own message.
                    return LicenseState(
                        status = LicenseStatus.REVOKED,
                        deviceId = deviceId,
                        isOfflineAllowed = false,
                        statusMessageMm = verificationResult.messageMm
                    )
                }
                is RsaLicenseSecurity.VerificationResult.Success -> {
                    // Despite its name, this value is the token's expiresAt. It is stored
                    // unchanged as the license expiry, with nothing added to issuedAt.
                    val durationMs = verificationResult.expiresAt
                    // Use the token's driver name unless it is blank or the default placeholder
                    val finalDriverName = if (verificationResult.driverName.isNullOrBlank() || verificationResult.driverName == "ယာဉ်မောင်း") driverName else verificationResult.driverName
                    // In this path the phone number always comes from the parameter, never from
                    // the token.
                    val finalPhone = phone
                    
                    val uuid = java.util.UUID.randomUUID().toString()
                    // A fresh random ID is made on each call, for example "LIC-3F2A9C1B".
                    val licenseId = "LIC-${uuid.take(8).uppercase(Locale.US)}"
                    // The same hash is stored both as the user token and as the license signature,
                    // and it ties together the device, the key and the expiry.
                    val tokenHash = hashSha256("$deviceId:$licenseKey:${durationMs}")
                    
                    // The user ID is stable for a device. For "MM-TAXI-A1B2-C3D4", removing dashes
                    // gives "MMTAXIA1B2C3D4", and the last six characters make "USR-B2C3D4". The
                    // slot becomes "SLOT-C3D4".
                    val simUserId = "USR-${deviceId.replace("-", "").takeLast(6)}"
                    val newUser = LocalUser(
                        userId = simUserId,
                        name = finalDriverName,
                        phone = if (finalPhone.isBlank()) "09xxxxxxxxx" else finalPhone,
                        role = UserRole.DRIVER,
                        groupId = "Taxi Service",
                        isActive = true,
                        token = tokenHash,
                        createdAt = issuedAt
                    )
                    val newLicense = LocalDeviceLicense(
                        licenseId = licenseId,
                        groupId = "Taxi Service",
                        membershipId = "MEM-${newUser.userId}",
                        deviceKeyFingerprint = deviceId,
                        slotId = "SLOT-${deviceId.takeLast(4)}",
                        slotGeneration = 1,
                        status = "ACTIVE",
                        issuedAt = issuedAt,
                        expiresAt = durationMs,
                        signature = tokenHash
                    )

                    // Store into Room
                    dao.insertUser(newUser)
                    // The user is inserted before the license.
                    dao.insertLicense(newLicense)
                    // Evaluation runs without a Context, so the signature and clock checks are
                    // skipped. It uses issuedAt as "now", so the remaining time is counted from
                    // issuance.
                    return evaluateLicense(newLicense, newUser, deviceId, issuedAt)
                }
            }
        }

        // Non-crypto keys: the duration is derived from the key itself
        val durationInfo = resolveDurationFromKey(licenseKey)
        val durationMs = durationInfo.first
        
        // Time stacks on an existing license. If the latest license is ACTIVE and still unexpired
        // at issuedAt, the new period starts at its expiry. For example, 3 days left plus a 7-day
        // key gives an expiry 10 days after issuedAt.
        val activeLicense = dao.getLatestLicense()
        var baseStartMs = issuedAt
        
        if (activeLicense != null && activeLicense.expiresAt > issuedAt && activeLicense.status == "ACTIVE") {
            baseStartMs = activeLicense.expiresAt
        }
        
        // If no license is ACTIVE and unexpired, the period simply starts at issuedAt.
        val newExpiresAt = baseStartMs + durationMs

        val uuid = java.util.UUID.randomUUID().toString()
        val licenseId = "LIC-${uuid.take(8).uppercase(Locale.US)}"
        // The hash covers the stacked expiry, not the raw duration.
        val tokenHash = hashSha256("$deviceId:$licenseKey:${newExpiresAt}")
        
        // Local user and license records for this device
        val simUserId = "USR-${deviceId.replace("-", "").takeLast(6)}"
        // The group here is "Demo Cab Group", while the crypto-token path uses "Taxi Service".
        val newUser = LocalUser(
            userId = simUserId,
            name = driverName.ifBlank { "ယာဉ်မောင်း" },
            phone = if (phone.isBlank()) "09xxxxxxxxx" else phone,
            role = UserRole.DRIVER,
            groupId = "Demo Cab Group",
            isActive = true,
            token = tokenHash,
            createdAt = issuedAt
        )
        val newLicense = LocalDeviceLicense(
            licenseId = licenseId,
            groupId = "Demo Cab Group",
            membershipId = "MEM-${newUser.userId}",
            deviceKeyFingerprint = deviceId,
            slotId = "SLOT-${deviceId.takeLast(4)}",
            slotGeneration = 1,
            status = "ACTIVE",
            issuedAt = issuedAt,
            expiresAt = newExpiresAt,
            signature = tokenHash
        )

        // Store into Room
        dao.insertUser(newUser)
        dao.insertLicense(newLicense)

        // As in the token path, no Context is passed and issuedAt serves as "now".
        return evaluateLicense(newLicense, newUser, deviceId, issuedAt)
    }

    suspend fun registerOrRenew(
        dao: GroupDao,
        deviceId: String,
        driverName: String,
        phone: String,
        groupName: String = "demo-cab-group",
        role: UserRole = UserRole.DRIVER,
        durationMs: Long = DURATION_7_DAYS_MS,
        issuedAt: Long = System.currentTimeMillis()
    ): LicenseState {
        val uuid = java.util.UUID.randomUUID().toString()
        val licenseId = "LIC-${uuid.take(8).uppercase(Locale.US)}"
        // Unlike the plain-key path, there is no stacking: the expiry is always issuedAt plus
        // durationMs, with a 7-day default.
        val expiresAt = issuedAt + durationMs

        // Hash binding device, license and expiry
        val tokenHash = hashSha256("$deviceId:$licenseId:${expiresAt}")

        // Role and group come from the parameters, so this path can create non-driver users in any
        // group.
        val simUserId = "USR-${deviceId.replace("-", "").takeLast(6)}"
        val newUser = LocalUser(
            userId = simUserId,
            name = driverName.ifBlank { "ယာဉ်မောင်း" },
            phone = if (phone.isBlank()) "09xxxxxxxxx" else phone,
            role = role,
            groupId = groupName,
            isActive = true,
            token = tokenHash,
            createdAt = issuedAt
        )

        val newLicense = LocalDeviceLicense(
            licenseId = licenseId,
            groupId = groupName,
            membershipId = "MEM-${newUser.userId}",
            deviceKeyFingerprint = deviceId,
            slotId = "SLOT-${deviceId.takeLast(4)}",
            slotGeneration = 1,
            status = "ACTIVE",
            issuedAt = issuedAt,
            expiresAt = expiresAt,
            signature = tokenHash
        )

        dao.insertUser(newUser)
        dao.insertLicense(newLicense)

        // The state is evaluated at issuedAt, without the signature and clock checks.
        return evaluateLicense(newLicense, newUser, deviceId, issuedAt)
    }

    /**
     * Server Authorized Device Login API Call helper
     */
    suspend fun loginWithDeviceAndKey(
        context: Context,
        dao: GroupDao,
        deviceId: String,
        licenseKey: String
    ): Result<LicenseState> = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // Both values are trimmed, and it is the trimmed key that gets stored.
        val cleanDeviceId = deviceId.trim()
        val cleanKey = licenseKey.trim()
        
        // Blank input fails here, before any network or database work.
        if (cleanDeviceId.isBlank() || cleanKey.isBlank()) {
            return@withContext Result.failure(Exception("Device ID နှင့် License Key ထည့်သွင်းရန် လိုအပ်ပါသည်"))
        }

        // Crypto tokens are handled entirely offline, using the default driver name and phone.
        // Only an ACTIVE state counts as success; for any other state, its message becomes the
        // failure.
        if (RsaLicenseSecurity.isCryptoToken(cleanKey)) {
            val localState = activateWithLicenseKey(dao, cleanDeviceId, cleanKey)
            if (localState.status == LicenseStatus.ACTIVE) {
                val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                // The entered ID overwrites the persistent device ID, so later calls to
                // getDeviceId return it.
                pref.edit().putString(KEY_PERSISTENT_DEVICE_ID, cleanDeviceId).putString(KEY_LAST_LICENSE_KEY, cleanKey).apply()
                return@withContext Result.success(localState)
            } else {
                return@withContext Result.failure(Exception(localState.statusMessageMm))
            }
        }

        // The connection is declared outside the try block so that the finally block can
        // disconnect it.
        var connection: java.net.HttpURLConnection? = null
        try {
            val url = java.net.URL("https://license-api.example/api/license/login")
            connection = url.openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            // A connect or read timeout throws a SocketTimeoutException, an IOException, which
            // maps to the internet-required message.
            connection.connectTimeout = 8000
            connection.readTimeout = 8000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")

            val jsonBody = JSONObject()
            jsonBody.put("deviceId", cleanDeviceId)
            jsonBody.put("licenseKey", cleanKey)

            // use() closes the writer and the output stream before responseCode is read.
            connection.outputStream.bufferedWriter(Charsets.UTF_8).use { writer ->
                writer.write(jsonBody.toString())
            }

            val responseCode = connection.responseCode
            val stream = if (responseCode in 200..299) {
                connection.inputStream
            } else {
                // errorStream can be null, in which case the body below becomes an empty string.
                connection.errorStream
            }

            val responseString = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""

            if (responseCode in 200..299) {
                // A 2xx body that is not JSON throws, and the generic handler returns that
                // exception as the failure.
                val jsonRes = JSONObject(responseString)
                val isSuccess = jsonRes.optBoolean("success", false)

                if (isSuccess) {
                    // A device ID sent by the server replaces the entered one in the records and
                    // in preferences.
                    val serverDeviceId = jsonRes.optString("deviceId", cleanDeviceId)
                    val driverName = jsonRes.optString("driverName", "ယာဉ်မောင်း")
                    val phone = jsonRes.optString("phone", "09xxxxxxxxx")
                    val tokenStr = jsonRes.optString("token")
                    // A missing expiresAt reads as 0, so the stored license evaluates as EXPIRED
                    // even though the result is a success.
                    val expiresAt = jsonRes.optLong("expiresAt")
                    val issuedAtVal = jsonRes.optLong("issuedAt", System.currentTimeMillis())

                    // The ID comes from the device rather than from a random UUID, so repeated
                    // logins on one device reuse it, for example "LIC-B2C3D4".
                    val simLicenseId = "LIC-${serverDeviceId.replace("-", "").takeLast(6)}"
                    val simUserId = "USR-${serverDeviceId.replace("-", "").takeLast(6)}"
                    val newUser = LocalUser(
                        userId = simUserId,
                        name = driverName.ifBlank { "ယာဉ်မောင်း" },
                        phone = if (phone.isBlank()) "09xxxxxxxxx" else phone,
                        role = UserRole.DRIVER,
                        groupId = "Demo Cab Group",
                        isActive = true,
                        token = tokenStr,
                        createdAt = issuedAtVal
                    )
                    val newLicense = LocalDeviceLicense(
                        licenseId = simLicenseId,
                        groupId = "Demo Cab Group",
                        membershipId = "MEM-${newUser.userId}",
                        deviceKeyFingerprint = serverDeviceId,
                        slotId = "SLOT-${serverDeviceId.takeLast(4)}",
                        slotGeneration = 1,
                        status = "ACTIVE",
                        issuedAt = issuedAtVal,
                        expiresAt = expiresAt,
                        signature = tokenStr
                    )

                    dao.insertUser(newUser)
                    dao.insertLicense(newLicense)

                    val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    prefs.edit().putString(KEY_PERSISTENT_DEVICE_ID, serverDeviceId).putString(KEY_LAST_LICENSE_KEY, cleanKey).apply()

                    // No Context is passed, so only revocation and expiry are evaluated, using the
                    // current time.
                    val localState = evaluateLicense(newLicense, newUser, serverDeviceId)
                    return@withContext Result.success(localState)
                } else {
                    // When the server reports failure, its "error" text is used if present.
                    val errMsg = jsonRes.optString("error", "အကောင့်ဝင်ရောက်မှု မအောင်မြင်ပါ")
                    return@withContext Result.failure(Exception(errMsg))
                }
            } else {
                val defaultErr = "ဆာဗာချိတ်ဆက်မှု မအောင်မြင်ပါ ($responseCode)"
                // A non-2xx body without parseable JSON, such as an HTML page for a 500, falls
                // back to the default message with its code.
                try {
                    val errJson = JSONObject(responseString)
                    val errMsg = errJson.optString("error", defaultErr)
                    return@withContext Result.failure(Exception(errMsg))
                } catch (e: Exception) {
                    return@withContext Result.failure(Exception(defaultErr))
                }
            }
        } catch (e: java.io.IOException) {
            // This catch comes before the general Exception catch, so that network failures get
            // the internet message rather than the raw exception.
            return@withContext Result.failure(Exception("အင်တာနက် ဖွင့်ထားရန် လိုအပ်ပါသည် (Internet Required for Login)"))
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Only the status changes. evaluateLicense then reports REVOKED while the expiry and other
     * fields stay as they were.
     */
    suspend fun revokeLocalLicense(dao: GroupDao, licenseId: String) {
        dao.updateLicenseStatus(licenseId, "REVOKED")
    }

    suspend fun syncLicenseStatusWithServer(context: Context, dao: GroupDao): Result<LicenseState> = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // If no ID is stored yet, getDeviceId creates and saves one before the request.
        val deviceId = getDeviceId(context)
        var connection: java.net.HttpURLConnection? = null
        try {
            // The device ID is URL-encoded into the query string.
            val url = java.net.URL("https://license-api.example/api/license/status?deviceId=${java.net.URLEncoder.encode(deviceId, "UTF-8")}")
            connection = url.openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 6000
            connection.readTimeout = 6000
            connection.setRequestProperty("Accept", "application/json")

            val responseCode = connection.responseCode
            val responseBody = if (responseCode in 200..299) {
                connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            } else {
                connection.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            }

            // A 2xx response with a blank body becomes a failure such as "HTTP 200", and no
            // records change.
            if (responseCode in 200..299 && responseBody.isNotBlank()) {
                val json = JSONObject(responseBody)
                // A missing status reads as an empty string and matches no branch, so the stored
                // license is left alone.
                val statusStr = json.optString("status", "").uppercase(Locale.US)
                val expiresAt = json.optLong("expiresAt", 0L)

                val currentLicense = dao.getLatestLicense()
                // REVOKED and EXPIRED are written only when the stored status differs.
                if (statusStr == "REVOKED" && currentLicense != null && currentLicense.status != "REVOKED") {
                    dao.updateLicenseStatus(currentLicense.licenseId, "REVOKED")
                } else if (statusStr == "EXPIRED" && currentLicense != null && currentLicense.status != "EXPIRED") {
                    dao.updateLicenseStatus(currentLicense.licenseId, "EXPIRED")
                } else if (statusStr == "ACTIVE") {
                    // An ACTIVE reply restores only a REVOKED license, under the same licenseId.
                    // The server's expiresAt is used when it is positive. A license stored as
                    // EXPIRED is not touched.
                    if (currentLicense != null && currentLicense.status == "REVOKED") {
                        dao.insertLicense(currentLicense.copy(status = "ACTIVE", expiresAt = if (expiresAt > 0) expiresAt else currentLicense.expiresAt))
                    }
                }
                // The records are read again after the writes. Passing the Context makes this the
                // path that runs the signature and clock checks.
                val updatedLicense = dao.getLatestLicense()
                val updatedUser = dao.getCurrentUser()
                val currentState = evaluateLicense(updatedLicense, updatedUser, deviceId, context = context)
                return@withContext Result.success(currentState)
            }
            return@withContext Result.failure(Exception("HTTP $responseCode"))
        } catch (e: Exception) {
            // Network and JSON errors are returned as failures and leave the database unchanged.
            return@withContext Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }

    /** Two lower-case hex digits of one byte, the form hashSha256 joins; Java lambdas call it. */
    @JvmStatic
    fun toHexByte(b: Byte): String = "%02x".format(b)

    /**
     * Produces 64 lower-case hex characters. "%02x" formats a negative Byte as unsigned, so the
     * byte -1 becomes "ff".
     */
    private fun hashSha256(value: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
