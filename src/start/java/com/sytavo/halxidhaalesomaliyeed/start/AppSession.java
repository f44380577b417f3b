/*
 * Drives the app by hand under Robolectric: run starts SplashActivity, then reads stdin one
 * command at a time. After each command, settle advances the main looper, turns every intent the
 * app started into a new screen or a printed line, and drops finished screens. The stack screens
 * is the shared state: its top is the screen every command acts on, and the loop ends when the
 * stack empties. owners ties each dialog to a screen, so dialog(), back and click act only on the
 * current screen's dialog. show prints the top screen's texts, its dialog and any new toast, and
 * can save a picture.
 */
package com.sytavo.halxidhaalesomaliyeed.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test (surefire skips the name): the host that {@link Launch} runs. It does what the device
 * would: attaches the manifest's providers, launches each activity that the app starts, and lets
 * the loopers run (3 s of clock a step). Started with -Dapp.network=off, the device has no network.
 * Commands, one a line:
 *   click ID|TEXT   click a view by id name or shown text (dialog first), or a toolbar menu item
 *   type TEXT       type into the search box          scroll   scroll the list to its end
 *   refresh         pull the list to refresh          back     press back
 *   network on|off  connect or cut the network        quit
 *   store FILE KEY VALUE   write a preference (e.g. store MY_FAVORITE favoritesList [...])
 *   start ACTIVITY [NAME]  start an activity of the app, as "am start" would, with NAME as "Name"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    /**
     * The top is the current screen; a screen is pushed when the app starts one of its own
     * activities and popped when it finishes.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Keyed by identity, so dialogs are compared as objects rather than by equals; entries are
     * never removed.
     */
    private final Map<Dialog, Activity> owners = new IdentityHashMap<>();
    /**
     * Compared by reference in show, so a toast is printed once even though the latest toast stays
     * readable on every later show.
     */
    private CharSequence lastToast;

    /**
     * Hook that turns on the PNG picture in show; it is off here, and a subclass may return true.
     */
    protected boolean drawable() {
        return false;
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        attachProviders(app);
        if ("off".equals(System.getProperty("app.network"))) {
            network(app, false);
        }
        // setup() takes the splash through create, start and resume, and idle() then runs whatever
        // it posted before the first print.
        screens.push(Robolectric.buildActivity(SplashActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        // The splash is printed as it first appears, and settle prints the top screen again after
        // 3 s of clock.
        show();
        settle(app);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!screens.isEmpty() && (line = in.readLine()) != null) {
            // At most two parts: "click button_copy" gives cmd ["click", "button_copy"], and
            // everything after the first blank stays in arg.
            String[] cmd = line.trim().split("\\s+", 2);
            String arg = cmd.length > 1 ? cmd[1] : "";
            Activity activity = screens.peek().get();
            switch (cmd[0]) {
                case "quit": return;
                case "back": back(activity); break;
                case "click": System.out.println(click(activity, arg) ? "clicked " + arg : "nothing to click: " + arg); break;
                case "type": type(activity, arg); break;
                case "scroll": scroll(activity); break;
                case "refresh": refresh(activity); break;
                case "network": network(app, arg.equals("on")); break;
                case "start": {
                    // As "am start" would: an activity of the app, with an optional "Name" extra.
                    String[] p = arg.split("\\s+", 2);
                    // For "start SecondActivity Jokes" the class is
                    // <package>.ui.activity.SecondActivity and "Name" is "Jokes"; the start goes
                    // through the top activity, so settle picks it up like any start the app
                    // makes.
                    Intent intent = new Intent().setClassName(app, app.getPackageName() + ".ui.activity." + p[0]);
                    activity.startActivity(p.length > 1 ? intent.putExtra("Name", p[1]) : intent);
                    break;
                }
                case "store": {
                    // Split into three so the value keeps its blanks: "store MY_FAVORITE
                    // favoritesList [a, b]" writes "[a, b]" under favoritesList in MY_FAVORITE.
                    String[] p = arg.split("\\s+", 3);
                    // commit() writes synchronously, so the value is there before settle runs the
                    // screens.
                    app.getSharedPreferences(p[0], Context.MODE_PRIVATE).edit().putString(p[1], p[2]).commit();
                    break;
                }
                case "": break;
                default: System.out.println("commands: click ID|TEXT | type TEXT | scroll | refresh | back | network on|off | store FILE KEY VALUE | start ACTIVITY [NAME] | quit");
            }
            // Every command, even an empty or unknown one, is followed by 3 s of clock.
            settle(app);
        }
    }

    /**
     * Creates each provider that the manifest lists, under its own authority, as the device does
     * when the app starts; a package without providers gives null, which is read as none.
     */
    private static void attachProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(info.name);
            Robolectric.setupContentProvider(type, info.authority);
        }
    }

    /** Runs the loopers and background tasks, starts what the app started, drops what finished. */
    private void settle(Application app) throws Exception {
        // Thirty rounds of 100 ms; the short real sleep gives background threads wall time to
        // finish and post their results to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            // Noted before new screens are pushed, so dialogs shown so far stay with the screen
            // that showed them.
            noteDialogs();
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName component = started.getComponent();
                // Implicit intents, such as ACTION_SEND shares or the chooser, have no component,
                // so they and the activities of other packages are printed rather than opened.
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
                    // The covered screen is paused and stopped, as on a device; the new screen
                    // gets the started intent, so its extras reach it.
                    screens.peek().pause().stop();
                    screens.push(Robolectric.buildActivity(type, started).setup());
                    noteDialogs();
                } else {
                    System.out.println("[started] " + started.getAction() + " " + describe(started));
                }
            }
            // Several finished screens in a row are all popped, and the one left on top is
            // restarted and resumed; if the stack empties, run ends after this settle.
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
            }
        }
        show();
    }

    private static String describe(Intent intent) {
        // A chooser wraps the real intent in EXTRA_INTENT, so a generic share prints "(share
        // sheet) package=null text=..." and a share to one app prints that app's package and the
        // text.
        Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (target != null) {
            return "(share sheet) " + describe(target);
        }
        return "package=" + intent.getPackage() + " text=" + intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    private void show() throws Exception {
        if (screens.isEmpty()) {
            System.out.println("== the app has finished");
            return;
        }
        Activity activity = screens.peek().get();
        // The activities here set their title on the support action bar, so that title is read
        // first; other activities fall back to the activity title.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + title);
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("   " + String.join(" | ", texts));
        Dialog dialog = dialog();
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   [dialog] " + String.join(" | ", dialogTexts));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("   [toast] " + toast);
            lastToast = toast;
        }
        if (drawable()) {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            if (dialog != null) {
                View dialogView = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                // The dialog is drawn centred over the screen on the same bitmap, so the picture
                // shows both.
                canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            // Written to the path in app.screen, or to target/screen.png, and overwritten by each
            // show.
            File out = new File(System.getProperty("app.screen", "target/screen.png")).getAbsoluteFile();
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   screen: " + out);
        }
    }

    /**
     * Depth-first; a view that is not VISIBLE hides its whole subtree, and line breaks become
     * blanks so that a riddle and its answer print on one line.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Each dialog belongs to the screen that was on top when it first showed. */
    private void noteDialogs() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (!screens.isEmpty()) {
                // putIfAbsent keeps the first owner, so a dialog still showing after a new screen
                // opens stays with the old screen.
                owners.putIfAbsent(shown, screens.peek().get());
            }
        }
    }

    /** The newest dialog of the screen on top that still shows, if any. */
    private Dialog dialog() {
        noteDialogs();
        Dialog latest = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && owners.get(shown) == screens.peek().get()) {
                latest = shown;
            }
        }
        return latest;
    }

    private void back(Activity activity) {
        Dialog dialog = dialog();
        // A showing dialog takes back first, as it would on a device.
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }

    private boolean click(Activity activity, String what) {
        Dialog dialog = dialog();
        // With a dialog up, only the dialog is searched, and toolbar items are tried only when no
        // dialog shows.
        View view = find(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), activity, what);
        if (view != null) {
            return view.performClick();
        }
        Toolbar toolbar = toolbar(activity);
        if (dialog == null && toolbar != null) {
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Menu titles match ignoring case; the result is whatever the activity's
                // onOptionsItemSelected returns.
                if (what.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    return activity.onOptionsItemSelected(item);
                }
            }
        }
        return false;
    }

    private static View find(View root, Activity activity, String what) {
        // getIdentifier gives 0 when the app has no id of that name. An id match wins over a text
        // match, and findViewById returns the first such view, so "click button_answer" in a list
        // hits the first bound row in the tree.
        int id = activity.getResources().getIdentifier(what, "id", activity.getPackageName());
        if (id != 0 && root.findViewById(id) != null && root.findViewById(id).isShown()) {
            return root.findViewById(id);
        }
        List<View> all = new ArrayList<>();
        all(root, all);
        for (View view : all) {
            // Text matches are trimmed and ignore case, and they take the first shown view in
            // depth-first order.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equalsIgnoreCase(what)) {
                // The click goes to the view that listens: the text itself or a parent.
                for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.hasOnClickListeners()) {
                        return v;
                    }
                }
                // With no listener anywhere above, the text view itself is returned and
                // performClick reports false.
                return view;
            }
        }
        return null;
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Toolbar toolbar(Activity activity) {
        List<View> all = new ArrayList<>();
        all(activity.getWindow().getDecorView(), all);
        for (View view : all) {
            if (view instanceof Toolbar) {
                return (Toolbar) view;
            }
        }
        return null;
    }

    private static void type(Activity activity, String text) {
        Toolbar toolbar = toolbar(activity);
        Menu menu = toolbar == null ? null : toolbar.getMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                // The search item is expanded first so its box is active; the query is set without
                // submitting, so only text-change handling runs.
                menu.getItem(i).expandActionView();
                ((SearchView) menu.getItem(i).getActionView()).setQuery(text, false);
                return;
            }
        }
        System.out.println("no search box here");
    }

    private static <T extends View> T first(Activity activity, Class<T> type) {
        List<View> all = new ArrayList<>();
        all(activity.getWindow().getDecorView(), all);
        for (View view : all) {
            if (type.isInstance(view) && view.isShown()) {
                return type.cast(view);
            }
        }
        return null;
    }

    private static void scroll(Activity activity) {
        RecyclerView list = first(activity, RecyclerView.class);
        if (list != null) {
            // RecyclerView stops at the end of its content, so 100000 px reaches the last row in
            // one call.
            list.scrollBy(0, 100000);
        }
    }

    /** A pull on the list: the refresh indicator shows and the screen's listener runs. */
    private static void refresh(Activity activity) throws Exception {
        SwipeRefreshLayout layout = first(activity, SwipeRefreshLayout.class);
        if (layout == null) {
            System.out.println("nothing to refresh here");
            return;
        }
        // setRefreshing only shows the indicator and does not call the listener, so the listener
        // is read from the private mListener field and called as a pull would call it.
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void network(Application app, boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network makes getActiveNetworkInfo return null, so App.isNetworkAvailable is
        // false; "on" gives a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
        System.out.println("network " + (on ? "on" : "off") + " (screens opened from now on see it)");
    }
}
