package com.quanetro.app.domain.printer

/**
 * Name and address of a Bluetooth device.
 */
data class BluetoothDeviceInfo(
    val name: String,
    val address: String
)
