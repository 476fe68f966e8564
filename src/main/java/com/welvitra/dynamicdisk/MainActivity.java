package com.welvitra.dynamicdisk;

import activity.BarStyleRefreshView;
import activity.ComponentActivity;
import activity.EdgeToEdge;
import activity.EdgeToEdgeApi26;
import activity.EdgeToEdgeApi28;
import activity.EdgeToEdgeApi29;
import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeApi35;
import activity.EdgeToEdgeBase;
import activity.EdgeToEdgeImpl;
import activity.SystemBarStyle;

import app.admin.AdminLinkDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserverAdapter;

import com.welvitra.come.BaseApplication;
import com.welvitra.come.services.HttpServerService;

import app.bridge2.Analytics;
import common.DetectDarkMode;

import compat.CompatBase;

import compose.ComposeHost;

import composition.ComposableLambda;

import kotlin.Result.Failure;
import kotlin.Lazy;

import coroutines.Coroutines;

import cutout.WindowInsetsHelper;

import factory.AdminDialogFactory;

import globals.AppGlobals;

import keyboard.KeyboardController;

import layout.Defaults;

import app.startup.ActivityResultHandler;
import app.startup.FileChooserClient;
import app.startup.VerifierComposables;
import app.startup.WebEntryCoroutine;

import app.navigation.RouteMapper;

import org.json.JSONObject;

import app.navigation.RouteResolution;

import app.session.SessionSetupCoroutine;

import support.ResultContract;

import systembars.BarsController;
import systembars.BarsControllerApi26;
import systembars.BarsControllerApi35;

import tasks.BarSetupTask;

import activity.ActivityResultLauncher;
import app.text.StringUtils;

import app.startup2.AppUtils;

public final class MainActivity extends ComponentActivity {
    public ValueCallback<Uri[]> filePathCallback;

    public final RouteMapper routeMapper = RouteMapper.shared;
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher filePickerLauncher;

    public final FileChooserClient fileChooser;

    public final Lazy adminTrigger;

    public MainActivity() {
        // Launcher for the notification permission request
        ResultContract permissionContract = new ResultContract(0);
        this.notificationPermissionLauncher = registerForResult(new ActivityResultHandler(this, 0), permissionContract);

        ResultContract pickerContract = new ResultContract(1);
        this.filePickerLauncher = registerForResult(new ActivityResultHandler(this, 1), pickerContract);

        this.fileChooser = new FileChooserClient(this);

        // Lazy trigger that opens the admin link after five corner taps or key presses
        this.adminTrigger = AppGlobals.lazy(new AdminDialogFactory(1, this));
    }

    // Route from the push "url" extra, otherwise path and query of the deep link
    public static String routeFromIntent(Intent intent) {
        if (intent != null) {
            String pushUrl = intent.getStringExtra("url");
            if (pushUrl != null) {
                return pushUrl;
            }
            Uri data = intent.getData();
            if (data != null) {
                String path = data.getPath();
                if (path == null) {
                    path = "";
                }
                String encodedQuery = data.getEncodedQuery();
                StringBuilder route = new StringBuilder();
                if (path.length() > 0) {
                    route.append(path);
                }
                if (encodedQuery != null) {
                    route.append("?");
                    route.append(encodedQuery);
                }
                Log.i("WebLink", "deeplink: " + data + " route: " + route);
                return route.toString();
            }
        }
        return null;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        AdminLinkDialog triggerState = (AdminLinkDialog) this.adminTrigger.getValue();

        if (event.getAction() == KeyEvent.ACTION_UP) {
            long now = SystemClock.elapsedRealtime();

            if (now - triggerState.keysStartedAt > (5 * 1000L)) {
                triggerState.keysStartedAt = 0L;
                triggerState.keysMatched = 0;
            }

            int step = triggerState.keysMatched;
            int expectedKeyCode = AdminLinkDialog.keySequence[step];

            if (event.getKeyCode() == expectedKeyCode) {
                if (triggerState.keysMatched == 0) {
                    triggerState.keysStartedAt = now;
                }

                triggerState.keysMatched = triggerState.keysMatched + 1;
                if (triggerState.keysMatched >= 3 && triggerState.keysMatched < 5) {
                    Toast.makeText(triggerState.activity, "Admin key " + triggerState.keysMatched + "/5",
                            Toast.LENGTH_SHORT).show();
                }
                if (triggerState.keysMatched == 5) {
                    triggerState.keysStartedAt = 0L;
                    triggerState.keysMatched = 0;
                    triggerState.showAdminLink();
                }
            } else if (event.getKeyCode() == AdminLinkDialog.keySequence[0]) {
                triggerState.keysStartedAt = now;
                triggerState.keysMatched = 1;
            } else {
                triggerState.keysStartedAt = 0L;
                triggerState.keysMatched = 0;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        AdminLinkDialog triggerState = (AdminLinkDialog) this.adminTrigger.getValue();
        android.app.Activity mainActivity = triggerState.activity;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int displayWidth = triggerState.activity.getWindow().getDecorView().getWidth();

            int width;
            if (displayWidth > 0) {
                width = displayWidth;
            } else {
                width = triggerState.activity.getResources().getDisplayMetrics().widthPixels;
            }

            float x = event.getX();
            float y = event.getY();
            float cornerSize = triggerState.cornerSizePx;

            boolean isTopLeftRegion = (x <= cornerSize && y <= cornerSize);
            boolean isTopRightRegion = (x >= width - cornerSize) &&
                    (y <= cornerSize);

            if (isTopLeftRegion || isTopRightRegion) {
                long now = SystemClock.elapsedRealtime();

                if (now - triggerState.cornerTapsStartedAt > (4 * 1000L)) {
                    triggerState.cornerTapsStartedAt = now;
                    triggerState.cornerTaps = 1;
                } else {
                    triggerState.cornerTaps = triggerState.cornerTaps + 1;
                }
                if (triggerState.cornerTaps >= 3 && triggerState.cornerTaps < 5) {
                    Toast.makeText(mainActivity, "Admin " + triggerState.cornerTaps + "/5",
                            Toast.LENGTH_SHORT).show();
                }
                if (triggerState.cornerTaps >= 5) {
                    triggerState.cornerTapsStartedAt = 0L;
                    triggerState.cornerTaps = 0;
                    triggerState.showAdminLink();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final String queryDisplayName(Uri uri) {
        Object result;
        try {
            Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor == null) {
                result = null;
            } else {
                try {
                    if (cursor.moveToFirst()) {
                        int col = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (col >= 0) {
                            result = cursor.getString(col);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    CompatBase.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
        } catch (Throwable th) {
            result = ResultContract.createFailure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (String) result;
    }

    public final void trackLaunchRoute(Intent intent, String rawRoute, RouteResolution routeResolution, String lifecycleEvent) {
        // Classify the entry source
        String normalizedRoute = routeResolution.normalizedRoute;
        String entrySource = "normal";

        String pushUrl = intent != null ? intent.getStringExtra("url") : null;
        if (pushUrl != null && pushUrl.length() != 0) {
            entrySource = "push";
        } else if ((intent != null ? intent.getData() : null) != null) {
            entrySource = "deeplink";
        }

        // Read the intent flags used for diagnostics
        int intentFlags = (intent != null) ? intent.getFlags() : 0;
        long currentStartupTime = SystemClock.elapsedRealtime();
        long processStartTime = BaseApplication.startElapsedTime;
        long processRuntime = currentStartupTime - processStartTime;

        // Build the diagnostic routing metadata from the current launch context
        boolean routeChanged = routeResolution.changed;
        String routeReason = routeResolution.reason;
        String targetUrl = routeResolution.targetUrl;

        String logMessage = "launchContext event=" + lifecycleEvent + " entrySource=" + entrySource + " rawRoute="
                + rawRoute + " normalizedRoute=" + normalizedRoute
                + " targetUrl=" + targetUrl + " reason=" + routeReason
                + " changed=" + routeChanged + " flags=" + intentFlags + " processAgeMs=" + processRuntime;

        Log.i("webTrace", logMessage);

        // Track the launch metadata for reporting
        try {
            JSONObject trackingData = new JSONObject();
            trackingData.put("lifecycle_event", lifecycleEvent);
            trackingData.put("entry_source", entrySource);
            trackingData.put("raw_route", rawRoute != null ? rawRoute : "");
            trackingData.put("normalized_route", normalizedRoute);
            trackingData.put("target_url", targetUrl);
            trackingData.put("route_reason", routeReason);
            trackingData.put("route_changed", routeChanged);
            trackingData.put("intent_action", (intent != null && intent.getAction() != null) ? intent.getAction() : "");
            trackingData.put("intent_data", (intent != null && intent.getData() != null) ? intent.getData().toString() : "");
            String pushRoute = intent != null ? intent.getStringExtra("url") : null;
            trackingData.put("has_push_route", !(pushRoute == null || pushRoute.length() == 0));
            trackingData.put("push_message_id", (intent != null && intent.getStringExtra("push_message_id") != null) ? intent.getStringExtra("push_message_id") : "");
            trackingData.put("push_sent_time", intent != null ? intent.getLongExtra("push_sent_time", 0L) : 0L);
            trackingData.put("intent_flags", intentFlags);
            trackingData.put("process_age_ms", processRuntime);
            Analytics.track("native_launch_route", trackingData);
        } catch (Exception ex) {
            Log.e("MainActivity", "track launch route failed", ex);
        }

        // Hand the launch off to a coroutine on the lifecycle scope
        Coroutines.launch(LifecycleObserverAdapter.getLifecycleScope(this), null, new WebEntryCoroutine(0, null, routeResolution, entrySource, intentFlags, rawRoute), 3);
    }

    public final String getFileExtension(Uri uri) {
        String safeExtension = null;

        // Prefer the source display name when it looks like a valid extension token.
        String displayName = queryDisplayName(uri);
        if (displayName != null && displayName.lastIndexOf('.') >= 0) {
            String trimmed = StringUtils.trim(displayName.substring(displayName.lastIndexOf('.') + 1));
            if (1 <= trimmed.length() && trimmed.length() < 17) {
                int index = 0;
                while (true) {
                    if (index >= trimmed.length()) {
                        safeExtension = trimmed;
                        break;
                    }
                    char c = trimmed.charAt(index);
                    if (!isAlphanumeric(c)) {
                        break;
                    }
                    index++;
                }
            }
            if (!(safeExtension == null || StringUtils.isBlank(safeExtension))) {
                return ".".concat(safeExtension);
            }
        }

        // Fall back to the resolver MIME type.
        String contentType = getContentResolver().getType(uri);
        String mimeExtension = null;
        if (contentType != null) {
            String mimeTypeCandidate = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
            if (mimeTypeCandidate != null) {
                int length = mimeTypeCandidate.length();
                if (1 <= length && length < 17) {
                    int index = 0;
                    while (true) {
                        if (index >= mimeTypeCandidate.length()) {
                            mimeExtension = mimeTypeCandidate;
                            break;
                        }
                        if (!isAlphanumeric(mimeTypeCandidate.charAt(index))) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        if (!(mimeExtension == null || StringUtils.isBlank(mimeExtension))) {
            return ".".concat(mimeExtension);
        }

        // Fall back to the final path segment's extension if the provider exposed one.
        String pathExtension = null;
        String pathSegment = uri.getLastPathSegment();
        if (pathSegment != null && pathSegment.lastIndexOf('.') >= 0) {
            String trimmedSegment = StringUtils.trim(pathSegment.substring(pathSegment.lastIndexOf('.') + 1));
            int segmentLength = trimmedSegment.length();
            if (1 <= segmentLength && segmentLength < 17) {
                int index = 0;
                while (true) {
                    if (index >= trimmedSegment.length()) {
                        pathExtension = trimmedSegment;
                        break;
                    }
                    if (!isAlphanumeric(trimmedSegment.charAt(index))) {
                        break;
                    }
                    index++;
                }
            }
        }
        return (pathExtension != null && !StringUtils.isBlank(pathExtension))
                ? ".".concat(pathExtension)
                : "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            JSONObject activityCreate = new JSONObject();
            activityCreate.put("intent_action", (getIntent() != null && getIntent().getAction() != null) ? getIntent().getAction() : "");
            activityCreate.put("intent_data", (getIntent() != null && getIntent().getData() != null) ? getIntent().getData().toString() : "");
            activityCreate.put("intent_flags", getIntent() != null ? getIntent().getFlags() : 0);
            String pushRoute = getIntent() != null ? getIntent().getStringExtra("url") : null;
            activityCreate.put("has_push_route", !(pushRoute == null || pushRoute.length() == 0));
            Analytics.track("activity_on_create_start", activityCreate);

            // Start the local HTTP admin server
            Intent serviceIntent = new Intent(this, HttpServerService.class);
            startService(serviceIntent);
            Analytics.track("http_server_service_started");

            Analytics.track("share_manager_created");

            // Request notification permission on Android 13 and above
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                if (ResultContract.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    Log.d("MainActivity", "Notification permission granted");
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    this.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    this.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }

            // Draw edge-to-edge behind the system bars.
            SystemBarStyle statusBarStyle = new SystemBarStyle(new DetectDarkMode(1));
            SystemBarStyle navigationBarStyle = new SystemBarStyle(new DetectDarkMode(1));
            View decorView = getWindow().getDecorView();

            // Get an edge-to-edge implementation for the current platform version.
            EdgeToEdgeImpl edgeToEdge = EdgeToEdge.impl;
            if (edgeToEdge == null) {
                if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    edgeToEdge = new EdgeToEdgeApi35();
                } else if (sdkInt >= Build.VERSION_CODES.R) {
                    edgeToEdge = new EdgeToEdgeApi30();
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    edgeToEdge = new EdgeToEdgeApi29();
                } else if (sdkInt >= Build.VERSION_CODES.P) {
                    edgeToEdge = new EdgeToEdgeApi28();
                } else if (sdkInt >= Build.VERSION_CODES.O) {
                    edgeToEdge = new EdgeToEdgeApi26();
                } else {
                    edgeToEdge = new EdgeToEdgeBase();
                }
                EdgeToEdge.impl = edgeToEdge;
            }
            BarSetupTask barSetup = new BarSetupTask(edgeToEdge, statusBarStyle, navigationBarStyle, this, decorView, 1);

            // Add a hidden view carrying the setup task unless one is already attached
            ViewGroup decorGroup = (ViewGroup) decorView;
            int childIndex = 0;
            while (true) {
                if (childIndex >= decorGroup.getChildCount()) {
                    Context context = decorGroup.getContext();
                    View refreshView = new BarStyleRefreshView(barSetup, context);
                    refreshView.setTag(edgeToEdge);
                    refreshView.setVisibility(View.GONE);
                    refreshView.setWillNotDraw(true);
                    decorGroup.addView(refreshView);
                    break;
                }
                View child = decorGroup.getChildAt(childIndex);
                childIndex++;
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (child.getTag() instanceof EdgeToEdgeImpl) {
                    break;
                }
            }
            barSetup.run();
            Window window = getWindow();
            edgeToEdge.adjustLayoutInDisplayCutoutMode(window);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Adjust the window attributes for the display cutout
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                WindowInsetsHelper.applyCutoutMode(attributes);
                getWindow().setAttributes(attributes);
            }

            // Configure the system bars through the platform-specific controller
            Window controllerWindow = getWindow();
            KeyboardController keyboardController = new KeyboardController(getWindow().getDecorView());
            int controllerSdk = Build.VERSION.SDK_INT;
            CompatBase barsController;
            if (controllerSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new BarsControllerApi35(controllerWindow, keyboardController, 1);
            } else if (controllerSdk >= Build.VERSION_CODES.R) {
                barsController = new BarsController(controllerWindow, keyboardController, 1);
            } else if (controllerSdk >= Build.VERSION_CODES.O) {
                barsController = new BarsControllerApi26(controllerWindow, keyboardController, 0);
            } else {
                barsController = new BarsController(controllerWindow, keyboardController, 0);
            }
            barsController.hideBars(2);
            barsController.applyBarsBehavior();

            // Enable WebView debugging in debuggable builds only.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            String rawRoute = routeFromIntent(getIntent());
            String route = rawRoute == null ? RouteMapper.HOME : rawRoute;
            RouteResolution launchRoute = routeMapper.normalizeRoute(route, false);
            String normalizedRoute = launchRoute.normalizedRoute;
            routeMapper.currentRoute = normalizedRoute;

            trackLaunchRoute(getIntent(), rawRoute, launchRoute, "onCreate");
            JSONObject intentData = new JSONObject();
            intentData.put("raw_route", rawRoute != null ? rawRoute : "");
            intentData.put("normalized_route", normalizedRoute);
            intentData.put("target_url", launchRoute.targetUrl);
            intentData.put("route_reason", launchRoute.reason);
            Analytics.track("launch_route_ready", intentData);

            Coroutines.launch(LifecycleObserverAdapter.getLifecycleScope(this), null, new SessionSetupCoroutine(1, 0), 3);

            JSONObject beforeData = new JSONObject();
            beforeData.put("start_route", normalizedRoute);
            Analytics.track("set_content_before", beforeData);

            VerifierComposables startContent = new VerifierComposables(0, normalizedRoute, this);
            ComposableLambda content = new ComposableLambda(197356564, true, startContent);

            // Attach the compose content user interface to the root content view.
            View existingComposeHost = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);

            ComposeHost reuseCompose = existingComposeHost instanceof ComposeHost ? (ComposeHost) existingComposeHost : null;
            if (reuseCompose != null) {
                reuseCompose.setParentCompositionContext(null);
                reuseCompose.setContent(content);
            } else {
                ComposeHost newCompose = new ComposeHost(this);
                newCompose.setParentCompositionContext(null);
                newCompose.setContent(content);

                // Ensure the window decor exposes the owners the compose host needs.
                View rootView = getWindow().getDecorView();
                if (LifecycleObserverAdapter.findViewTreeLifecycleOwner(rootView) == null) {
                    rootView.setTag(2131099779, this);
                }
                if (LifecycleObserverAdapter.findViewTreeViewModelStoreOwner(rootView) == null) {
                    rootView.setTag(2131099783, this);
                }
                if (AppUtils.findViewTreeSavedStateRegistryOwner(rootView) == null) {
                    rootView.setTag(AppUtils.SAVED_STATE_REGISTRY_OWNER_TAG, this);
                }
                setContentView(newCompose, Defaults.LAYOUT_PARAMS);
            }

            JSONObject setContentData = new JSONObject();
            setContentData.put("start_route", normalizedRoute);
            Analytics.track("set_content_after", setContentData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        ValueCallback<Uri[]> callback = this.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        this.filePathCallback = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            setIntent(intent);

            JSONObject newIntentData = new JSONObject();
            String action = intent.getAction();
            newIntentData.put("intent_action", action != null ? action : "");

            Uri data = intent.getData();

            String dataStr;
            if (data != null) {
                dataStr = data.toString();
                if (dataStr == null) {
                    dataStr = "";
                }
            } else {
                dataStr = "";
            }

            newIntentData.put("intent_data", dataStr);

            newIntentData.put("intent_flags", intent.getFlags());
            String pushRoute = intent.getStringExtra("url");
            newIntentData.put("has_push_route", !(pushRoute == null || pushRoute.length() == 0));
            Analytics.track("activity_on_new_intent", newIntentData);

            String rawRoute = routeFromIntent(intent);
            String route = rawRoute == null ? RouteMapper.HOME : rawRoute;
            RouteResolution routeResolution = this.routeMapper.normalizeRoute(route, false);
            String normalizedRoute = routeResolution.normalizedRoute;
            this.routeMapper.currentRoute = normalizedRoute;

            trackLaunchRoute(intent, rawRoute, routeResolution, "onNewIntent");
            app.startup.StartupLinkKeys.publish(normalizedRoute);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent serviceIntent = new Intent(this, HttpServerService.class);
        startService(serviceIntent);
    }

    public static boolean isAlphanumeric(char value) {
        return ('a' <= value && value <= 'z') || ('A' <= value && value <= 'Z') || ('0' <= value && value <= '9');
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int initialValue = 0;
}
