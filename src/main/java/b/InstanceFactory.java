/*
 * Builds one object per call, with the kind fixed at construction choosing which type. Types that
 * need a Context or a Database get them from the scope, which must be an Injector.
 */
package b;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.*;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.Dispatchers;

/**
 * The definition lambda of the app module's plain definitions (ChangeEvent case 7): kind picks the
 * type it builds. Not app.core.InstanceFactory, the container's factory of a definition.
 */
public final class InstanceFactory implements Continuation {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        Injector injector = (Injector) scope;
        switch (kind) {
            // Kinds 13, 14, 17 and 20 need nothing from the graph and return a new object on each
            // call.
            case 13: return new ItemDao();
            case 14: return new Cache();
            case 15: return new SettingsSnapshot((Database) injector.get(Database.class));
            // Each call builds another database, so sharing one instance needs a factory that
            // keeps its first result.
            case 16: return new DatabaseProvider((Context) injector.get(Context.class)).buildDatabase();
            case 17: return new Storage();
            case 18: return PreferenceManager.getDefaultSharedPreferences((Context) injector.get(Context.class));
            case 19: return ((Context) injector.get(Context.class)).getPackageManager();
            case 20: return new MediaCache();
            // Any kind other than 13 to 20 yields the Dispatchers object itself.
            default: return Dispatchers.INSTANCE;
        }
    }
}
