package app.trip

import com.quanetro.app.data.local.AppDatabase

// The trip record helpers read the DAOs as properties; the Java database declares them as methods.
val AppDatabase.tripDao get() = tripDao()
val AppDatabase.chargeDao get() = chargeDao()
val AppDatabase.tripPointDao get() = reportDao()
