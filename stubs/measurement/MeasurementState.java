// Stand-in for Analytics' measurement state (kind 28 makes one; nothing reads it here).
package measurement;

public final class MeasurementState {
}
