/*
 * Builds the theme editor in code as one scrolling column: an optional wallpaper picture from a
 * newly created theme, a header, and a radio row for each icon pack. Choosing a pack stores its
 * config in iconPack. For an Anycons style with at least one option field, it also opens a sheet
 * whose rows each set one option through IconPackActionHandler, while showOptions and drawPreview
 * keep the ticks and the preview in step with the config. Icon packs and the new theme are loaded
 * with runBlocking on the calling thread.
 */
package dralalio.launcher.theming.editor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ContextHolder;
import app.core.DialogBuilder;
import app.core.DotsConfigHolder;
import app.core.DrawArgs;
import app.core.HapticFeedbackImpl;
import app.core.IconKey;
import app.core.IconPackActionHandler;
import app.core.IconPackItem;
import app.core.IconPackLoader;
import app.core.IconPackSettings;
import app.core.Injector;
import app.core.ScopeHolder;
import app.core.ServiceLocator;
import app.core.ThemeItem;
import app.core.ThemeProvider;
import app.core.ThemedIconDrawRequest;
import app.core.ThemeStore;
import app.core.TripleFunction;
import app.core.WallpaperRepository;
import app.core.WallpaperSource;
import app.core.WallpaperSourcesKt;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ThemeSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The theme editor screen, which the themes screens open (the first commit holds none of its own code). Its icons
 * part lists the icon packs IconPackLoader gives; an Anycons style with options opens its style editor sheet,
 * whose rows IconPackActionHandler answers.
 */
public final class ThemeEditorActivity extends AppCompatActivity {
    /** The Anycons styles' options in the order of IconPackActionHandler's variants. */
    public static final List<Class<?>> OPTIONS = Arrays.asList(AnyconsConfig.Material.Shade.class,
            AnyconsConfig.Material.Thickness.class, AnyconsConfig.Outline.FillType.class, AnyconsConfig.Outline.Thickness.class,
            AnyconsConfig.OutlineChroma.ColorPalette.class, AnyconsConfig.OutlineChroma.Thickness.class,
            AnyconsConfig.Dots.Shape.class, AnyconsConfig.Dots.ColorPalette.class);
    /**
     * Passed to each sheet's ScopeHolder and cancelled in onDestroy, so work started in it ends
     * with the screen.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
    /** The theme's icon pack; the style editor replaces its config with each changed copy. */
    public final IconPackSettings iconPack = new IconPackSettings();
    /** The Dots style drawn in the theme's palette. */
    public final IconPackSettings themedIcons = new IconPackSettings();
    /**
     * The pack rows, each tagged with its IconPackItem, so choose can tick the chosen one.
     */
    public final List<View> packRows = new ArrayList<>();
    /**
     * The sheet's option rows, each tagged with its enum constant; they are rebuilt every time a
     * sheet is bound.
     */
    public final List<View> optionRows = new ArrayList<>();
    /**
     * Set by bind; drawPreview reads it, so drawPreview may run only after a sheet has been bound.
     */
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView root = new ScrollView(this);
        root.addView(list);
        setContentView(root);
        WallpaperSource source = getIntent().getParcelableExtra("arg_wallpaper_source");
        String wallpaperId = getIntent().getStringExtra("arg_wallpaper_id");
        // Only a first creation starts a theme, so a recreated activity with saved state does not
        // create the same theme again; with neither extra there is nothing to start from.
        if (savedInstanceState == null && (source != null || wallpaperId != null)) {
            startTheme(list, source, wallpaperId);
        }
        TextView title = (TextView) getLayoutInflater().inflate(R.layout.dialog_sheet_message, list, false);
        title.setText(R.string.theme_editor_icons);
        list.addView(title);
        IconPackLoader loader = (IconPackLoader) graph.get(IconPackLoader.class);
        try {
            // runBlocking holds this thread until the loader returns its list of packs.
            for (Object pack : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> loader.load(c))) {
                IconPackItem item = (IconPackItem) pack;
                // Anycons styles are labelled by their config's class name, other packs by their
                // own label.
                View row = tile(list, item.config instanceof AnyconsConfig ? item.config.getClass().getSimpleName() : item.label, item);
                row.setOnClickListener(v -> choose(item));
                packRows.add(row);
            }
        } catch (InterruptedException e) {
            // Sets the interrupt flag again after the interrupted wait; the list keeps whatever
            // rows had already been added.
            Thread.currentThread().interrupt();
        }
    }

    /** A wallpaper the collection hands on starts a new theme with it; its picture, when it has one, shows on top. */
    private void startTheme(LinearLayout list, WallpaperSource source, String wallpaperId) {
        // The ThemeProvider bound in the graph is cast to ThemeStore, which createTheme and
        // getContext need.
        ThemeStore store = (ThemeStore) graph.get(ThemeProvider.class);
        try {
            ThemeItem theme = (ThemeItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> WallpaperSourcesKt.createTheme(store, source, wallpaperId, c));
            // The picture is looked up by theme name under files/wallpapers; a missing file simply
            // shows no picture.
            File picture = new File(store.getContext().getFilesDir(), "wallpapers/" + theme.name);
            if (picture.isFile()) {
                byte[] bytes = FilesKt.readBytes(picture);
                ImageView wallpaper = new ImageView(this);
                wallpaper.setScaleType(ImageView.ScaleType.CENTER_CROP);
                wallpaper.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                wallpaper.setContentDescription(theme.name);
                // The picture spans the full width and a third of the screen height, so a 2400 px
                // tall screen gives 800 px.
                list.addView(wallpaper, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 3);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // A picture that can't be read starts no theme.
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a radio tile with the text to parent and tags it, so callers can tell from the tag what
     * a row stands for.
     */
    private View tile(ViewGroup parent, CharSequence text, Object tag) {
        View row = getLayoutInflater().inflate(R.layout.dialog_sheet_tile_radio_button, parent, false);
        ((TextView) row.findViewById(R.id.header_text_view)).setText(text);
        row.setTag(tag);
        parent.addView(row);
        return row;
    }

    /** The theme takes the pack; an Anycons style with options opens their sheet. */
    public void choose(IconPackItem item) {
        // The pack's config becomes the edited one before the option lookups and the sheet read
        // it.
        iconPack.config = item.config;
        // Tags are compared by reference, so only the row built for this very item is ticked.
        for (View row : packRows) {
            ((CompoundButton) row.findViewById(R.id.compound_button)).setChecked(row.getTag() == item);
        }
        // A pack that is not Anycons, or an Anycons style with no public field of an OPTIONS type,
        // opens no sheet.
        if (!(item.config instanceof AnyconsConfig) || OPTIONS.stream().allMatch(type -> valueOf(type) == null)) {
            return;
        }
        DialogBuilder sheet = new DialogBuilder(this);
        sheet.dispatcher = new HapticFeedbackImpl();
        sheet.title = item.config.getClass().getSimpleName();
        sheet.expanded = true;
        // bind runs once the sheet's layout is inflated, and receives the content view; the holder
        // argument is not used.
        sheet.setLayout(R.layout.icon_style_editor, (TripleFunction) (holder, content, c) -> bind(sheet, (View) content));
        sheet.show();
    }

    private Object bind(DialogBuilder sheet, View content) {
        preview = content.findViewById(R.id.icon_style_preview);
        LinearLayout options = content.findViewById(R.id.icon_style_options);
        ScopeHolder editor = new ScopeHolder(scope, this::showOptions, this::drawPreview);
        // Rows from an earlier sheet are dropped, so showOptions touches only this sheet's rows.
        optionRows.clear();
        // The graph has no ThemeSource: the theme's palette is the one its wallpapers are shown with.
        ThemeStore store = (ThemeStore) graph.get(ThemeProvider.class);
        // The lambda reads the current theme's palette on every getTheme call, not once here.
        ThemeSource palette = () -> WallpaperSourcesKt.currentTheme(new WallpaperRepository(store, store)).getColorPalette();
        for (int variant = 0; variant < OPTIONS.size(); variant++) {
            // A kind of option that the style has no field for gets no rows; a config with only
            // the two Material field types gets rows for variants 0 and 1 only.
            if (valueOf(OPTIONS.get(variant)) == null) {
                continue;
            }
            for (Object option : OPTIONS.get(variant).getEnumConstants()) {
                // The first six OPTIONS entries edit iconPack through the sheet and a
                // ContextHolder. The last two, the Dots kinds, also pass themedIcons and the
                // palette through a DotsConfigHolder.
                IconPackActionHandler handler = variant < 6
                        ? new IconPackActionHandler(option, iconPack, sheet, new ContextHolder(this), variant)
                        : new IconPackActionHandler(option, iconPack, themedIcons, new DotsConfigHolder(palette), variant);
                // Turns a constant name into a label: DARK_BLUE becomes DARK BLUE, and then Dark
                // blue.
                String name = ((Enum<?>) option).name().replace('_', ' ');
                View row = tile(options, name.charAt(0) + name.substring(1).toLowerCase(), option);
                row.setOnClickListener(v -> handler.invoke(editor, v, true));
                optionRows.add(row);
            }
        }
        // Sets the ticks and the preview once, for the config as it stands when the sheet opens.
        showOptions();
        drawPreview();
        return null;
    }

    /** The edited style's option of that kind; null when the style has none. */
    private Object valueOf(Class<?> type) {
        // getFields lists public fields only, inherited ones included; the first field whose
        // declared type is exactly type wins, and a subtype does not match.
        for (Field field : iconPack.config.getClass().getFields()) {
            if (field.getType() == type) {
                try {
                    return field.get(iconPack.config);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * A row is ticked when its tagged constant is the value the config holds for that constant's
     * class; all other rows are unticked.
     */
    private void showOptions() {
        for (View row : optionRows) {
            ((CompoundButton) row.findViewById(R.id.compound_button)).setChecked(row.getTag() == valueOf(row.getTag().getClass()));
        }
    }

    private void drawPreview() {
        // The icon is drawn at the preview's layout height, so a 96 px tall preview gets a 96 px
        // icon.
        int size = preview.getLayoutParams().height;
        // The cast holds because a sheet opens only for an AnyconsConfig; the launcher's own icon
        // is drawn in the edited style.
        preview.setImageDrawable(new ThemedIconDrawRequest((AnyconsConfig) iconPack.config, null, null).render(
                R.drawable.ic_ip_app_dralalio_launcher, new DrawArgs(0), size, new IconKey(null, R.drawable.ic_ip_app_dralalio_launcher)));
    }

    @Override
    protected void onDestroy() {
        // The scope is cancelled before super.onDestroy, so no coroutine in it outlives the
        // activity.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
