/*
 * Checks how ViewRevealCoroutine.loadIcon picks an app icon. Each case inserts an App row with a
 * chosen icon blob into the shared database and builds a Holder whose source ResourceItem carries
 * that id and a drawable resource. It then runs loadIcon under runBlocking and takes the bitmap
 * from the returned ClickEvent. A stored PNG is decoded as it is, while an empty blob makes the
 * loader draw the resource instead. stored() reads the row back afterwards to show whether that
 * drawing was written to the database, which depends on the fresh flag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewRevealCoroutineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The database comes from the root scope of the ServiceLocator, so rows inserted through db
     * are the rows the IconRepository later reads through DatabaseHelper.
     */
    private final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
    private final Database database = (Database) graph.get(Database.class);
    private final SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
    private final IconRepository icons = new IconRepository(new DatabaseHelper(context, database, null),
            (ThemedIconProvider) graph.get(ThemedIconProvider.class));

    private Holder app(int id, byte[] icon) {
        // Only id, class_name and icon vary per call; every other column gets a fixed value, and
        // class_name is "Main" plus the id, so rows for different ids also differ in class name.
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, "
                + "added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) "
                + "VALUES (?, 'com.example.app', ?, 0, 0, ?, 0, 1, 0, 0, 0, 'App', 'app', 0, 0, 0, 0)", new Object[] {id, "Main" + id, icon});
        ResourceItem item = new ResourceItem();
        item.id = id;
        // This resource is what the loader draws when the row holds no usable icon bytes.
        item.resId = R.drawable.ic_ip_act_survey;
        Holder holder = new Holder(0, null);
        holder.source = item;
        return holder;
    }

    private Bitmap load(Holder holder, boolean fresh) throws Exception {
        // runBlocking drives the suspend call on the test thread, so the result is complete when
        // it returns; the cast expects loadIcon to yield a ClickEvent.
        return ((ClickEvent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ViewRevealCoroutine().loadIcon(scope, fresh, icons, holder, c))).bitmap;
    }

    private byte[] stored(int id) {
        try (Cursor cursor = db.query("SELECT icon FROM App WHERE id = ?", new Object[] {id})) {
            // The row is always present here, because app() inserted it before any load.
            cursor.moveToFirst();
            return cursor.getBlob(0);
        }
    }

    @Test
    public void aCachedIconIsReadFromTheDatabase() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 3 picture; getting width 3 back proves the stored bytes were decoded rather than
        // the resource drawn.
        Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals(3, load(app(7, png.toByteArray()), false).getWidth());
    }

    @Test
    public void withoutACachedIconItIsDrawnAndSavedButAFreshDrawIsNotSaved() throws Exception {
        Bitmap drawn = load(app(8, new byte[0]), false);
        // A width above 3 tells the drawn resource apart from the tiny test picture, and the
        // decodable blob that follows proves the drawing was written back.
        assertTrue(drawn.getWidth() > 3);
        assertNotNull(BitmapFactory.decodeByteArray(stored(8), 0, stored(8).length));

        // With fresh set, the icon is still drawn, but the row keeps its empty blob, so its length
        // stays 0.
        assertTrue(load(app(9, new byte[0]), true).getWidth() > 3);
        assertEquals(0, stored(9).length);
    }
}
