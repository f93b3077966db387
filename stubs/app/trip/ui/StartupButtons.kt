// The app reaches androidx.tracing's Trace.isEnabled through this facade.
@file:JvmName("ButtonsKt")
@file:JvmMultifileClass

package app.trip.ui

fun isTraceEnabled(): Boolean = androidx.tracing.Trace.isEnabled()
