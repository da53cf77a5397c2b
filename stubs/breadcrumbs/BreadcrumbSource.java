// Stand-in for Crashlytics' BreadcrumbSource: takes the handler its breadcrumbs go to.
package breadcrumbs;

import crashlytics.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerBreadcrumbReceiver(BreadcrumbHandler handler);
}
