// Stand-in for Crashlytics' settings provider: the app settings, a task done once they are loaded.
package settings;

import tasks.Task;

public class SettingsProvider {
    public final Task settings = new Task();
}
