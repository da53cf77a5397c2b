// Stand-in for Crashlytics' app settings (no setting is read here).
package settingsdata;

public class AppSettings {
}
