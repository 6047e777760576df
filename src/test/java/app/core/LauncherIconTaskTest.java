/*
 * Covers the jobs LauncherIconTask runs, chosen by its last constructor argument, and the
 * FileIconContinuation that writes icons to files. The first test runs HomeActivity end to end
 * with native graphics. It confirms that a row's icon is sized to the configured icon size and
 * clipped to the stored shape. The other tests build each task directly and check what it returns:
 * null for a missing launcher activity, a conflict message, or a failure handed to a TaskInfo. The
 * last test checks how files are copied and saved.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LauncherIconTaskTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeListRowsShowTheAppsOwnIconsThemedAndReshapedToTheChosenShape() throws Exception {
        // The root scope is the same graph HomeActivity reads from, so the shape stored in its
        // SharedPreferences before the activity starts is the one the list uses.
        Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
        ((SharedPreferences) graph.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.ICON_SHAPE", AvatarShape.CIRCLE.id).commit();
        InstalledApps.install("Camera");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets the queued loading work post the rows before the list is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.home_list);
        // The list is measured and laid out by hand so that it creates its child rows before the
        // first one is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Camera", row.getText().toString());
        // The relative start drawable is where the row holds its icon.
        Bitmap icon = ((BitmapDrawable) row.getCompoundDrawablesRelative()[0]).getBitmap();
        // The bitmap width must equal the configured icon size, which shows the icon was redrawn
        // at that size rather than used as loaded.
        int size = ((DisplayMetricsProvider) graph.get(DisplayMetricsProvider.class)).getIconSize();
        assertEquals(size, icon.getWidth());
        // Outside the circle is clipped away; its middle is the app's own icon.
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        assertNotEquals(0, Color.alpha(icon.getPixel(size / 2, size / 2)));
    }

    @Test
    public void anAppWithoutALauncherActivityHasNoIcon() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        LauncherHolder launcher = new LauncherHolder(new LauncherService(context.getSystemService(LauncherApps.class)));
        ComponentHolder missing = new ComponentHolder(new ComponentKey(new ComponentName("com.example.gone", "com.example.gone.Main"), Process.myUserHandle()));
        // With 0 as the last argument the task looks the component up. That package is not
        // installed, so get returns null.
        assertNull(new LauncherIconTask(launcher, missing, new DensityIconProvider(null, null, null, 480), 0).get());
    }

    @Test
    public void conflictingValuesNameBothAndTheField() {
        // With 2 as the last argument, the task builds the error text from the two values and the
        // field's name.
        assertEquals("Attempting to assign conflicting values 'a' and 'b' to field 'f'",
                new LauncherIconTask("a", "b", new FieldDescriptor(new FieldInfo("f")), 2).get());
    }

    @Test
    public void aServerFailureIsHandedToItsTaskInAKotlinxScope() throws Exception {
        List<Exception> seen = new ArrayList<>();
        ServerConnectionException failure = new ServerConnectionException();
        // runBlocking waits for the block, so seen is filled before the asserts run. With 3 as the
        // last argument the task hands the failure to the TaskInfo callback, and the block returns
        // OperationType.DONE.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                CoroutineLauncher.onTaskScope((scope, c) -> new LauncherIconTask(scope, (TaskInfo) seen::add, failure, 3).get()));
        assertSame(OperationType.DONE, result);
        assertEquals(List.of(failure), seen);
    }

    @Test
    public void fileIconContinuationCopiesTheTempFileAndSavesADrawableOnlyOverAnExistingFileWhenTold() throws Exception {
        File dir = Files.createTempDirectory("icons").toFile();
        File temp = new File(dir, "download.tmp");
        Files.write(temp.toPath(), new byte[] {1, 2, 3});
        File target = new File(dir, "icon.png");
        Object copied = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, CoroutineLauncher.onTaskScope(
                new FileIconContinuation(new FileSource(new TempFileHandle(temp.toPath())), false, target, null, 0)));
        assertSame(target, ((CallResult) copied).value);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(target.toPath()));
        assertFalse(temp.exists());

        ColorDrawable red = new ColorDrawable(Color.RED);
        red.setBounds(0, 0, 4, 4);
        File png = new File(dir, "saved.png");
        // invoke is called directly with a GlobalScope-based scope. Writing the red drawable to a
        // path that does not exist yet produces a decodable image file.
        new FileIconContinuation(new DrawableSource(png), false, red, null, 1).invoke(TaskScopes.of(GlobalScope.INSTANCE), null);
        assertNotNull(BitmapFactory.decodeFile(png.getPath()));
        // The same call aimed at the existing copied file leaves its bytes unchanged, so with
        // these arguments an existing file is not overwritten.
        new FileIconContinuation(new DrawableSource(target), false, red, null, 1).invoke(TaskScopes.of(GlobalScope.INSTANCE), null);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(target.toPath()));
    }
}
