/*
 * Test helpers that make an app of a given label exist twice over: as a package in Robolectric's
 * PackageManager, and as a launcher activity in the shadowed LauncherApps. install does both. list
 * redoes only the LauncherApps half, and it needs the package that install registered.
 */
package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserHandle;
import java.lang.reflect.Constructor;
import org.robolectric.RuntimeEnvironment;

/** Installs apps in Robolectric's PackageManager and lists their launcher activity with LauncherApps. */
public final class InstalledApps {
    private InstalledApps() {
    }

    public static String install(String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both methods derive the package from the label in the same way, so "Camera" becomes
        // "com.example.camera" with activity "com.example.camera.Main". The two must stay in step
        // for list to find what install made.
        String pkg = "com.example." + label.toLowerCase();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.activities = new ActivityInfo[] {activity};
        shadowOf(context.getPackageManager()).installPackage(info);
        // The package must be installed before this call, because list reads its ApplicationInfo
        // back from the PackageManager.
        list(label);
        return pkg;
    }

    /** Lists the activity with LauncherApps again, as after LauncherApps' lists were reset. */
    public static void list(String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = "com.example." + label.toLowerCase();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        // This lookup throws NameNotFoundException for a label that was never installed.
        activity.applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
        UserHandle user = Process.myUserHandle();
        // LauncherActivityInfo has no public constructor, so it is built by reflection from the
        // hidden LauncherActivityInfoInternal class, with no incremental-state info. The hidden
        // class has to exist on the platform that Robolectric loads.
        Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object inner = internal.getConstructor(ActivityInfo.class, Class.forName("android.content.pm.IncrementalStatesInfo"), UserHandle.class)
                .newInstance(activity, null, user);
        Constructor<LauncherActivityInfo> make = LauncherActivityInfo.class.getDeclaredConstructor(Context.class, internal);
        make.setAccessible(true);
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, make.newInstance(context, inner));
    }
}
