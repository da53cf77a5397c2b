// Stand-in for Crashlytics' breadcrumb handler: the core its breadcrumbs go to.
package crashlytics;

public class BreadcrumbHandler {
    public final CrashlyticsCore core;

    public BreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }
}
