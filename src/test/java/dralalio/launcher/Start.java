/*
 * Runs the whole launcher from system properties and reports what ends up on screen. It first
 * fills in the backend's wallpapers, WorkManager, intent extras, installed apps and the reported
 * wallpaper colors, then calls launch. It replays each step against the current activity, or
 * against a showing dialog, and calls settle after each one. It tracks activities through the
 * static controller and a stack of the ones that started others. At the end it prints the view
 * tree and draws the root view into a PNG.
 */
package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperColors;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher under Robolectric, as the README says: the application, then HomeActivity or the activity
 * named by -Dactivity (with -Dextras "key=value;count:int=3;flag:bool=true"), then the steps of -Dsteps
 * ("click:some_id;click:text=OK;longclick:some_id;type:some_field=hello;pick:some/file.png;back"), following each activity that a step starts; then it
 * prints the screen's view tree and writes its picture to -Dscreenshot (target/screen.png). -Dapps="Camera,Maps"
 * installs apps of those labels first; -Dwallpapers="Aurora,Dunes" has the backend stand-in's collection list them;
 * -Dwallpaper="#2E7D32,#FFB300" sets the wallpaper colors the system reports.
 * An activity that a step finishes goes back to the one it was started from; "Chess:game" installs a game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The controller of the activity that steps act on. launch replaces it, and it is restored
     * from the stack when a started activity finishes.
     */
    private static ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        for (String wallpaper : System.getProperty("wallpapers", "").split(",")) {
            // Names are keyed in lower case and keep their display form, so "Aurora" is stored
            // under "aurora".
            if (!wallpaper.isEmpty()) StandIns.backend().wallpapers.put(wallpaper.toLowerCase(), wallpaper);
        }
        // Called even without wallpapers, so the backend runs and "launcher.hosts" points at it
        // before the app starts.
        StandIns.backend();
        StandIns.workManager(RuntimeEnvironment.getApplication());
        String name = System.getProperty("activity", "dralalio.launcher.ui.HomeActivity");
        Intent intent = new Intent().setClassName("dralalio.launcher", name);
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.isEmpty()) continue;
            // Each extra is split at its first '='. An extra without '=' makes substring throw
            // StringIndexOutOfBoundsException.
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            // Strips the type suffix: 4 characters for ":int" and 5 for ":long" or ":bool". So
            // "count:int=3" puts Integer 3 under "count". An extra without a suffix stays a
            // String.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        for (String app : System.getProperty("apps", "").split(",")) {
            if (app.isEmpty()) continue;
            // "Chess:game" installs the label "Chess" as com.example.chess, then marks its stored
            // ApplicationInfo as CATEGORY_GAME.
            String pkg = InstalledApps.install(app.replace(":game", ""));
            if (app.endsWith(":game")) {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                        .applicationInfo.category = android.content.pm.ApplicationInfo.CATEGORY_GAME;
            }
        }
        // The wallpaper's colors as the system reports them (-Dwallpaper="#2E7D32,#FFB300"); Robolectric reports none.
        String[] wallpaper = System.getProperty("wallpaper", "").split(",");
        // Splitting an empty property gives [""], so only the first entry needs checking. The
        // first color is required, the next two are optional, and any further colors are ignored.
        if (!wallpaper[0].isEmpty()) {
            ReportedWallpaperColors.colors = new WallpaperColors(Color.valueOf(Color.parseColor(wallpaper[0])),
                    wallpaper.length > 1 ? Color.valueOf(Color.parseColor(wallpaper[1])) : null,
                    wallpaper.length > 2 ? Color.valueOf(Color.parseColor(wallpaper[2])) : null);
        }
        Activity activity = launch(intent);
        // The last intent that a step started in another package, kept so a later pick: step can
        // return its result.
        Intent outside = null;
        // Controllers of activities that started an in-app activity, most recent on top.
        java.util.Deque<ActivityController<? extends Activity>> started = new java.util.ArrayDeque<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // The text after the first ':'. For "back", which has no colon, this is the whole step
            // and is not used.
            String target = step.substring(step.indexOf(':') + 1);
            if (step.equals("back")) {
                // Back closes a showing dialog first, as on a phone.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else activity.onBackPressed();
            } else if (step.startsWith("pick:")) {
                // The picker that a step started outside the launcher hands back that file of the host, as the app's
                // file provider serves it.
                File file = new File(activity.getFilesDir(), new File(target).getName());
                java.nio.file.Files.copy(java.nio.file.Paths.get(target), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                shadowOf(activity).receiveResult(outside, Activity.RESULT_OK,
                        new Intent().setData(androidx.core.content.FileProvider.getUriForFile(activity, "dralalio.launcher.files", file)));
            } else if (step.startsWith("type:")) {
                // "type:field=hello" splits at the first '=' into the id "field" and the text
                // "hello".
                EditText field = (EditText) find(root(activity), target.substring(0, target.indexOf('=')));
                field.setText(target.substring(target.indexOf('=') + 1));
            } else {
                // find throws when nothing matches, so an unknown target stops the run.
                View view = find(root(activity), target);
                if (view.getParent() instanceof android.widget.AdapterView) {
                    // A dialog's list entry is clicked through its list.
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    // Goes through the list's item-click handling, which a click on the row view
                    // alone would not reach. The step then settles and moves on to the next one.
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    settle();
                    continue;
                }
                // A sheet's text sits inside the row that takes the click.
                while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (step.startsWith("longclick:")) view.performLongClick();
                else if (!view.performClick()) view.callOnClick();
            }
            settle();
            // An activity recreated by a step (a night mode change) is followed too.
            activity = current.get();
            // Robolectric hands each started intent out only once, so every start is handled by
            // exactly one step.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                started.push(current);
                activity = launch(next);
            } else if (next != null) {
                outside = next;
                System.out.println("started outside the launcher: " + next);
            } else if (activity.isFinishing() && !started.isEmpty()) {
                current = started.pop();
                activity = current.get();
            }
        }
        View root = root(activity);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        print(root, "");
        String file = System.getProperty("screenshot", "target/screen.png");
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A window over the wallpaper (the home screen) gets a dark one: Robolectric draws no wallpaper, and the
        // home screen's light text is meant for one.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
            canvas.drawColor(Color.DKGRAY);
        }
        // Robolectric runs no drawable animations: a toggled radio button shows its end state, not its first frame.
        root.jumpDrawablesToCurrentState();
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException, InterruptedException {
        // Only the class name from the intent is used. It must load from the test classpath and
        // extend Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup();
        Activity activity = current.get();
        settle();
        return activity;
    }

    /**
     * A screen that loads off the main thread or animates in shows what it came to: the clock runs until nothing is
     * due or scheduled for a second (50 s of its time at most).
     */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        for (int quiet = 0, step = 0; quiet < 20 && step < 200; step++) {
            Thread.sleep(50);
            quiet = main.isIdle() && main.getNextScheduledTaskTime().isZero() ? quiet + 1 : 0;
            main.idleFor(Duration.ofMillis(250));
        }
    }

    /** The showing dialog's window, else the activity's. */
    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it is used only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** A view by its id name, or by its text as "text=...". */
    private static View find(View view, String target) {
        // Depth-first, parents before children, first match wins. "text=OK" needs the whole text
        // to equal "OK", and any other target is compared with the view's id entry name.
        if (target.startsWith("text=") ? view instanceof TextView
                && target.substring(5).contentEquals(((TextView) view).getText()) : target.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        // Only the call made on the top view throws. Nested calls return null so the search goes
        // on with the next sibling.
        if (view == view.getRootView()) throw new IllegalArgumentException("no view " + target + " on the screen");
        return null;
    }

    private static String idName(View view) {
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
        // that have no resource entry, so such views have no name.
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Prints one line per view, indented two spaces per level, for example: TextView #title
     * "Hello" GONE.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) line.append(" #").append(id);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
