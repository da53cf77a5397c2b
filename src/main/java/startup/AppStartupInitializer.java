package startup;

import android.content.Context;

/**
 * The app's start-up initialiser: starts loading the emoji data.
 */
public final class AppStartupInitializer {
    public static void initialize(Context context) {
        w0.i.init(context);
    }
}
