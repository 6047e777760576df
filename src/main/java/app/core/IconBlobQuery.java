/*
 * A database block run with a SqlDatabase that either reads the icon blob of one App row or
 * overwrites it, depending on kind.
 */
package app.core;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/** Reads (kind 2) or writes an app's cached icon in the App table. */
public final class IconBlobQuery implements Function1<SqlDatabase, Object> {
    public final int id;
    public final int kind;
    public final byte[] icon;

    public IconBlobQuery(int id, int kind) {
        this(id, kind, null);
    }

    public IconBlobQuery(int id, int kind, byte[] icon) {
        this.id = id;
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public Object invoke(SqlDatabase database) {
        // Every kind except 2 writes, so IconSaveBlock's kind 0 stores its bytes. An id with no
        // App row updates nothing.
        if (kind != 2) {
            database.database.execSQL("UPDATE App SET icon = ? WHERE id = ?", new Object[] {icon, id});
            return null;
        }
        try (Cursor cursor = database.query("SELECT icon FROM App WHERE id = ?", id)) {
            // Null when no row has the id. The try closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }
}
