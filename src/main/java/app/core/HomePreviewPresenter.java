/*
 * Builds a home-screen preview inside a given root view and keeps it in step with the current
 * preview configuration. The constructor inflates the preview layout with the inflater that
 * matches currentMode and connects a PreviewAdapter to the scroll view and list. It then builds
 * the first preview holder through updatePreview and starts a background load in the scope. Last,
 * it pushes tags, the colour scheme, the hide-labels preference and the lock state into the
 * adapter. Later calls to updatePreview keep the current holder while the cached mode matches the
 * configured mode and swap in a new one otherwise; previewHolder and cachedPreview carry that
 * state between calls.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dralalio.launcher.R;
import dralalio.launcher.preview.PreviewScrollbarView;
import dralalio.launcher.text.TextConfig;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class HomePreviewPresenter {
    public final LayoutMode currentMode;
    public final ViewGroup rootView;
    public final Tagger tagGenerator;
    public final TagSource tagSource;
    public final WorkScope scope;
    public final SharedPreferences preferences;
    public final PreviewSettings previewSettings;
    public final PreviewConfigProvider menuPositionProvider;
    public final WidgetHost themeProvider;
    public final TextSettings textConfig;
    public final LinearLayout previewList;
    public final PreviewScrollbarView scrollbarView;
    public ContextThemeWrapper themedContext;
    public PaletteBlock paletteConfig;
    public final PreviewAdapter previewAdapter;
    public PreviewViewHolder previewHolder;
    public PreviewState cachedPreview;

    public HomePreviewPresenter(
            PaletteBlock paletteConfig,
            Inflaters inflaters,
            LayoutMode currentMode,
            ViewGroup rootView,
            TaskScope scope,
            SharedPreferences sharedPreferences,
            PreviewSettings previewSettings,
            Tagger tagGenerator,
            PreviewConfigProvider menuPositionProvider,
            WidgetHost themeProvider,
            TagSource tagSource,
            TextSettings textConfig
    ) {
        this.currentMode = currentMode;
        this.rootView = rootView;
        this.scope = scope;
        this.preferences = sharedPreferences;
        this.previewSettings = previewSettings;
        this.tagGenerator = tagGenerator;
        this.tagSource = tagSource;
        this.menuPositionProvider = menuPositionProvider;
        this.themeProvider = themeProvider;
        this.textConfig = textConfig;

        this.paletteConfig = paletteConfig;
        ContextThemeWrapper themedContext = AttrResolver.createThemedContext(
                rootView.getContext(), this.paletteConfig.palette.colors, currentMode
        );
        this.themedContext = themedContext;

        // Calling getClass on inflaters throws a NullPointerException at once if it is null,
        // before any inflation starts.
        inflaters.getClass();
        LayoutInflater layoutInflater;
        // Mode ordinal 0 selects the default inflater and 1 the alternate one; any other ordinal
        // throws NoWhenBranchMatchedException.
        switch (currentMode.ordinal()) {
            case 0:
                layoutInflater = inflaters.defaultInflater;
                break;
            case 1:
                layoutInflater = inflaters.altInflater;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        LayoutInflater inflater = layoutInflater;
        // With attachToRoot true, the inflated layout becomes a child of rootView, so the
        // findViewById calls below search inside it.
        inflater.inflate(R.layout.home_screen_preview, rootView, true);

        View findViewById = rootView.findViewById(R.id.scroll_view);
        PreviewScrollbarView scrollbarView = (PreviewScrollbarView) findViewById;
        this.scrollbarView = scrollbarView;

        View findViewById2 = rootView.findViewById(R.id.hsi_preview_list);
        LinearLayout previewList = (LinearLayout) findViewById2;
        this.previewList = previewList;

        this.previewAdapter = new PreviewAdapter(inflaters, scrollbarView, previewList, inflater);

        // This must run after previewList is assigned, because updatePreview adds the holder's
        // view to that list.
        updatePreview();

        // Starts the preview load block in the presenter's scope, handing it this presenter.
        ContextSwitcher.launch(this.scope, null, 0, new PreviewLoadBlock(this, null, 15), 3);

        previewAdapter.setData(((TagStore) tagSource).getTags());

        PreviewSource fontConfig = ((TextConfig) textConfig).fontConfig;
        // Uses the same font config and flag 1 that updatePreview uses, so the holder and the list
        // items get matching colours.
        ColorScheme colorScheme = PreviewSource.resolve(fontConfig, 1);
        PreviewViewHolder previewViewHolder = this.previewHolder;
        if (previewViewHolder != null) {
            previewViewHolder.setColors(colorScheme, menuPositionProvider.getConfig());
        }

        previewAdapter.listAdapter.setColorScheme(fontConfig.scheme);

        // Each adapter item's colour is recoloured with the resolved scheme, in list order.
        ArrayList items = (ArrayList) previewAdapter.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            ColorResolver.apply(((ColorItem) item).color, colorScheme);
        }

        // When the key is absent from the preferences, labels stay visible because the default is
        // false.
        previewAdapter.setHideLabels(preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false));

        PreviewListAdapter listAdapter = previewAdapter.listAdapter;
        // The list is locked exactly when app settings report not enabled; invalidate forces a
        // redraw so the new lock state shows at once.
        listAdapter.locked = !previewAdapter.inflaters.appSettings.isEnabled();
        listAdapter.targetView.invalidate();
    }

    /**
     * Reuses or rebuilds the preview holder, then rebinds it to the current config. For example,
     * if the cache is valid with mode 2 and the config's mode is still 2, the same holder is
     * rebound and not re-added. If the mode changes from 2 to 3, the old view is removed, a new
     * holder is created, and its view is inserted at index 0.
     */
    public final void updatePreview() {
        PreviewConfigProvider provider = menuPositionProvider;
        PreviewConfig previewConfig = provider.getConfig();
        int mode = previewConfig.getMode();
        PreviewState cached = this.cachedPreview;
        boolean hasCache = StateChecks.isValid(cached);
        ViewGroup previewList = this.previewList;
        boolean isModeChanged = true;
        // Rebuild the holder when there is no valid cached state or the mode changed
        if (!hasCache || mode != cached.mode) {
            // Removing the old holder's view first keeps the list from showing two previews at
            // once.
            PreviewViewHolder existingHolder = this.previewHolder;
            if (existingHolder != null) {
                View itemView = existingHolder.view;
                if (itemView != null) {
                    previewList.removeView(itemView);
                }
            }
            ThumbnailFactory factory = ThumbnailViewHolder.Companion;
            int currentMode = previewConfig.getMode();
            factory.getClass();
            // A null holder from the factory stops the rebuild with an exception, leaving the old
            // view already removed from the list.
            PreviewViewHolder newHolder = ThumbnailFactory.create(currentMode, previewList, null, false);
            if (newHolder == null) {
                throw new IllegalStateException("Required value was null.");
            }
            this.previewHolder = newHolder;
            // Recording the mode here is what lets the next call detect a mode change.
            this.cachedPreview = new PreviewState(previewConfig.getMode());
        }
        else {
            isModeChanged = false;
        }

        PreviewViewHolder currentHolder = this.previewHolder;
        if (currentHolder == null) {
            throw new IllegalStateException("Required value was null.");
        }
        View itemView = currentHolder.view;
        ContextSwitcher.applyMode(itemView, ((DefaultPreviewSettings) previewSettings).accessMode);

        PaletteRef paletteRef = paletteConfig.paletteRef;
        // The holder is bound first, then coloured, then attached to the themed context, each step
        // using the same previewConfig.
        currentHolder.bind(previewConfig, tagGenerator, paletteRef);

        PreviewSource fontConfig = ((TextConfig) textConfig).fontConfig;
        ColorScheme scheme = PreviewSource.resolve(fontConfig, 1);
        currentHolder.setColors(scheme, previewConfig);

        currentHolder.attach(themedContext, paletteConfig.paletteRef, previewConfig);

        if (isModeChanged) {
            // The view is added only for a new holder; index 0 keeps the preview as the list's
            // first child.
            previewList.addView(itemView, 0);
        }
    }
}
