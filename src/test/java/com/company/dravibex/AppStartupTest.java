/*
 * Smoke test of the full start: the application's start-up must set EmojiCompat.instance before
 * any activity exists. A set-up MainActivity must then have every bound view, the home page
 * loaded, the app's user-agent suffix and a hidden action bar.
 */
package com.company.dravibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {
    @Test
    public void appStartsAsItJoinsItself() {
        // UmaApplication's start-up has initialised the emoji support.
        assertNotNull(emoji2.EmojiCompat.instance);
        // setup runs the activity through create, start and resume, as a launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = activity.binding;
        assertNotNull(binding.rootLayout);
        assertNotNull(binding.errorLayout.btnRetry);
        assertNotNull(binding.progressBar);
        assertNotNull(binding.swipeRefreshLayout);
        WebView webView = binding.webView;
        assertEquals("https://www.storefront.example", webView.getUrl());
        String userAgent = webView.getSettings().getUserAgentString();
        // The agent is the assertion message, so a failure shows the actual string.
        assertTrue(userAgent, userAgent.endsWith(" StorefrontApp/2.0"));
        // The WebView markers are dropped from the default user agent.
        assertFalse(userAgent, userAgent.contains("; wv") || userAgent.contains("Version/"));
        // The post-splash theme brings the action bar, which the activity hides.
        assertNotNull(activity.getActionBar());
        assertFalse(activity.getActionBar().isShowing());
    }
}
