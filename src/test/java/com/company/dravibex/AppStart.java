/*
 * Launches MainActivity under Robolectric with a launcher intent or, when the url system property
 * is set, an ACTION_VIEW intent for it. It then prints the loaded URL, the user agent and whether
 * the action bar, progress bar and error screen show. It asserts nothing, so it fails only if
 * start-up throws.
 */
package com.company.dravibex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts UmaApplication and MainActivity, opened with the intent that
 * -Durl=... gives (none: the launcher intent), and prints what the app shows.
 * Run: mvn -q test -Dtest=AppStart [-Durl=https://shop.storefront.example/cart]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        String url = System.getProperty("url");
        // An absent or empty property both mean the launcher intent; any other string is parsed as
        // given.
        Intent intent = url == null || url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView webView = activity.binding.webView;
        System.out.println("Loaded URL:   " + webView.getUrl());
        System.out.println("User agent:   " + webView.getSettings().getUserAgentString());
        System.out.println("Action bar:   " + (activity.getActionBar() != null && activity.getActionBar().isShowing() ? "shown" : "hidden"));
        System.out.println("Progress bar: " + shown(activity.binding.progressBar));
        System.out.println("Error screen: " + shown(activity.binding.errorLayout.root));
    }

    /**
     * INVISIBLE and GONE both count as hidden.
     */
    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
