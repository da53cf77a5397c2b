/*
 * Stateless static entry that starts EmojiCompat with the given context and returns nothing.
 */
package startup;

import android.content.Context;

import emoji2.EmojiCompat;

/**
 * The app's start-up initialiser: starts loading the emoji data.
 */
public final class AppStartupInitializer {
    public static void initialize(Context context) {
        EmojiCompat.init(context);
    }
}
