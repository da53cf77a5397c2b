// Stand-in for Analytics' component base: a component logs through the measurement log.
package base;

import measurement.MeasurementLog;

public interface LoggingComponent {
    MeasurementLog getLog();
}
