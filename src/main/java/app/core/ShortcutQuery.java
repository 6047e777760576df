/*
 * A database callback, typed as Kotlin's one-argument function, that reads every stored shortcut
 * of one package for one user. It returns them as ShortcutData in the order the query yields.
 */
package app.core;

import android.content.ContentValues;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** Mode 4: the stored shortcuts of a package for one user. */
public final class ShortcutQuery implements Function1<Object, Object> {
    public final int mode;
    public final long userSerial;
    public final String packageName;

    public ShortcutQuery(int mode, long userSerial, String packageName) {
        this.mode = mode;
        this.userSerial = userSerial;
        this.packageName = packageName;
    }

    @Override
    public Object invoke(Object database) {
        ArrayList result = new ArrayList();
        for (ContentValues row : ((SqlDatabase) database).rows(
                "SELECT package_name, shortcut_id, flags, time_stamp, user, label FROM Shortcut WHERE user = ? AND package_name = ?",
                userSerial, packageName)) {
            // The id column is not selected, so the results carry no row id. flags, time_stamp and
            // user are unboxed, so each row must hold non-null values in them.
            result.add(new ShortcutData(row.getAsString("package_name"), row.getAsString("shortcut_id"),
                    row.getAsInteger("flags"), row.getAsLong("time_stamp"), row.getAsLong("user"), row.getAsString("label")));
        }
        return result;
    }
}
