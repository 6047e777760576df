/*
 * Robolectric tests of HomeActivity's app list. Installed apps show sorted under letter sections,
 * a tap launches one, a long click opens its details, and a tap on a removed app shows a toast. An
 * app that leaves the launcher's list is flagged, then flagged differently, then dropped as older
 * change times are applied. Apps come from InstalledApps, shown forces a layout to read the rows,
 * and sync runs the appsChanged coroutine to the end so the stored entries are current before they
 * are checked.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.content.pm.LauncherActivityInfo;
import app.core.ActivityLoader;
import dralalio.launcher.InstalledApps;
import app.core.AppEntry;
import app.core.AppKey;
import app.core.SectionItem;
import app.core.AppsChangedOwner;
import android.content.pm.PackageInfo;
import app.core.AppsChangedResult;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityAppsTest {

    /**
     * Forces measure and layout in a 1000×2000 box so the RecyclerView binds its visible rows,
     * then returns their labels in order. It has package access, so other tests in this package
     * can use it.
     */
    static List<String> shown(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.home_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static int fields(View view) {
        // Counts the EditTexts that are shown, recursing through every ViewGroup, so a hidden
        // field adds nothing.
        int count = view instanceof EditText && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += fields(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void homeListFadesInShowsTheInstalledAppsATapStartsOneAndALongClickOpensItsDetails() throws Exception {
        String camera = InstalledApps.install("Camera");
        InstalledApps.install("Browser");
        InstalledApps.install("Files");
        InstalledApps.install("\u00c9clair");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, the fade-in animation must report that it finished.
        assertTrue(home.recyclerHost.animationFinished);
        // The search is left out: no field that does nothing shows above the list.
        assertEquals(0, fields(home.getWindow().getDecorView()));

        // An accented label sorts with its letter and goes under that letter's section; an emoji is a section whole.
        assertEquals(List.of("Browser", "Camera", "\u00c9clair", "Files"), shown(home));
        // The accented Éclair sorts between Camera and Files and lands in section E, not in a
        // section of its own.
        assertEquals(List.of("B", "C", "E", "F"), ((List<SectionItem>) home.scrollbar.sections).stream().map(s -> s.section.label).collect(Collectors.toList()));
        // sections is static and takes entries directly. A label starting with an emoji gets the
        // whole emoji, both UTF-16 chars, as its section label.
        assertEquals("\ud83d\ude00", HomeActivity.sections(List.of(new AppEntry("p", "p.Main", 0, "\ud83d\ude00 Fun", 0, 0))).get(0).section.label);
        RecyclerView list = home.findViewById(R.id.home_list);
        // After sorting, index 1 is Camera.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(camera, started.getComponent().getPackageName());

        list.getChildAt(1).performLongClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(camera, details.getData().getSchemeSpecificPart());

        // An app removed while its row still shows: the tap tells so instead of ending the launcher.
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).deletePackage(camera);
        list.getChildAt(1).performClick();
        assertEquals(home.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());
    }

    /**
     * One day in milliseconds, used to back-date the times passed to apply.
     */
    private static final long DAY = 86_400_000L;

    private static void sync(HomeActivity home) throws InterruptedException {
        // Blocks the test until appsChanged.sync returns, and the raw Continuation cast lets Java
        // call the suspend function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> home.appsChanged.sync((Continuation) c));
    }

    @Test
    public void aMissingAppIsDisabledThenHiddenAfterThreeDaysThenRemovedAfterFourteen() throws Exception {
        InstalledApps.install("Camera");
        InstalledApps.install("Browser");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Map<AppKey, LauncherActivityInfo> infos = new HashMap<>();
        for (LauncherActivityInfo info : new ActivityLoader(home).loadActivities()) {
            // Keys are built from the component plus the user id that appItems derives from the
            // info's user.
            infos.put(new AppKey(info.getComponentName(), home.appItems.userId(info.getUser())), info);
        }
        AppKey camera = infos.keySet().stream().filter(k -> k.getComponentName().getPackageName().endsWith("camera")).findFirst().get();
        Set<AppKey> none = Set.of();

        // Resetting the launcher-apps shadow and listing only Browser makes Camera absent on the
        // next sync.
        ShadowLauncherApps.reset();
        InstalledApps.list("Browser");
        sync(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Browser"), shown(home));
        // Camera is still stored but only Browser shows, and Camera's bits within 0x300 are 0x100.
        assertEquals(0x100, flags(home));
        // Back again (re-enabled, its profile or storage back), unchanged since the last sync: it counts as changed.
        LauncherActivityInfo info = infos.get(camera);
        AppEntry back = new AppEntry(camera.getComponentName().getPackageName(), camera.getComponentName().getClassName(),
                camera.getUserSerial(), info.getLabel().toString(), 0x100, 0);
        PackageInfo pkg = home.getPackageManager().getPackageInfo(back.packageName, 0);
        // For an entry carrying flag 0x100, hasActivityChanged returns true even with the same
        // info and package.
        assertTrue(AppsChangedOwner.hasActivityChanged(info, back, pkg, info.getUser(), List.of(back), Long.MAX_VALUE, false));

        // Camera is passed in the result's third set with a time four days back, and sync then
        // leaves its bits at 0x200.
        home.appItems.apply(new AppsChangedResult(none, none, Set.of(camera), none, true), infos, System.currentTimeMillis() - 4 * DAY);
        sync(home);
        assertEquals(0x200, flags(home));

        // Camera is passed in the fourth set with a time fifteen days back, and its entry is
        // removed, leaving one stored entry.
        home.appItems.apply(new AppsChangedResult(none, none, none, Set.of(camera), true), infos, System.currentTimeMillis() - 15 * DAY);
        sync(home);
        assertEquals(1, home.appItems.fetch().length);
    }

    private static int flags(HomeActivity home) {
        // Masks with 0x300 so only those two bits are compared, and throws if no Camera entry
        // remains.
        return home.appItems.readAll().stream().filter(e -> e.label.equals("Camera")).findFirst().get().flags & 0x300;
    }
}
