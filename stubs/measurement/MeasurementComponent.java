// Stand-in for an Analytics component: logs through its service's log.
package measurement;

import base.LoggingComponent;

public class MeasurementComponent implements LoggingComponent {
    private final MeasurementService service;

    public MeasurementComponent(MeasurementService service) {
        this.service = service;
    }

    @Override
    public MeasurementLog getLog() {
        return this.service.log;
    }
}
