/*
 * Part of the host that stands in for the device: launches activities as the system would,
 * drives the main looper (and its clock) while the app's background work runs on real threads,
 * follows every activity the app starts, and answers what the screen shows. It holds no app
 * logic.
 */
package host;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Device {

    private final List<ActivityController<? extends Activity>> tasks = new ArrayList<>();
    private Runnable beforeLeaving = () -> { };
    private Bitmap frame;
    private ActivityController<? extends Activity> covered;
    private long stopCoveredAt;
    private final List<Intent> opened = new ArrayList<>();

    /** The intents the app started for other apps (a browser, a store), oldest first. */
    public List<Intent> opened() {
        return opened;
    }

    /** Runs each time the screen is about to change to another activity. */
    public void setBeforeLeaving(Runnable beforeLeaving) {
        this.beforeLeaving = beforeLeaving;
    }

    /** Starts the activity the intent names, as the system does. */
    public Activity launch(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                closeAll();
            } else if (!tasks.isEmpty()) {
                // As on a device, the screen left behind is stopped only once the new one shows.
                covered = tasks.get(tasks.size() - 1).pause();
                stopCoveredAt = SystemClock.uptimeMillis() + 500;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            tasks.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes every activity the device holds, newest first, as when the app's task is removed. */
    public void closeAll() {
        covered = null;
        while (!tasks.isEmpty()) {
            finish(tasks.remove(tasks.size() - 1));
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launchApp() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        return launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
    }

    public Activity current() {
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1).get();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; background threads
     * run meanwhile. Activities the app starts are launched, and finished ones closed.
     */
    public void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!step() || !condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not reach the expected state; it shows " + screen());
            }
            pause(10);
        }
    }

    /** Runs until nothing has happened on the main looper for a while. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() - quietSince < 1200 && System.currentTimeMillis() < end) {
            long before = SystemClock.uptimeMillis();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            boolean busy = !looper.isIdle();
            step();
            if (busy || !looper.isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            if (SystemClock.uptimeMillis() == before) {
                pause(20);
            }
        }
    }

    /**
     * One turn: run what is due, move the clock 100 ms, draw a frame (scrolling views move on
     * while drawn), follow started and finished activities.
     */
    private boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(java.time.Duration.ofMillis(100));
        if (covered != null && SystemClock.uptimeMillis() >= stopCoveredAt) {
            covered.stop();
            covered = null;
        }
        Activity current = current();
        if (current == null) {
            return true;
        }
        View root = current.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
        Intent started = shadowOf(current).getNextStartedActivity();
        if (started != null && started.getComponent() != null
                && started.getComponent().getPackageName().equals(current.getPackageName())) {
            beforeLeaving.run();
            launch(started);
            return false;
        }
        if (started != null) {
            opened.add(started);
        }
        if (current.isFinishing() && tasks.size() > 0) {
            beforeLeaving.run();
            finish(tasks.remove(tasks.size() - 1));
            if (!tasks.isEmpty()) {
                ActivityController<? extends Activity> back = tasks.get(tasks.size() - 1);
                if (back == covered) {
                    covered = null;
                    back.resume();
                } else {
                    back.restart().resume();
                }
            }
            return false;
        }
        return true;
    }

    private static void finish(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException alreadyDone) {
            // the activity was already past those states
        }
    }

    /** Hands a push message to the app's messaging service, as the device's push service does. */
    public void deliverPush(Map<String, String> data) {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(event, 0);
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        event.setClassName(app.getPackageName(), service.serviceInfo.name).putExtras(extras);
        try {
            Class<? extends Service> type = Class.forName(service.serviceInfo.name).asSubclass(Service.class);
            Robolectric.buildService(type, event).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void back() {
        current().onBackPressed();
    }

    /** The visible view showing the text, or with the id name; null if none. A dialog comes first. */
    public View find(String textOrId) {
        for (View root : roots()) {
            View found = find(root, textOrId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The current activity's window and the windows shown over it (dialogs, drop-downs), topmost
     * first.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() == null) {
            return roots;
        }
        View own = current().getWindow().getDecorView();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            roots.add(window);
            if (window == own) {
                return roots;
            }
        }
        roots.add(own);
        return roots;
    }

    private View find(View view, String textOrId) {
        if (!shown(view)) {
            return null;
        }
        if (textOrId.equals(idName(view))
                || view instanceof TextView && textOrId.equals(text((TextView) view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), textOrId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view around it. */
    public void tap(String textOrId) {
        View view = find(textOrId);
        if (view == null) {
            throw new AssertionError("nothing on screen shows " + textOrId + "; it shows " + screen());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = parent;
        }
        view.performClick();
    }

    /** "activity", then "id: text" for every visible text. */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        Activity current = current();
        if (current == null) {
            return lines;
        }
        lines.add(current.getClass().getSimpleName());
        for (View root : roots()) {
            collect(root, lines);
        }
        return lines;
    }

    /** Every text the view shows, without ids. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(text((TextView) view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private void collect(View view, List<String> lines) {
        if (!shown(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = idName(view);
            lines.add((id == null ? "" : id + ": ") + text((TextView) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    /** Visible and inside the window (a pager's other pages and scrolled-off rows are not). */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    private static String text(TextView view) {
        return view.getText().toString().replace('\n', ' ').trim();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return null;
        }
    }

    /** Draws the current screen, at the window's size, into a PNG. */
    public void savePng(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
