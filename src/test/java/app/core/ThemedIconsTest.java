/*
 * Exercises two services looked up in the ServiceLocator root scope. ThemedIconProvider picks the
 * icon for a launcher item. The loader built by SupplierLambdas case 6 lists the icon-pack picker
 * entries. Suspending calls run under runBlocking on an empty context, so each test waits for its
 * result on the test thread. The first picker test installs a pack with Robolectric's package
 * manager shadow before loading.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemedIconsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Services are fetched from this graph by class and cast, so a wrong binding fails the test
     * with a ClassCastException.
     */
    private final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;

    /**
     * Calls loadIcon with a circle shape and false for its last flag. The own environment supplies
     * the item's own drawable, or null when it has none.
     */
    private Object themed(ClickEvent item, Environment own) throws Exception {
        ThemedIconProvider provider = (ThemedIconProvider) graph.get(ThemedIconProvider.class);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> provider.loadIcon(context, item, null, AvatarShape.CIRCLE, own, false, c));
    }

    @Test
    public void anAppGetsItsThemedIconOrItsOwnIconReshapedOrThePrimaryColour() throws Exception {
        ResourceItem item = new ResourceItem();
        item.resId = R.drawable.ic_ip_act_survey;
        // The fallbacks in order: a ResourceItem with a resId gets a BitmapIcon from that
        // resource. Without a resId, its own drawable is reshaped into a BitmapIcon. With neither,
        // it gets a FallbackIcon.
        assertTrue(themed(item, () -> null) instanceof BitmapIcon);
        ColorDrawable own = new ColorDrawable(Color.RED);
        assertTrue(themed(new ResourceItem(), () -> own) instanceof BitmapIcon);
        assertTrue(themed(new ResourceItem(), () -> null) instanceof FallbackIcon);
        // An AppItemInfo is refused with IllegalArgumentException even though it has its own
        // drawable.
        assertThrows(IllegalArgumentException.class, () -> themed(new AppItemInfo(), () -> own));
    }

    @Test
    public void pickerListsTheAnyconsStylesWithTheSavedOneAndThenTheInstalledIconPacks() throws Exception {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.example.pack";
        app.nonLocalizedLabel = "Pack";
        PackageInfo pack = new PackageInfo();
        pack.packageName = app.packageName;
        pack.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(pack);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.packageName;
        info.activityInfo.name = "com.example.pack.Icons";
        info.activityInfo.applicationInfo = app;
        // The same ResolveInfo is registered for both theme intent actions, yet the pack adds only
        // one entry: 10 here against 9 without it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("com.novalauncher.THEME"), info);

        // The second argument is the saved style as JSON. Here it selects Outline with FILL and
        // BOLD.
        IconPackLoader loader = (IconPackLoader) new SupplierLambdas(6).invoke(graph,
                "{\"style\":\"Outline\",\"fillType\":\"FILL\",\"thickness\":\"BOLD\"}");
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.load(c));
        // Ten entries: the nine built-in style entries, which the last test counts, plus the one
        // installed pack, last at index 9.
        assertEquals(10, items.size());
        assertEquals(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD),
                ((IconPackItem) items.get(0)).config);
        // The Outline entry at index 3 takes the saved fill and thickness, while the Material
        // entry at index 0 shows VIVID and BOLD.
        assertEquals(new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.BOLD),
                ((IconPackItem) items.get(3)).config);
        assertEquals("Pack", ((IconPackItem) items.get(9)).label.toString());
    }

    @Test
    public void anUnreadableSavedStyleLeavesEveryDefault() throws Exception {
        // "Gold" is not a known style, so none of the saved value is applied.
        IconPackLoader loader = (IconPackLoader) new SupplierLambdas(6).invoke(graph, "{\"style\":\"Gold\"}");
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.load(c));
        assertEquals(new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN),
                ((IconPackItem) items.get(3)).config);
        // Nine, because no pack is installed in this test.
        assertEquals(9, items.size());
    }
}
