/*
 * TaggedWrapper fixed to kind 7 with the MainActivity as value; applySplashTheme passes the
 * activity's current theme and a new TypedValue to the inherited applyPostSplashTheme.
 */
package splash;

import android.util.TypedValue;

import app.bridge.TaggedWrapper;

import com.company.dravibex.MainActivity;

/**
 * Splash handling on API 31 and up: the system draws the splash screen, so only the post-splash
 * theme is applied.
 */
public final class SdkAwareSplashHandler extends TaggedWrapper {
    public SdkAwareSplashHandler(MainActivity activity) {
        super(7, activity);
    }

    @Override
    public final void applySplashTheme() {
        applyPostSplashTheme(((MainActivity) this.value).getTheme(), new TypedValue());
    }
}
