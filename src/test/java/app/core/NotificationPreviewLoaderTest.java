/*
 * Runs NotificationPreviewLoader as a coroutine on the main dispatcher, with a settings activity
 * and a ProfileHost from the theme store's graph, and checks the views it fills. The loader needs
 * the launcher's own row in the App table. The first test inserts one with a small PNG icon and a
 * label before launching; the second leaves the table empty. StandIns.await waits for the job to
 * end before any view is read.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.StandIns;
import dralalio.launcher.settings.SettingsActivity;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPreviewLoaderTest {
    /**
     * Built and set up so that the views created below have a real activity context and theme.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    /**
     * The same host supplies the database and itemKey used by storeLauncher, and it reaches the
     * loader through the BadgeHolder.
     */
    private final ProfileHost host = ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(ProfileHost.class));
    private final ImageView avatar = new ImageView(activity);
    private final FrameLayout container = new FrameLayout(activity);
    private final TextView title = new TextView(activity);
    private final AppCompatTextView sendNow = new AppCompatTextView(activity);
    private final View divider = new View(activity);

    /**
     * Each call builds a new loader with its own dialog and launches it. The loader itself is the
     * coroutine body, hence the cast to Function2.
     */
    private Job preview() {
        FrameLayout root = new FrameLayout(activity);
        DialogHolder dialog = new DialogHolder(activity, root, null, new Dialog(activity));
        NotificationPreviewLoader loader = new NotificationPreviewLoader(new BadgeHolder(null, host), avatar, container,
                dialog, title, sendNow, divider);
        // The failure ends the job; the handler keeps it from the main thread's uncaught handler.
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
                (context, error) -> Unit.INSTANCE)), CoroutineStart.DEFAULT, (Function2) loader);
    }

    /** The launcher's row as the App table stores it. */
    private void storeLauncher(String label) {
        // A 4x4 bitmap compressed to PNG at quality 100 gives the icon bytes for the row; the
        // avatar later shows them as a BitmapDrawable.
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Inserts id 1 with the launcher's package and class names, the host's user id, the icon
        // bytes, and the label as both label and normalized label. version_code is 1 and every
        // other column is 0.
        host.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO App (id, package_name, class_name, user, "
                + "flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, "
                + "normalized_label, categories, store_cat, usage, rank) VALUES (1, ?, ?, ?, 0, ?, 0, 1, 0, 0, 0, ?, ?, 0, 0, 0, 0)",
                new Object[] {"dralalio.launcher", "dralalio.launcher.ui.HomeActivity", host.itemKey.id, png.toByteArray(), label, label});
    }

    @Test
    public void thePreviewShowsTheLaunchersStoredIconAndLabelThenTheSendButton() throws Exception {
        // The container starts transparent and the button and divider start gone, so the asserts
        // show that the loader changed them.
        container.setAlpha(0f);
        sendNow.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        storeLauncher("Launcher");

        Job job = preview();
        // Views are read only after the job completes, since the loader fills them from the
        // coroutine.
        StandIns.await(job::isCompleted);
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(1f, container.getAlpha(), 0f);
        assertEquals("Launcher · now", title.getText().toString());
        assertEquals(View.VISIBLE, sendNow.getVisibility());
        assertEquals(View.VISIBLE, divider.getVisibility());
        assertEquals("Sam · See you soon!", sendNow.getText().toString());
        // NotifyTask case 2 kept what it read, so the next preview takes it without reading again.
        assertSame(host.avatar, AvatarLoader.load(host));
    }

    @Test
    public void withNoStoredRowForTheLauncherThePreviewFails() throws Exception {
        // With no row inserted, the lookup gives null. The job ends cancelled with the "Required
        // value was null." failure, which the handler set in preview swallows.
        Job job = preview();
        StandIns.await(job::isCompleted);
        assertTrue(job.isCancelled());
        assertEquals("Required value was null.", job.getCancellationException().getCause().getMessage());
    }
}
