/*
 * Acts as one object that fills many unrelated callback roles: each constructor sets kind and puts
 * in value the object that role needs, and each interface method casts value to the type its role
 * expects and delegates to it. The roles include content info, swipe-to-dismiss, layout bounds,
 * view model lookup, dialog content, menu routing, splash theming, consent state, analytics
 * breadcrumbs, crash handling and leveled logging. No method checks kind before casting, so
 * calling a method that belongs to another role throws ClassCastException, or NullPointerException
 * while value is still null. The only state is the static instance and the two instance fields,
 * and value can be replaced after construction.
 */
package app.bridge;

import accessibility.LegacyNodeProvider;
import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.ViewCommand;

import analytics.AnalyticsEventReceiver;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.LoggingComponent;

import breadcrumbs.BreadcrumbSource;

import com.company.dravibex.MainActivity;
import com.company.dravibex.R;
import com.google.android.material.behavior.SwipeDismissBehavior;

import common.CompositeHolder;

import continuation.CallableContinuation;

import crashlytics.BreadcrumbHandler;
import crashlytics.ControllerHolder;
import crashlytics.CrashTask;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;
import crashlytics.LogTask;
import crashlytics.TaskUtils;

import dagger.internal.Factory;

import enums.EnumUtils;

import fragment.DialogFragment;
import fragment.FragmentManager;
import fragment.FragmentMenuProvider;

import inputcontent.PlatformInputContentInfo;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kotlinsupport.KotlinClassReference;
import kotlinsupport.KotlinReflection;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LevelLogger;
import measurement.LevelSwitchMap;
import measurement.MeasurementComponent;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.MeasurementState;

import menu.MenuBuilder;
import menu.MenuCallback;

import menucallback.MenuBuilderCallback;

import org.json.JSONException;
import org.json.JSONObject;

import recycler.BoundsCallback;
import recycler.LayoutManager;
import recycler.LayoutParams;

import settings.SettingsProvider;

import settingsdata.AppSettings;

import tasks.SuccessContinuation;
import tasks.Task;

import tasksupport.TaskHelpers;

import toolbar.MenuItemClickListener;

import view.ContentInfoCompatImpl;

import viewmodel.EmptyCreationExtras;

import workers.SerialWorker;

// Merged implementation of several callbacks: "kind" selects the role, "value" holds the wrapped object.
public class TaggedWrapper implements
    Observer, ViewCommand, MenuCallback, MenuItemClickListener, ContentInfoCompatImpl, Factory,
    BoundsCallback, BreadcrumbSource,
    AnalyticsEventReceiver, SuccessContinuation
{

  public static volatile TaggedWrapper instance;
  public final int kind;
  /**
   * Not final, because registerBreadcrumbReceiver replaces it after construction.
   */
  public Object value;

  public TaggedWrapper(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

    /**
     * Leaves value null, which is the "no handler yet" state that logAnalyticsEvent checks for.
     */
    public TaggedWrapper(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Copies the entries into a new map keyed by ConsentType, so later puts through this wrapper
     * leave the caller's map unchanged. A source map keyed by another enum type makes putAll
     * throw.
     */
    public TaggedWrapper(EnumMap enumMap) {
        kind = 25;
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Every kind other than 15, 19, 25 and 28 gets an empty HashSet.
        switch (kind) {
            case 15:
                // The accessibility provider gets this wrapper as its host. The API 26 variant is
                // used from Android O on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    value = new NodeProviderApi26(this);
                } else {
                    value = new LegacyNodeProvider(this);
                }
                return;
            case 19:
                // The third argument true makes iteration run from least to most recently
                // accessed, since get also reorders. That is the order an LRU eviction scan needs.
                value = new LinkedHashMap(0, 0.75f, true);
                return;
            case 25:
                // With no entries yet, toString yields "1" followed by the UNSET code for every
                // consent type.
                value = new EnumMap(ConsentType.class);
                return;
            case 28:
                value = new MeasurementState();
                return;
            default:
                value = new HashSet();
                return;
        }
    }

    /**
     * Opens the shared preferences and uses a marker file in the no-backup directory to detect a
     * restore. That directory is not restored from backup, so a missing marker alongside non-empty
     * preferences means the preferences came back from a restore.
     */
    public TaggedWrapper(Context context) {
        this.kind = 23;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.value = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and then the
                // preferences are kept.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // When the marker cannot be created, the failure is only logged at debug level and
                // the preferences are left as they are. The next construction tries again.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public TaggedWrapper(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.kind = 2;
        // A null store fails here with a message naming "store". The factory is not checked.
        Intrinsics.checkNotNull(store, "store");
        EmptyCreationExtras extras = EmptyCreationExtras.INSTANCE;
        Intrinsics.checkNotNull(extras, "defaultCreationExtras");
        CompositeHolder holder = new CompositeHolder(store, factory, extras);
        this.value = holder;
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 12;
        // getClass() makes a null argument fail immediately with NullPointerException instead of
        // at the first getter call.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 16;
        // From API 25 (N_MR1) on, the platform input-content class is used. Older versions keep
        // the three values in a CompositeHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new PlatformInputContentInfo(uri, clipDescription, linkUri);
            return;
        }
        this.value = new CompositeHolder(uri, clipDescription, linkUri, 14, false);
    }

    @Override
    public ClipData getClip() {
        // This getter and getFlags, getContentInfo and getSource are valid only for kind 12, where
        // value is a ContentInfo.
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public boolean dismissView(View view) {
        // Returns false without moving the view when the behavior refuses to dismiss it. Otherwise
        // the view is shifted one full width and made fully transparent.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.swipeDirection;
        // The view slides left only when direction is 0 in RTL or 1 in LTR, and slides right in
        // every other case. For example, a 300 px wide view with direction 1 in LTR is offset by
        // -300.
        view.offsetLeftAndRight((!(direction == 0 && isRtl) && (direction != 1 || isRtl)) ? view.getWidth() : -view.getWidth());
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public String toString() {
        // Kind 12 shows the wrapped ContentInfo and kind 25 gives the consent encoding. Any other
        // kind falls back to Object.toString.
        switch (kind) {
            case 12:
                return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
            case 25:
                StringBuilder sb = new StringBuilder("1");
                // values() fixes the order, so each consent type always has the same position
                // after the leading "1". A type with no entry, or a null entry, is written as
                // UNSET's code.
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) value).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void registerBreadcrumbReceiver(BreadcrumbHandler handler) {
        // Overwrites whatever value held before. From here on, logAnalyticsEvent forwards events
        // to this handler.
        this.value = handler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Produces {"name": name, "parameters": {...}} with bundle values as they are. A value
     * JSONObject rejects, such as NaN, throws JSONException.
     */
    public static String eventToJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // JSONObject.put with a null value removes the key, so null bundle entries do not appear
        // in the output. Name "buy" with bundle {qty=2} gives
        // {"name":"buy","parameters":{"qty":2}}, though JSONObject does not fix the key order.
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public int getParentEnd() {
        // The right limit of the content area is the width minus the right padding. For example,
        // width 1080 with padding 48 gives 1032.
        LayoutManager layoutManager = (LayoutManager) value;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public Object get() {
        // Resolves the Context through the provider on every call and returns its package name. A
        // null name is rejected, as a Dagger provider that is not @Nullable requires.
        String packageName = ((Context) ((Provider) value).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public MeasurementLog getComponent() {
        // Looks up the measurement service for the wrapped Service with both extra arguments null,
        // then passes its log to ensureInitialized before returning it.
        MeasurementLog log = MeasurementService.getInstance((Service) value, null, null).log;
        MeasurementService.ensureInitialized(log);
        return log;
    }

    public NodeInfo createAccessibilityNodeInfo(int index) {
        // Returning null reports that no virtual node exists for any index. findFocus does the
        // same for focus.
        return null;
    }

    public NodeInfo findFocus(int index) {
        return null;
    }

    @Override
    public View getChildView(int index) {
        // This method and the two parent-bound getters read from the wrapped LayoutManager, so
        // they are valid only when value holds one.
        return ((LayoutManager) value).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((LayoutManager) value).getPaddingLeft();
    }

    /**
     * Builds the default key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
     * Kotlin-style name and asks the holder for the view model under that key. The same class
     * therefore always maps to the same stored instance.
     */
    public ViewModel getViewModel(Class modelClass) {
        KotlinClassReference reference = KotlinReflection.getOrCreateKotlinClass(modelClass);
        CompositeHolder provider = (CompositeHolder) this.value;
        HashMap names = KotlinClassReference.classNameMap;
        Class jClass = reference.jClass;
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (!anonymousClass && !jClass.isLocalClass()) {
            // For a primitive component with an entry in the name map, "Array" is appended to the
            // mapped name. Every other array, and a primitive without an entry, becomes
            // "kotlin.Array".
            if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) names.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                name = (String) names.get(jClass.getName());
                if (name == null) {
                    // A class missing from the map uses its canonical name. For example,
                    // com.example.FooModel gives the key "...DefaultKey:com.example.FooModel".
                    name = jClass.getCanonicalName();
                }
            }
        }
        // Local and anonymous classes leave name null, and so does any class whose canonical name
        // is null. All of these are rejected here.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return provider.getViewModel(reference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }

    @Override
    public void onChanged(Object o) {
        LifecycleOwner owner = (LifecycleOwner) o;
        DialogFragment dialogFragment = (DialogFragment) value;
        // Acts only when a lifecycle owner arrives and the fragment shows a dialog. requireView
        // throws if the fragment has no view yet.
        if (owner != null && dialogFragment.showsDialog) {
            View view = dialogFragment.requireView();
            // A view that already has a parent cannot also become the dialog's content. When the
            // dialog is still null, nothing happens.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            } else if (dialogFragment.dialog != null) {
                if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                }
                dialogFragment.dialog.setContentView(view);
            }
        }
    }

    @Override
    public boolean handleMenuItem(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) value).menuItemClickListener;
        if (listener != null) {
            // The listener must be a TaggedWrapper whose value is a Toolbar, or this cast throws.
            // The providers are asked in order, and the first that reports handling stops the
            // loop.
            for (FragmentMenuProvider provider : ((Toolbar) ((TaggedWrapper) listener).value).menuHost.menuProviders) {
                if (provider.manager.dispatchMenuItemSelected()) {
                    return true;
                }
            }
        }
        // Returns false when no listener is set or no provider handled the item.
        return false;
    }

    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    @Override
    public void notifyMenuChanged(MenuBuilder menuBuilder) {
        // Forwards the change only when a callback is set, so an unset callback silently drops the
        // notification.
        MenuBuilderCallback callback = ((ActionMenuView) value).menuBuilderCallback;
        if (callback != null) {
            callback.notifyMenuChanged(menuBuilder);
        }
    }

    public void applySplashTheme() {
        // One TypedValue is shared by every resolve, and each call overwrites it.
        // applyPostSplashTheme therefore sees only its own lookup.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = ((MainActivity) value).getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        // The icon drawable is loaded only when the attribute resolves, because an unresolved
        // attribute leaves no valid resourceId.
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        // Switches the theme only if the attribute resolves to a real resource. An id of 0 means
        // no resource, so the current theme is kept.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                ((MainActivity) value).setTheme(resourceId);
            }
        }
    }

    @Override
    public int getRightOffset(View view) {
        // Gives the outer right edge including the decoration inset and the right margin. For
        // example, right 500 with inset 8 and margin 16 gives 524.
        return view.getRight() + ((LayoutParams) view.getLayoutParams()).decorInsets.right + ((LayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public int getLeftOffset(View view) {
        // Gives the mirror edge on the left. For example, left 100 with inset 8 and margin 16
        // gives 76.
        return view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left - ((LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public void logAnalyticsEvent(String name, Bundle bundle) {
        // Events that arrive before registerBreadcrumbReceiver sets a handler are dropped without
        // any log.
        BreadcrumbHandler handler = (BreadcrumbHandler) this.value;
        if (handler == null) {
            return;
        }
        try {
            // The "$A$:" prefix marks the breadcrumb as an analytics event.
            String breadcrumb = "$A$:" + eventToJson(name, bundle);
            CrashlyticsCore core = handler.core;
            // The timestamp is in milliseconds since core.startTime. The write is queued on the
            // common worker rather than done on the caller's thread.
            core.workers.commonWorker.submit(new LogTask(core, System.currentTimeMillis() - core.startTime, breadcrumb, 0));
        } catch (JSONException e) {
            // A bundle that cannot be serialized loses only this event, with a warning.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    public void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source;
        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION, and any other code to UNSET. For example, 15 stores UNSET. Each call
        // replaces any earlier source stored for that type.
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code != -20) {
            source = code != -10 ? code != 0 ? code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST;
        } else {
            source = ConsentSource.API;
        }
        ((EnumMap) this.value).put(type, source);
    }

    /**
     * Replaces any earlier source for the type. A null source is allowed and prints as UNSET in
     * toString.
     */
    public void putConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) value).put(type, source);
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashlyticsController controller = (CrashlyticsController) this.value;
        // Locking on the controller makes crashes from different threads run one at a time.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = controller.workers.commonWorker;
            CrashTask crashTask = new CrashTask(controller, currentTimeMillis, th, thread, settingsProvider);
            Task result;
            synchronized (worker.lock) {
                // Chaining onto tail while holding worker.lock makes the crash task run after all
                // work already queued. Storing the result back as tail makes later submissions
                // wait for it.
                result = worker.tail = worker.tail.continueWithTask(worker.executor, new CallableContinuation(10, crashTask));
            }
            try {
                // Blocks the crashing thread until the task finishes. A timeout or any other
                // failure is only logged, and the method then returns normally.
                TaskUtils.await(result);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public Task onSettingsLoaded(Object o) {
        AppSettings settings = (AppSettings) o;
        ControllerHolder holder = (ControllerHolder) value;
        // With settings, the cached reports are prepared and then sent on the common worker.
        // reportsHandled is completed only on this path.
        if (settings != null) {
            CrashlyticsController controller = holder.controller;
            CrashlyticsController.prepareReports(controller);
            controller.reportSender.sendReports(null, controller.workers.commonWorker);
            controller.reportsHandled.complete(null);
            // Both paths return a task that has already completed with null, so the continuation
            // chain goes on even when settings are null.
            return TaskHelpers.forResult(null);
        }
        Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        return TaskHelpers.forResult(null);
    }

    public void logWithParams(int logLevel, String message, List tags, boolean useMonitorLog, boolean usePlainLog) {
        LoggingComponent component = (MeasurementComponent) this.value;
        LevelLogger logger;
        // The level is turned into an ordinal and looked up in the switch map. Any case other than
        // 1 to 4 logs at info.
        switch (LevelSwitchMap.ordinalToCase[EnumUtils.ordinal(logLevel)]) {
            // For error and warning, useMonitorLog wins. Otherwise a false usePlainLog selects
            // the service logger, and true selects the plain one.
            case 1:
                logger = component.getLog().debug;
                break;
            case 2:
                if (useMonitorLog) {
                    logger = component.getLog().errorMonitor;
                    break;
                }
                if (!usePlainLog) {
                    logger = component.getLog().errorService;
                    break;
                }
                logger = component.getLog().error;
                break;
            case 3:
                if (useMonitorLog) {
                    logger = component.getLog().warnMonitor;
                    break;
                }
                if (!usePlainLog) {
                    logger = component.getLog().warnService;
                    break;
                }
                logger = component.getLog().warn;
                break;
            case 4:
                logger = component.getLog().verbose;
                break;
            default:
                logger = component.getLog().info;
                break;
        }
        // Exactly 1, 2 or 3 tags are passed to the logger. Any other count, including 0 or 4, logs
        // only the message and drops the tags.
        int size = tags.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.logMessage(message);
                    return;
                }
                // The argument order differs by tag count. Three tags put the message first, two
                // tags put it last, and one tag passes the tag before the message.
                logger.logThreeArgs(message, tags.get(0), tags.get(1), tags.get(2));
                return;
            }
            logger.logTwoArgs(tags.get(0), tags.get(1), message);
            return;
        }
        logger.logOneArg(tags.get(0), message);
    }

}
