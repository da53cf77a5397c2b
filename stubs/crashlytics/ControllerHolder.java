// Stand-in for an R8-merged Play services holder: it holds the Crashlytics controller.
package crashlytics;

public final class ControllerHolder {
    public final CrashlyticsController controller;

    public ControllerHolder(CrashlyticsController controller) {
        this.controller = controller;
    }
}
