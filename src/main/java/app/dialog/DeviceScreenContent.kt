/*
 * Emits one piece of Compose UI chosen by kind from a single payload, using the (Composer, changed
 * bits) function shape. invoke casts its two arguments to a Composer and an Int and passes them to
 * renderContent. renderContent either skips the group or branches on kind. Kind 0 picks a message
 * from the status of a nullable LicenseState, and kind 1 passes an ImageVector on. Kind 2 builds a
 * column node for a BluetoothDeviceInfo's name and address, and any other kind passes a () -> Unit
 * payload on with TopBarIcons.backIconLambda. Each branch casts payload to the type it needs, so
 * payload must match kind.
 */
@file:OptIn(InternalComposeApi::class)

package app.dialog

import com.quanetro.app.domain.license.LicenseState
import com.quanetro.app.domain.license.LicenseStatus
import com.quanetro.app.domain.printer.BluetoothDeviceInfo
import app.trips.ui.TopBarIcons
import theme.ThemeColors
import androidx.compose.runtime.InternalComposeApi

// Composable content; kind selects the license message, an icon, a printer row or an icon button.
class DeviceScreenContent(
    val kind: Int,
    val payload: Any?
) : (Any?, Any?) -> Any {

    /**
     * Both casts throw ClassCastException if the arguments are not a Composer and a Number.
     */
    override fun invoke(value: Any?, changedBits: Any?): Any {
        val composer = value as androidx.compose.runtime.Composer
        val changedParameters = (changedBits as Number).toInt()

        // Every kind goes to the same call; renderContent reads kind again to decide what to emit.
        when (kind) {
            0 -> renderContent(composer, changedParameters)
            1 -> renderContent(composer, changedParameters)
            2 -> renderContent(composer, changedParameters)
            else -> renderContent(composer, changedParameters)
        }

        // The Unit return only satisfies the Any result type; all output goes into the composer.
        return Unit
    }

    /**
     * Only bits 0, 1 and 3 of changedParameters are tested, since 0x0b is binary 1011. For
     * example, 2 masks to 2, so when composer.skipping is true the group is skipped. A value of 3
     * masks to 3, so the content is emitted even while the composer is skipping.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changedParameters: Int) {
        // Skip when the parameters are unchanged and the composer allows skipping.
        if ((changedParameters and 0x0000000b) != 2 || !composer.skipping) {
            // The bare Modifier companion is the starting modifier shared by the icon branch and
            // the column branch.
            val modifier = androidx.compose.ui.Modifier
            when (kind) {
                0 -> {
                    val licenseState = payload as LicenseState?
                    val resolvedStatus = if (licenseState != null) licenseState.status else null

                    // A null LicenseState gives a null status. That null falls to the else
                    // message, along with every status other than EXPIRED and REVOKED.
                    val message = when (resolvedStatus) {
                        LicenseStatus.EXPIRED ->
                            "\u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u101e\u1000\u103a\u1010\u1019\u103a\u1038 \u1047 \u101b\u1000\u103a \u1015\u103c\u100a\u1037\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e\u104b Device License \u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1021\u102c\u1038 \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1005\u1005\u103a\u1006\u1031\u1038 \u1021\u1010\u100a\u103a\u1015\u103c\u102f\u101b\u1014\u103a \u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1021\u1004\u103a\u1010\u102c\u1014\u1000\u103a \u1016\u103d\u1004\u1037\u103a\u1015\u103c\u102e\u1038 'Login / Revalidate' \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1015\u1031\u1038\u1015\u102b\u104b"
                        LicenseStatus.REVOKED ->
                            "\u1024\u1005\u1000\u103a\u104f \u101c\u102d\u102f\u1004\u103a\u1005\u1004\u103a\u1000\u102d\u102f \u1021\u101e\u1004\u103a\u1038\u1019\u103e \u1015\u102d\u1010\u103a\u101e\u102d\u1019\u103a\u1038/\u101b\u1015\u103a\u1006\u102d\u102f\u1004\u103a\u1038\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a (Revoked)\u104b \u1005\u102e\u1019\u1036\u1001\u1014\u1037\u103a\u1001\u103d\u1032\u101e\u1030 (Admin) \u1011\u1036 \u1006\u1000\u103a\u101e\u103d\u101a\u103a\u1015\u102b\u104b"
                        else ->
                            "\u1024\u1005\u1000\u103a\u1021\u102c\u1038 \u1021\u101e\u1004\u103a\u1038\u1010\u103d\u1004\u103a \u1019\u103e\u1010\u103a\u1015\u102f\u1036\u1019\u1010\u1004\u103a\u101b\u101e\u1031\u1038\u1015\u102b\u104b \u1001\u101b\u102e\u1038\u1005\u1009\u103a \u1019\u1005\u1010\u1004\u103a\u1019\u102e \u1005\u1000\u103a\u104f Device ID \u1016\u103c\u1004\u1037\u103a Register / Login \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1015\u1031\u1038\u1015\u102b\u104b"
                    }

                    // The colour is read from ThemeColors.current() each time this branch runs and
                    // passed as the raw value of textColor converted to a Long. The size argument
                    // is N0.e_2.s0(14).
                    D.b2_2.b(
                        message,
                        null,
                        ThemeColors.current().textColor.value.toLong(),
                        N0.e_2.s0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131058
                    )
                }
                1 -> {
                    // The payload must be an ImageVector, or the cast throws. The shared modifier is
                    // passed together with the value 20.
                    D.D0_2.b(
                        payload as androidx.compose.ui.graphics.vector.ImageVector,
                        null,
                        androidx.compose.foundation.layout.c_2.k(modifier, 20),
                        graphics.BasicColors.WHITE,
                        composer,
                        3504,
                        0
                    )
                }
                2 -> {
                    // The cast throws if payload is not a BluetoothDeviceInfo. Only its name and
                    // address are read below.
                    val info = payload as BluetoothDeviceInfo
                    // Column node holding the device name and address.
                    composer.startReplaceableGroup(-483455358)
                    // The measure policy is built from top arrangement and start alignment before
                    // the node exists. It is written into the node through SetMeasurePolicy once
                    // the node has been created or reused.
                    val measurePolicy = q.s_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the composition local map are captured before
                    // startReusableNode. They are applied to the node further down.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = compose.ComposeUiNode.Constructor
                    val materializer = androidx.compose.ui.layout.a.i(modifier)
                    if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                        u1.J_2.K()
                    }
                    composer.startReusableNode()
                    // On first insertion a new node is created from ComposeUiNode.Constructor. On
                    // recomposition the existing node at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    G.i_2.N(composer, measurePolicy, compose.ComposeUiNode.SetMeasurePolicy)
                    G.i_2.N(composer, localMap, compose.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = compose.ComposeUiNode.SetCompositeKeyHash
                    // The call to i1.c_2.m runs on insertion or when the remembered value differs
                    // from compoundKeyHash. An unchanged hash during recomposition skips it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        i1.c_2.m(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The materializer built from the shared modifier is passed here, after the
                    // measure policy and the locals have been set on the node.
                    i1.c_2.n(0, materializer, G.P0_2(composer), composer, 2058660585)
                    // The name is drawn at size 13 with colour 0L. The address below uses size 10
                    // and colour graphics.BasicColors.GRAY.
                    D.b2_2.b(
                        info.name,
                        null,
                        0L,
                        N0.e_2.s0(13),
                        null,
                        androidx.compose.ui.text.font.FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131030
                    )
                    // Unlike the name call, this call passes no FontWeight.
                    val address = info.address
                    val addressFontSize = N0.e_2.s0(10)
                    D.b2_2.b(
                        address,
                        null,
                        graphics.BasicColors.GRAY,
                        addressFontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        131058
                    )
                    // This is called once, after both text calls, and ends the kind 2 branch.
                    i1.c_2.q(composer, false, true, false, false)
                }
                else -> {
                    // Any kind other than 0, 1 or 2 lands here. The payload is cast to () -> Unit
                    // and handed to G.i_2.f together with TopBarIcons.backIconLambda.
                    @Suppress("UNCHECKED_CAST")
                    G.i_2.f(
                        payload as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        TopBarIcons.backIconLambda,
                        composer,
                        196608,
                        30
                    )
                }
            }
        } else {
            // This runs only when the masked bits equal 2 and composer.skipping is true. The
            // content emitted earlier for this group is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
