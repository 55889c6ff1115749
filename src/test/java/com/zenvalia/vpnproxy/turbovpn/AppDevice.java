/*
 * Drives the app as a device would under Robolectric. serve pulls each start the app queued on the
 * shadow application and turns it into an ActivityController pushed on stack, or a
 * ServiceController kept in services by class name; a finishing top screen is popped and the one
 * below is restarted, given any result and resumed. settle advances the main looper in 20 ms steps
 * and calls serve after each, so a queued start takes effect only through settle, directly or via
 * launch, open, click or back. Intents for other packages go to external, and when a result was
 * asked, the top screen gets RESULT_OK.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays the Android system for the app under Robolectric: starts the launcher activity from the manifest,
 * then each activity and service the app asks for, runs their lifecycles, hands results back, answers
 * other apps' screens (store, share, the VPN permission dialog) as a user who accepts, and prints each
 * screen's visible texts.
 */
public class AppDevice {
    /**
     * One back-stack entry: the controller, the intent that started it and its request code, -1
     * when no result was asked.
     */
    public static class Screen {
        public final ActivityController<? extends Activity> controller;
        public final Intent intent;
        public final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Notes each intent the app binds with (Robolectric lists it among the started services); robolectric.properties installs it. */
    @Implements(className = "android.app.ContextImpl")
    public static class BindNotes extends ShadowContextImpl {
        /**
         * Static and keyed by object identity: startService looks up and removes the exact intent
         * instance passed to bindService.
         */
        static final Set<Intent> binds = Collections.newSetFromMap(new IdentityHashMap<>());

        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            binds.add(intent);
            // The bind still goes through, so the app's ServiceConnection gets the binder
            // registered in startService.
            return super.bindService(intent, connection, flags);
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bottom first; the last element is the top screen.
     */
    public final List<Screen> stack = new ArrayList<>();
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Intents for other packages, recorded instead of opened.
     */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Simple names of opened screens, in order, repeats included.
     */
    public final List<String> opened = new ArrayList<>();
    /**
     * Transcript stream; when null, print writes nothing.
     */
    public PrintStream out;
    /**
     * Increased before each onStartCommand, so each delivery gets a new start id.
     */
    private int startId;
    /**
     * How many "Ads" log entries have been printed, so serve prints each only once.
     */
    private int adsPrinted;

    public AppDevice online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all rather than a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        return this;
    }

    /** Without the permission, VpnService.prepare asks through the system dialog, which the user accepts. */
    public AppDevice vpnPermission(boolean granted) {
        // A null prepare result means already granted; the confirm intent makes the app start the
        // dialog for a result, which start answers with RESULT_OK after setting the permission
        // granted.
        ShadowVpnService.setPrepareResult(granted ? null : new Intent("android.net.vpn.action.CONFIRM")
                .setComponent(new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog")));
        return this;
    }

    public AppDevice launch() {
        // Opens the launcher activity named in the manifest, asking no result.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return settle(300);
    }

    public Activity top() {
        // Null when no screen is open.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            // Fails the test with the actual top screen named.
            throw new AssertionError("top screen is " + top + ", not " + type.getSimpleName());
        }
        return (T) top;
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> c = services.get(type.getName());
        // Null when no service of that class is running.
        return c == null ? null : (T) c.get();
    }

    /** Starts a screen as Android would for an intent the test makes itself. */
    public AppDevice open(Intent intent) {
        start(intent, -1);
        return settle(200);
    }

    /** Clicks the view with this id name in the showing dialog, else in the top screen. */
    public AppDevice click(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + top());
        }
        view.performClick();
        return settle(200);
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // Dialogs are searched first, so a showing dialog's view wins over a same-id view on the
        // screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (showing(dialog) && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return top() == null ? null : top().findViewById(id);
    }

    /** A dialog shows while its screen is on top; one left by a closed screen is gone with it. */
    private boolean showing(Dialog dialog) {
        // A dialog without an owner activity counts as showing on any screen.
        return dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top());
    }

    public String text(String idName) {
        // Throws NullPointerException if no view has that id and ClassCastException if it is not a
        // TextView.
        return ((TextView) find(idName)).getText().toString();
    }

    public AppDevice back() {
        top().onBackPressed();
        return settle(200);
    }

    /**
     * Lets the app run for about this many milliseconds of its clock: runs the main looper, waits for
     * background threads, and serves every start, finish and result on the way.
     */
    public AppDevice settle(long millis) {
        // Steps 20 ms at a time up to and including millis, so settle(60) runs four steps (0, 20,
        // 40, 60) and settle(0) still runs one.
        for (long waited = 0; waited <= millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            serve();
            try {
                // A real short sleep gives background threads time to post their results to the
                // main looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    private void serve() {
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
        // Prints only the ad log entries new since the last serve.
        while (adsPrinted < ads.size()) {
            print("ad: " + ads.get(adsPrinted++).msg);
        }
        ShadowActivity.IntentForResult next;
        // Drains activity starts in order; a start made while creating a screen is queued and
        // picked up by this same loop.
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        // Stopped services are destroyed and dropped; a stop for a service not started here is
        // ignored.
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(service.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        // Iterates a copy of the keys because entries are removed inside the loop.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
        // Walks from the top down; finish restarts the screen below only when that one is not
        // finishing itself.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).controller.get().isFinishing()) {
                finish(i);
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        // No component, or a component in another package, counts as another app.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            external.add(intent);
            print("other app: " + intent);
            // A result request is answered at once with RESULT_OK and no data, and VPN permission
            // is then reported granted; this is how the VPN confirm dialog gets accepted.
            if (requestCode >= 0 && top() != null) {
                vpnPermission(true);
                shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
            }
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity below = top();
        if (below != null) {
            // The old top pauses before the new screen is created, as on a device.
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Screen(controller, intent, requestCode));
        opened.add(type.getSimpleName());
        // Runs the full launch sequence up to visible so views have windows and dialogs can
        // attach.
        controller.create().start().postCreate(null).resume().visible();
        // The screen below is stopped only if it did not finish while starting this one; a
        // finishing one is left to serve.
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
        print("== " + type.getSimpleName() + " ==");
        print(texts());
    }

    private void finish(int index) {
        Screen screen = stack.get(index);
        boolean wasTop = index == stack.size() - 1;
        stack.remove(index);
        // Only removing the top screen brings another back; a screen finished below the top is
        // just destroyed.
        if (wasTop) {
            screen.controller.pause();
            Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !below.controller.get().isFinishing()) {
                below.controller.restart();
                // The result is delivered between restart and resume, the order in which Android
                // calls onActivityResult before onResume.
                if (screen.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(screen.controller.get());
                    shadowOf(below.controller.get()).callOnActivityResult(screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                below.controller.resume();
                print("== back to " + below.controller.get().getClass().getSimpleName() + " ==");
                print(texts());
            }
        }
        // The removed screen is stopped and destroyed in either case.
        screen.controller.stop().destroy();
    }

    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            try {
                // A service is created once per class name; later starts reuse the same instance.
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(name, c);
            print("service started: " + name);
            // The binding the app asks for later reaches this instance.
            IBinder binder = c.get().onBind(new Intent(intent).setAction("de.blinkt.openvpn.START_SERVICE"));
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
            }
        }
        // An intent noted by bindService is a bind, not a start, so onStartCommand is skipped;
        // remove also clears the note.
        if (!BindNotes.binds.remove(intent)) {
            c.get().onStartCommand(intent, 0, ++startId);
        }
    }

    /** The visible texts of the top screen and of each showing dialog. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), sb);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (showing(dialog)) {
                sb.append("\n  [dialog]");
                collect(dialog.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; each text gets a " | " prefix, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // A view not yet laid out gets a 480 by 800 size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        // Measured exactly and laid out at that size before drawing, since an unlaid view would
        // draw nothing.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private void print(String line) {
        // With no out stream the line is dropped.
        if (out != null) {
            out.println(line);
        }
    }
}
