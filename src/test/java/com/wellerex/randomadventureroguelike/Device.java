package com.wellerex.randomadventureroguelike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import timber.log.Timber;

/**
 * Plays a device's part for the program under Robolectric: it launches the manifest's launcher
 * activity, taps views by their text, types, presses back, lets time pass, follows the activities
 * that the app starts, hands their results back, and reads what the screen shows.
 */
public class Device {
    private static final Duration TICK = Duration.ofMillis(250);

    /**
     * One started activity, with the request code it was started for (-1 for none), the activity
     * that asked for it, and the results that wait for this one to come back to the front.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Activity caller;
        final List<Result> results = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller, int requestCode, Activity caller) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private record Result(int requestCode, int resultCode, Intent data) {
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final List<Runnable> background = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> shownMeanwhile = new LinkedHashSet<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<View, Activity> owners = new IdentityHashMap<>();
    /** Each started intent and the activity that started it. */
    private final Map<Intent, Activity> callers = new IdentityHashMap<>();
    private int toastsRead;
    /** A permission that the app asks for and the user has not answered yet: the system's question. */
    private Screen asking;
    private int askingCode;
    private String[] askedPermissions;
    /** Simulated time let pass after each action, as a person reads the screen. */
    public int settleTicks = 20;

    public Device() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                callers.put(intent, owner(who));
                return null;
            }
        });
        if (Boolean.getBoolean("play.log")) {
            ShadowLog.stream = System.err;
            Timber.plant(new Timber.DebugTree());
        }
    }

    /** The app's data folder, known before the application starts (for saves kept across runs). */
    public static File dataDir() {
        return RuntimeEnvironment.getTempDirectory()
                .createIfNotExists(R.class.getPackage().getName() + "-dataDir").toFile();
    }

    public Device launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            intent.setComponent(new ComponentName(app,
                    app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name));
        }
        start(intent, -1);
        settle();
        return this;
    }

    /**
     * Launches the app and starts a new game through the menu as a person does (notice, name,
     * Randomize, the given profession, the prophet's rumour), up to the first island.
     */
    public static Device newGame(String profession) {
        Device device = new Device().launch();
        if (device.find("OK!") != null) {
            device.tap("OK!");
        }
        device.tap("New game");
        if (device.find("Name your hero") == null) {
            device.tap("OK");
        }
        return device.type("Hero").tap("OK").tap("Randomize").tap("OK").tap(profession).tap("OK");
    }

    public Activity activity() {
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        return (T) activity();
    }

    /**
     * Taps the view of the top window whose text is the given one (else the first that contains
     * it); a tappable view comes before a plain text. "text#n" taps the n-th view that reads the
     * text, when no view reads "text#n" itself.
     */
    public Device tap(String text) {
        if (askedPermissions != null && (text.equalsIgnoreCase("Allow") || text.equalsIgnoreCase("Don't allow"))) {
            answerPermissions(text.equalsIgnoreCase("Allow"));
            settle();
            return this;
        }
        View view = find(text);
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(text);
        if (view == null && nth.matches()) {
            view = nth(nth.group(1), Integer.parseInt(nth.group(2)));
        }
        // A choice in a drop-down list that reads the text exactly comes before a view that only
        // contains it.
        if (view != null && (label(view).equals(text.trim().toLowerCase(Locale.ROOT)) || !pickInSpinner(text))) {
            click(view);
        } else if (view == null && !pickInSpinner(text)) {
            throw new AssertionError("Nothing on screen reads \"" + text + "\":\n" + screen());
        }
        settle();
        return this;
    }

    public Device hold(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("Nothing on screen reads \"" + text + "\":\n" + screen());
        }
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        settle();
        return this;
    }

    /** Types into the first shown text field of the top window; "text#n" types text into the n-th. */
    public Device type(String text) {
        Matcher nth = Pattern.compile("(.*)#(\\d+)").matcher(text);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        text = nth.matches() ? nth.group(1) : text;
        for (View view : shown(top())) {
            if (view instanceof EditText && --n == 0) {
                view.requestFocus();
                ((EditText) view).setText(text);
                settle();
                return this;
            }
        }
        throw new AssertionError("No text field on screen:\n" + screen());
    }

    public Device back() {
        View top = top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        return this;
    }

    /** Turns the phone: the top activity is made anew from its saved state, as Android does. */
    public Device rotate() {
        Configuration config = activity().getResources().getConfiguration();
        RuntimeEnvironment.setQualifiers(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "+port" : "+land");
        screens.peek().controller.configurationChange();
        settle();
        return this;
    }

    /** Lets the given seconds pass. */
    public Device waitFor(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(TICK);
            runNow();
        }
        settle();
        return this;
    }

    /** Runs what is due now, then lets a few seconds pass, noting what shows meanwhile. */
    public void settle() {
        shownMeanwhile.clear();
        for (int tick = 0; ; tick++) {
            runNow();
            if (activity() == null) {
                return;
            }
            for (View root : windows()) {
                for (View view : shown(root)) {
                    String line = describe(view);
                    if (line != null) {
                        shownMeanwhile.add(line);
                    }
                }
            }
            if (tick >= settleTicks) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(TICK);
        }
    }

    private void runNow() {
        boolean busy = true;
        while (busy) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            while (!background.isEmpty()) {
                background.remove(0).run();
                busy = true;
            }
            busy |= followActivities();
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        while (activity() != null
                && (started = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
            start(started.intent, started.requestCode);
            changed = true;
        }
        for (Screen screen : new ArrayList<>(screens)) {
            if (screen.controller.get().isFinishing()) {
                finish(screen);
                changed = true;
            }
        }
        return changed;
    }

    private void start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        Activity caller = callers.remove(intent);
        if (caller == null) {
            caller = activity();
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            asking = screenOf(caller);
            asking.controller.pause();
            askingCode = requestCode;
            askedPermissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            return;
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add("opened outside the app: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (!screens.isEmpty()) {
            screens.peek().controller.pause();
        }
        screens.push(new Screen(Robolectric.buildActivity(type, copy(intent)), requestCode, caller));
        screens.peek().controller.setup();
    }

    private Screen screenOf(Activity activity) {
        for (Screen screen : screens) {
            if (screen.controller.get() == activity) {
                return screen;
            }
        }
        return null;
    }

    /** The intent as the receiving side gets it: written to a Parcel and read back. */
    private static Intent copy(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The user's answer to the system's permission question, handed to the activity that asked. */
    private void answerPermissions(boolean allow) {
        int[] results = new int[askedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(askedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        String[] permissions = askedPermissions;
        askedPermissions = null;
        Activity activity = asking.controller.get();
        activity.onRequestPermissionsResult(askingCode, permissions, results);
        // The window gets the focus back from the system's question and is laid out again.
        activity.getWindow().getDecorView().requestLayout();
        asking.controller.resume();
    }

    /**
     * Closes a finished activity. Its result waits for the activity that asked for it, which gets
     * it (with any others waiting) when it comes back to the front.
     */
    private void finish(Screen screen) {
        boolean top = screen == screens.peek();
        screens.remove(screen);
        Screen asker = screenOf(screen.caller);
        if (top) {
            screen.controller.pause();
        }
        if (screen.requestCode >= 0 && asker != null) {
            ShadowActivity shadow = shadowOf(screen.controller.get());
            asker.results.add(new Result(screen.requestCode, shadow.getResultCode(), copy(shadow.getResultIntent())));
        }
        if (top && !screens.isEmpty()) {
            Screen front = screens.peek();
            for (Result result : front.results) {
                shadowOf(front.controller.get()).callOnActivityResult(result.requestCode, result.resultCode, result.data);
            }
            front.results.clear();
            front.controller.resume();
        }
        screen.controller.stop().destroy();
    }

    /** The window that takes the touches: the top activity's last dialog, else its own window. */
    private View top() {
        List<View> windows = windows();
        return windows.isEmpty() ? activity().getWindow().getDecorView() : windows.get(0);
    }

    private View find(String text) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        List<View> views = shown(top());
        for (boolean exact : new boolean[]{true, false}) {
            View first = null;
            for (View view : views) {
                String own = label(view);
                if (own != null && view.isEnabled() && (exact ? own.equals(wanted) : own.contains(wanted))) {
                    // A button beats a plain text that reads the same (a title).
                    if (view.isClickable()) {
                        return view;
                    }
                    first = first == null ? view : first;
                }
            }
            if (first != null) {
                return first;
            }
        }
        return null;
    }

    /** The n-th shown view (from 1) of the top window whose text is the given one, or null. */
    private View nth(String text, int n) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        for (View view : shown(top())) {
            if (view.isEnabled() && wanted.equals(label(view)) && --n == 0) {
                return view;
            }
        }
        return null;
    }

    private static String label(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return text == null || text.length() == 0 ? null : text.toString().trim().toLowerCase(Locale.ROOT);
    }

    private static void click(View view) {
        View target = view;
        while (target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (target.isClickable()) {
                break;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent;
        }
        if (!target.isClickable()) {
            throw new AssertionError("\"" + label(view) + "\" can't be tapped");
        }
        target.performClick();
    }

    private boolean pickInSpinner(String text) {
        for (View view : shown(top())) {
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                for (int i = 0; i < spinner.getCount(); i++) {
                    if (String.valueOf(spinner.getItemAtPosition(i)).equalsIgnoreCase(text.trim())) {
                        spinner.setSelection(i);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The windows that show, topmost first: the top activity's dialogs, then its own window, and
     * those of the activity below while the top one floats as a dialog.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        owners.clear();
        try {
            Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) field.get(WindowManagerGlobal.getInstance()));
            for (Screen screen : screens) {
                Activity activity = screen.controller.get();
                View decor = activity.getWindow().getDecorView();
                for (int i = views.size() - 1; i >= 0; i--) {
                    View view = views.get(i);
                    if (view != decor && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE
                            && owner(view.getContext()) == activity) {
                        result.add(view);
                        owners.put(view, activity);
                    }
                }
                result.add(decor);
                owners.put(decor, activity);
                if (!activity.getWindow().isFloating()) {
                    break;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return result;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static List<View> shown(View root) {
        List<View> result = new ArrayList<>();
        Deque<View> todo = new ArrayDeque<>();
        todo.push(root);
        while (!todo.isEmpty()) {
            View view = todo.pop();
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            result.add(view);
            if (view instanceof ViewGroup && !(view instanceof Spinner)) {
                ViewGroup group = (ViewGroup) view;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    todo.push(group.getChildAt(i));
                }
            }
        }
        return result;
    }

    private static String describe(View view) {
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder line = new StringBuilder("choice:");
            for (int i = 0; i < spinner.getCount(); i++) {
                line.append(i == spinner.getSelectedItemPosition() ? " [*" : " [")
                        .append(spinner.getItemAtPosition(i)).append(']');
            }
            return line.toString();
        }
        if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            return bar.isIndeterminate() ? null : "bar " + bar.getProgress() + "/" + bar.getMax();
        }
        if (!(view instanceof TextView)) {
            return null;
        }
        String text = ((TextView) view).getText().toString().trim();
        if (view instanceof EditText) {
            return "edit: [" + text + "]";
        }
        if (text.isEmpty()) {
            return null;
        }
        if (view instanceof CompoundButton) {
            return (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
        }
        return view.isClickable() && view.isEnabled() ? "[" + text + "]"
                : view.isClickable() ? "(" + text + ")" : text;
    }

    /** What the screen shows now: the activity, its texts, dialogs, messages and toasts. */
    public String screen() {
        return screen(true);
    }

    private String screen(boolean read) {
        StringBuilder out = new StringBuilder();
        Activity activity = activity();
        if (activity == null) {
            return "(the app has closed)\n";
        }
        Set<String> now = new LinkedHashSet<>();
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            Activity owner = owners.get(windows.get(w));
            out.append(windows.get(w) == owner.getWindow().getDecorView()
                    ? "== " + owner.getClass().getSimpleName() + "\n" : "-- dialog\n");
            for (View view : shown(windows.get(w))) {
                String line = describe(view);
                if (line != null) {
                    now.add(line);
                    out.append(line).append('\n');
                }
            }
        }
        for (String line : shownMeanwhile) {
            if (!now.contains(line)) {
                out.append("(shown meanwhile) ").append(line).append('\n');
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsRead; i < toasts.size(); i++) {
            out.append("toast: ").append(toastText(toasts.get(i))).append('\n');
        }
        if (askedPermissions != null) {
            out.append("-- permission\nAllow the app to use ").append(String.join(", ", askedPermissions))
                    .append("?\n[Allow]\n[Don't allow]\n");
        }
        for (String line : outside) {
            out.append(line).append('\n');
        }
        if (read) {
            toastsRead = toasts.size();
            outside.clear();
        }
        return out.toString();
    }

    private static CharSequence toastText(Toast toast) {
        try {
            Field field = Toast.class.getDeclaredField("mText");
            field.setAccessible(true);
            return (CharSequence) field.get(toast);
        } catch (ReflectiveOperationException e) {
            return ShadowToast.getTextOfLatestToast();
        }
    }

    /** True when the screen, a text shown since the last action or an unread toast contains the given one. */
    public boolean shows(String text) {
        String wanted = text.toLowerCase(Locale.ROOT);
        return screen(false).toLowerCase(Locale.ROOT).contains(wanted);
    }

    /** Saves a picture of the top window. */
    public void picture(File file) throws IOException {
        View root = top();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Copies one folder's files over another's. */
    public static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
