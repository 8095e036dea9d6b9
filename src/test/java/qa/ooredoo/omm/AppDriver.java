package qa.ooredoo.omm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/**
 * Drives the program as a person would under Robolectric: starts the manifest's launcher activity,
 * follows each activity the program starts, finds views by the text they show, types and clicks, and
 * lets the main looper run while replies from the backend stand-in arrive on background threads.
 */
public final class AppDriver {
    private Activity current;

    {
        // Each test is a new start of the app, whose process begins with the app-wide flags off; one test's flow
        // leaves them set (the recipient edit sets enabledFlag), and the sub-wallet screens branch on them.
        app.util.CommonUtils.INSTANCE.setEnabledFlag(false);
        app.util.CommonUtils.INSTANCE.setSliderReset(false);
        app.util.PromoConstants.currentScreen = ""; // the step an earlier test's flow last showed
    }

    /** Starts the launcher activity from the manifest (the Application is created first). */
    public Activity start(Class<? extends Activity> launcher) {
        return show(Robolectric.buildActivity(launcher, new Intent(Intent.ACTION_MAIN)).setup());
    }

    public Activity current() {
        return current;
    }

    /** Runs the main looper, in steps of the given milliseconds of device time, until the condition holds. */
    public boolean waitUntil(BooleanSupplier condition, long deviceMillisPerStep, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(deviceMillisPerStep));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the program to start another activity, then starts it as Android would and returns it. */
    public Activity follow(int seconds) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null, 100, seconds);
        if (next[0] == null) {
            throw new AssertionError("no activity was started; screen shows:\n" + screen());
        }
        return open(next[0]);
    }

    private final java.util.ArrayDeque<Object[]> callers = new java.util.ArrayDeque<>();

    /** Waits for the current activity to start another for a result (a picker), and opens it as Android would. */
    public Activity followForResult(int seconds) {
        Activity caller = current;
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivityForResult()) != null, 100, seconds);
        if (next[0] == null) {
            throw new AssertionError("no activity was started for a result; screen shows:\n" + screen());
        }
        callers.push(new Object[]{caller, next[0].intent});
        return open(next[0].intent);
    }

    /** Hands the result the current (finished) picker set back to the activity that started it, which shows again. */
    public Activity returnResult() {
        Object[] top = callers.pop();
        ShadowActivity done = shadowOf(current);
        current = (Activity) top[0];
        shadowOf(current).receiveResult((Intent) top[1], done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** Starts the activity of an intent the program sent, as Android would, and returns it. */
    public Activity open(Intent next) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return show(Robolectric.buildActivity(cls, next).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity is not in the program: " + next, e);
        }
    }

    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** The user leaves the current screen for another app (one that it opened, e.g. the SMS app) and comes back. */
    public Activity leaveAndReturn() {
        controllers.get(current).pause().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The user turns the device: Android makes the current screen again, from its saved state. */
    public Activity turn() {
        return show(controllers.get(current).recreate());
    }

    private Activity show(ActivityController<? extends Activity> controller) {
        current = controller.get();
        controllers.put(current, controller);
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The texts the current screen shows, one visible view a line, indented by depth. */
    public String screen() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append('\n');
        dump(current.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    /** The view and every view under it, parents first. */
    public static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.addAll(views(group.getChildAt(i)));
        }
        return all;
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String kind = view instanceof EditText ? "input" : view instanceof CompoundButton ? "toggle"
                        : view.isClickable() ? "button" : "text";
                out.append("  ".repeat(depth)).append('[').append(kind).append("] ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /**
     * The visible view showing exactly this text (or hint), or null; on the screen, else on the dialogs it shows,
     * the latest first (a progress dialog shown after a sheet does not hide the sheet's texts).
     */
    public TextView findText(String text) {
        TextView found = find(current.getWindow().getDecorView(), text);
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; found == null && i >= 0; i--) {
            android.app.Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                found = find(dialog.getWindow().getDecorView(), text);
            }
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            if (text.contentEquals(t.getText()) || (t.getHint() != null && text.contentEquals(t.getHint()))) {
                return t;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id drawn last (on top, as a step added over another), waiting for it a few seconds; or null. */
    private View top(int id) {
        View[] found = new View[1];
        waitUntil(() -> {
            topIn(current.getWindow().getDecorView(), id, found);
            return found[0] != null;
        }, 100, 5);
        return found[0];
    }

    private static void topIn(View view, int id, View[] found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found[0] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                topIn(group.getChildAt(i), id, found);
            }
        }
    }

    public void click(int id) {
        View view = top(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + screen());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a view of the current screen shows. */
    public String textOf(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    public void type(int id, String text) {
        EditText input = (EditText) top(id);
        if (input == null) {
            throw new AssertionError("no input " + id + " on " + screen());
        }
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into an input as a person does: it takes the focus first (the amount screens convert from the focused field). */
    public void enter(int id, String text) {
        waitUntil(() -> current.findViewById(id) != null, 100, 10);
        current.findViewById(id).requestFocus();
        type(id, text);
    }

    /** The step (fragment) the current activity shows in the given container, or null. */
    @SuppressWarnings("unchecked")
    public <T> T step(int container) {
        return (T) ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Picks an answer from the list sheet a tapped field opens. The lists arrive from the backend one after
     * another: a tap before its list has come opens no sheet, so the field is tapped until the answer shows.
     */
    public void pick(TextView field, String answer) {
        if (!waitUntil(() -> {
            if (findText(answer) != null) return true;
            field.performClick();
            return false;
        }, 1000, 15)) {
            throw new AssertionError("no " + answer + " on\n" + screen());
        }
        tap(answer);
    }

    /** Taps the row of a list that shows the text, as a finger would (the lists take touches, not clicks). */
    public void tapRow(String text) {
        if (!waitUntil(() -> findText(text) != null, 100, 15)) {
            throw new AssertionError("no row " + text + " on\n" + screen());
        }
        View row = findText(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> false, 100, 1);
    }

    /** Taps the visible text as a person would: the nearest clickable view that holds it. */
    public void tap(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** [chooser] opens the file chooser on [screen]; its gallery choice is tapped and the phone's gallery gives a small picture. */
    public void pickAPictureFromTheGallery(Activity screen, View chooser) throws java.io.IOException {
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        android.content.ComponentName gallery = new android.content.ComponentName("device.gallery", "device.gallery.Pick");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        java.io.File picture = new java.io.File(screen.getCacheDir(), "id.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        chooser.performClick();
        String choice = screen.getString(R.string.file_choose_gallery);
        if (!waitUntil(() -> findText(choice) != null, 100, 5)) throw new AssertionError(screen());
        tap(choice);
        Intent[] pick = new Intent[1];
        ShadowActivity shadow = shadowOf(screen);
        if (!waitUntil(() -> { ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult(); pick[0] = started == null ? null : started.intent; return pick[0] != null; }, 100, 10)) {
            throw new AssertionError(screen());
        }
        shadow.receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }
}
