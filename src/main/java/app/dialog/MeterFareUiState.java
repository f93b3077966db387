/*
 * Immutable value object for the meter screen, holding the formatted elapsed time, total fare,
 * speed, distance text and a running flag. equals, hashCode and toString all cover the same five
 * fields, so two states with equal fields compare equal and hash alike.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class MeterFareUiState {
    public final String elapsedFormatted;
    public final long totalFare;
    public final int speedKmh;
    public final String distanceKmText;
    public final boolean isRunning;

    public MeterFareUiState(String elapsedFormatted, long fare, int speed, String distanceKm, boolean isRunning) {
        this.elapsedFormatted = elapsedFormatted;
        this.totalFare = fare;
        this.speedKmh = speed;
        this.distanceKmText = distanceKm;
        this.isRunning = isRunning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeterFareUiState)) {
            return false;
        }
        MeterFareUiState meterFareUiState = (MeterFareUiState) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null strings. hashCode,
        // however, calls elapsedFormatted.hashCode() directly and needs that field to be non-null.
        if (!Intrinsics.areEqual(this.elapsedFormatted, meterFareUiState.elapsedFormatted)) {
            return false;
        }
        if (this.totalFare != meterFareUiState.totalFare) {
            return false;
        }
        if (this.speedKmh != meterFareUiState.speedKmh) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceKmText, meterFareUiState.distanceKmText)) {
            return false;
        }
        return this.isRunning == meterFareUiState.isRunning;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with elapsedFormatted.hashCode() * 31. It then folds in totalFare,
        // speedKmh and distanceKmText through i1.c_2 calls that each take 31 as their last
        // argument.
        int hashLong = i1.c_2.d(this.totalFare, this.elapsedFormatted.hashCode() * 31, 31);
        int hashInt = i1.c_2.c(this.speedKmh, hashLong, 31);
        int hashString = i1.c_2.e(this.distanceKmText, hashInt, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and it is added last without a
        // further multiply.
        return Boolean.hashCode(this.isRunning) + hashString;
    }

    @Override
    public final String toString() {
        return "MeterFareUiState(elapsedFormatted=" + this.elapsedFormatted + ", totalFare=" + this.totalFare + ", speedKmh=" + this.speedKmh + ", distanceKmText=" + this.distanceKmText + ", isRunning=" + this.isRunning + ")";
    }
}
