/*
 * Robolectric tests for TaggedWrapper, a single class whose role depends on the constructor used
 * and, in the int form, on its kind. Each test wraps a different object and checks that role only
 * through visible effects on views, logs, preferences or fake services, so the tests share no
 * state.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.service.dreams.DreamService;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.*;
import com.company.dravibex.MainActivity;
import com.company.dravibex.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import crashlytics.*;
import fragment.*;
import javax.inject.Provider;
import java.util.*;
import measurement.*;
import menu.MenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import recycler.*;
import settings.SettingsProvider;
import settingsdata.AppSettings;
import tasks.Task;
import workers.SerialWorker;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    public static class Cart extends ViewModel {
    }

    /**
     * Reads the newest ShadowLog entry as priority, tag and message; priorities are
     * android.util.Log levels, so 5 is WARN and 6 is ERROR. Throws if nothing has been logged.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        return item.type + " " + item.tag + " " + item.msg;
    }

    @Test
    public void splashAppliesThePostSplashTheme() {
        // On SDK 35 MainActivity applies it through SdkAwareSplashHandler.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(R.style.Theme_App, activity.getThemeResId());
        // Resetting to the starting theme makes the next call's effect visible; the created
        // activity already carries the app theme.
        activity.setTheme(R.style.Theme_App_Starting);
        TaggedWrapper splash = new TaggedWrapper(7, activity);
        // Kind 7, the kind SdkAwareSplashHandler passes, switches back to the app theme.
        splash.applySplashTheme();
        assertEquals(R.style.Theme_App, activity.getThemeResId());
        activity.setTheme(R.style.Theme_App_Starting);
        // A theme built only from a platform style makes applyPostSplashTheme keep the starting
        // theme.
        Resources.Theme plain = activity.getResources().newTheme();
        plain.applyStyle(android.R.style.Theme_Material, true);
        splash.applyPostSplashTheme(plain, new TypedValue());
        assertEquals(R.style.Theme_App_Starting, activity.getThemeResId());
    }

    @Test
    public void consentCodesAndString() {
        // With only AD_STORAGE given, as TCF, the string is "1t-", and its last character follows
        // ANALYTICS_STORAGE.
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.AD_STORAGE, ConsentSource.TCF);
        TaggedWrapper consent = new TaggedWrapper(given);
        assertEquals("1t-", consent.toString());
        int[] codes = {-30, -20, 0, -10, 30, 7};
        // Traced: -30 gives t, -20 and 0 give a, -10 gives m, 30 gives i, and 7 gives the same '-'
        // as no entry; the first two characters never change.
        for (int i = 0; i < codes.length; i++) {
            consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, codes[i]);
            assertEquals("1t" + "taami-".charAt(i), consent.toString());
        }
        // The constructor's map is never written to and keeps its single entry.
        assertEquals(1, given.size());
    }

    @Test
    public void analyticsEventsBecomeBreadcrumbs() throws Exception {
        CrashlyticsCore core = new CrashlyticsCore();
        TaggedWrapper receiver = new TaggedWrapper(0, false);
        Bundle params = new Bundle();
        params.putString("item", "shoe");
        receiver.logAnalyticsEvent("dropped", params);
        receiver.registerBreadcrumbReceiver(new BreadcrumbHandler(core));
        receiver.logAnalyticsEvent("purchase", params);
        params.putDouble("price", Double.NaN);
        receiver.logAnalyticsEvent("broken", params);
        assertEquals("5 FirebaseCrashlytics Unable to serialize Firebase Analytics event to breadcrumb.", lastLog());
        // Awaiting an empty task on the serial common worker makes every write queued before it
        // finish before the log is read.
        TaskUtils.await(core.workers.commonWorker.submit(() -> { }));
        assertEquals(1, core.log.size());
        // Each entry is the milliseconds since startTime, a space, then a prefixed JSON of the
        // event name and parameters; the split limit of 2 keeps the spaces inside the JSON.
        String[] entry = core.log.get(0).split(" ", 2);
        assertTrue(Long.parseLong(entry[0]) <= System.currentTimeMillis() - core.startTime);
        assertEquals("$A$:{\"name\":\"purchase\",\"parameters\":{\"item\":\"shoe\"}}", entry[1]);
    }

    @Test
    public void crashReportsRecordedAfterQueuedWorkThenSent() throws Exception {
        CrashlyticsController controller = new CrashlyticsController();
        SettingsProvider settings = new SettingsProvider();
        settings.settings.complete(new AppSettings());
        // Work queued on the common worker that has not ended: the crash waits, then times out.
        Task busy = new Task();
        SerialWorker worker = controller.workers.commonWorker;
        worker.tail = busy;
        Thread thread = new Thread();
        Throwable error = new IllegalStateException();
        new TaggedWrapper(0, controller).handleUncaughtException(settings, thread, error);
        assertEquals("6 FirebaseCrashlytics Cannot send reports. Timed out while fetching settings.", lastLog());
        assertEquals(List.of(), controller.reports);
        busy.complete(null);
        TaskUtils.await(worker.tail);
        CrashlyticsController.Report report = controller.reports.get(0);
        assertSame(thread, report.thread());
        assertSame(error, report.error());
        // Settings loaded: null sends nothing; with settings the reports are prepared and sent.
        TaggedWrapper continuation = new TaggedWrapper(0, new ControllerHolder(controller));
        // Null settings send nothing and leave the reportsHandled latch at 1; real settings send
        // the recorded report and count the latch down to 0.
        TaskUtils.await(continuation.onSettingsLoaded(null));
        TaskUtils.await(worker.tail);
        assertEquals(List.of(), controller.sent);
        assertEquals(1, controller.reportsHandled.done.getCount());
        TaskUtils.await(continuation.onSettingsLoaded(new AppSettings()));
        TaskUtils.await(worker.tail);
        assertEquals(List.of(report), controller.sent);
        assertEquals(0, controller.reportsHandled.done.getCount());
    }

    @Test
    public void restoredAppIdPreferencesAreCleared() {
        SharedPreferences prefs = this.context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "t").commit();
        new TaggedWrapper(this.context);
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("token", "t").commit();
        new TaggedWrapper(this.context);
        assertEquals("t", prefs.getString("token", null));
    }

    @Test
    public void viewModelsOnePerClass() {
        ViewModelStore store = new ViewModelStore();
        TaggedWrapper provider = new TaggedWrapper(store, (modelClass, extras) -> new Cart());
        assertSame(provider.getViewModel(Cart.class), provider.getViewModel(Cart.class));
        provider.getViewModel(int[].class);
        assertNotNull(store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:kotlin.IntArray"));
        class Local extends ViewModel {
        }
        assertThrows(IllegalArgumentException.class, () -> provider.getViewModel(Local.class));
        assertThrows(IllegalArgumentException.class, () -> provider.getViewModel(new ViewModel() { }.getClass()));
    }

    @Test
    public void dialogFragmentObserverSetsContentView() {
        DialogFragment fragment = new DialogFragment();
        fragment.dialog = new Dialog(this.context);
        fragment.view = new View(this.context);
        TaggedWrapper observer = new TaggedWrapper(0, fragment);
        LifecycleOwner owner = () -> null;
        observer.onChanged(null);
        fragment.showsDialog = false;
        observer.onChanged(owner);
        assertNull(fragment.view.getParent());
        fragment.showsDialog = true;
        observer.onChanged(owner);
        assertSame(fragment.dialog.getWindow().getDecorView(), fragment.view.getRootView());
        assertThrows(IllegalStateException.class, () -> observer.onChanged(owner));
    }

    @Test
    public void menuItemsGoToProvidersInOrder() {
        List<Integer> asked = new ArrayList<>();
        Toolbar toolbar = new Toolbar();
        for (int i = 0; i < 3; i++) {
            int id = i;
            FragmentManager manager = new FragmentManager();
            manager.menuFragments.add(() -> asked.add(id) && id == 1);
            toolbar.menuHost.menuProviders.add(new FragmentMenuProvider(manager));
        }
        ActionMenuView menuView = new ActionMenuView();
        TaggedWrapper callback = new TaggedWrapper(0, menuView);
        MenuBuilder menu = new MenuBuilder();
        assertFalse(callback.handleMenuItem(menu, null));
        menuView.menuItemClickListener = new TaggedWrapper(0, toolbar);
        assertTrue(callback.handleMenuItem(menu, null));
        assertEquals(List.of(0, 1), asked);
        List<MenuBuilder> changed = new ArrayList<>();
        menuView.menuBuilderCallback = changed::add;
        callback.notifyMenuChanged(menu);
        assertEquals(List.of(menu), changed);
    }

    @Test
    public void contentInfoComesFromThePlatform() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_DRAG_AND_DROP).setFlags(1).build();
        TaggedWrapper compat = new TaggedWrapper(info);
        assertSame(clip, compat.getClip());
        assertEquals(1, compat.getFlags());
        assertEquals(ContentInfo.SOURCE_DRAG_AND_DROP, compat.getSource());
        assertEquals("ContentInfoCompat{" + info + "}", compat.toString());
    }

    @Test
    public void swipeDismissSlidesBySide() {
        boolean[] rtl = {false};
        View view = new View(this.context) {
            @Override
            public int getLayoutDirection() {
                return rtl[0] ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        TaggedWrapper command = new TaggedWrapper(0, behavior);
        for (int[] c : new int[][] {{0, 1, -100}, {1, 0, -100}, {2, 1, 100}}) {
            behavior.swipeDirection = c[0];
            rtl[0] = c[1] == 1;
            view.layout(0, 0, 100, 50);
            view.setAlpha(1f);
            assertTrue(command.dismissView(view));
            assertEquals(c[2], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
        }
        assertFalse(new TaggedWrapper(0, new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        }).dismissView(view));
    }

    @Test
    public void recyclerBoundsWithInsetsAndMargins() {
        FrameLayout parent = new FrameLayout(this.context);
        parent.setPadding(16, 0, 32, 0);
        View child = new View(this.context);
        parent.addView(child);
        LayoutParams params = new LayoutParams(150, 10);
        params.decorInsets.set(8, 0, 8, 0);
        params.setMargins(4, 0, 4, 0);
        child.setLayoutParams(params);
        child.layout(50, 0, 200, 10);
        LayoutManager manager = new LayoutManager(parent);
        manager.width = 1080;
        BoundsCallback bounds = new TaggedWrapper(0, manager);
        assertEquals(1048, bounds.getParentEnd());
        assertEquals(16, bounds.getParentStart());
        assertSame(child, bounds.getChildView(0));
        assertEquals(38, bounds.getLeftOffset(child));
        assertEquals(212, bounds.getRightOffset(child));
    }

    @Test
    public void packageNameMeasurementLogAndLevels() {
        assertEquals("com.company.dravibex", new TaggedWrapper(0, (Provider) () -> this.context).get());
        MeasurementService measurement = MeasurementService.getInstance(this.context, null, null);
        assertSame(measurement.log, new TaggedWrapper(0, new DreamService()).getComponent());
        TaggedWrapper logs = new TaggedWrapper(0, new MeasurementComponent(measurement));
        // Levels 1 to 5: verbose, debug, info, warn, error; then the tags and the two flags.
        Object[][] cases = {
            {5, List.of("a"), true, true, "6 FA-Monitor m: a"},
            {5, List.of("a", "b"), false, false, "6 FA-SVC m: a, b"},
            {4, List.of("a", "b", "c"), false, true, "5 FA m: a, b, c"},
            {1, List.of("a", "b", "c", "d"), false, false, "2 FA m"},
            {3, List.of(), true, false, "4 FA m"},
        };
        // Each row logs at priority level plus one, under the tag the row names. The first three
        // rows append the parameters after ': ', joined by ', ', while the level-1 row logs the
        // bare message despite four parameters.
        for (Object[] c : cases) {
            logs.logWithParams((int) c[0], "m", (List) c[1], (boolean) c[2], (boolean) c[3]);
            assertEquals(c[4], lastLog());
        }
    }

    @Test
    public void accessibilityProviderAnswersNothing() {
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new TaggedWrapper(15).value;
        assertNull(provider.createAccessibilityNodeInfo(View.NO_ID));
        assertNull(provider.findFocus(1));
        assertFalse(provider.performAction(0, 16, null));
    }
}
