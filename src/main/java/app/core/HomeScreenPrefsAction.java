/*
 * Builds one of two settings screens when invoked, chosen by a stage fixed at construction. The
 * two constructors take the same ConfigStore and home-screen flag in opposite order, and that
 * order alone sets stage 0 or 1. Stage 0 treats its argument as a DiagnosticScreen and shows a
 * battery preview with a toggle confirmation. Other stages treat it as a DialogBuilder and append
 * home widget entries whose listeners share the same host. The home-screen flag picks the icon
 * style and adds a hint; when it is false, favorites, settings and an upgrade entry are added
 * after clearItems runs.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class HomeScreenPrefsAction implements Action {

	public final int stage;
	public final ConfigStore host;
	public final boolean homeScreenMode;

	/**
	 * Store-first parameter order selects stage 0, the battery preview path.
	 */
	public HomeScreenPrefsAction(ConfigStore host, boolean homeScreenMode) {
		this.stage = 0;
		this.host = host;
		this.homeScreenMode = homeScreenMode;		
	}

	/**
	 * Flag-first order selects stage 1; invoke handles every nonzero stage the same way.
	 */
	public HomeScreenPrefsAction(boolean homeScreenMode, ConfigStore host) {
		this.stage = 1;
		this.homeScreenMode = homeScreenMode;
		this.host = host;
	}

	@Override
    public final Object invoke(Object object) {

		// stage 0 fills the battery preview dialog, any other stage the home widget settings list
		switch (stage) {
		case 0:

        // Unchecked cast, so a stage 0 call with anything other than a DiagnosticScreen throws
        // ClassCastException.
        DiagnosticScreen diagnostics = (DiagnosticScreen)object;
        diagnostics.setTitle(diagnostics.context.getText(R.string.pref_show_battery));
        diagnostics.checked = true;
        diagnostics.setContent(R.layout.dialog_content_at_a_glance_preview, new ClickHandler(host, 1));
		DialogBuilders.showToggleConfirmation(
			diagnostics, 
			host.settings, 
			host.proState, 
			homeScreenMode,
			null,
			new ConfirmAction(host, null, 5),
			24);		
			
        return EmptyResult.INSTANCE;			
			
		default:

		    DialogBuilder dialog = (DialogBuilder)object;

			dialog.showTitle = false;
			Context context = dialog.context;
			dialog.setHeader(context.getText(R.string.pref_category_home_widget), null);
			// The explanatory hint is only added in home-screen mode.
			if (homeScreenMode) {
				CharSequence text = context.getText(R.string.pref_category_home_widget_hint);
				DialogBuilders.addMessageItem(dialog, text, false, 14);
			}

		    // Every icon below follows one rule: home-screen mode resolves it through
		    // dialog.drawable, otherwise it is wrapped as a ResourceIcon.
		    DialogBuilders.addPositiveAction(dialog, "CLOCK_STYLE", context.getText(R.string.clock_style_dialog_title), 
			null, 
			homeScreenMode ? dialog.drawable(R.drawable.ic_ip_act_clock) : new ResourceIcon(R.drawable.ic_ip_act_clock, null), 
			new IntClickListener(22, host),
			468);

			CharSequence title = context.getText(R.string.pref_home_widget_calendar);
			// The summary joins the calendar-events and show-date labels through the
			// concatenation_comma format.
			String summary = context.getString(R.string.concatenation_comma,
				context.getString(R.string.pref_calendar_home_events), 
				context.getString(R.string.pref_show_date));
			
			DialogBuilders.addPositiveAction(dialog,
				"dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
				title,
				summary, 
				homeScreenMode ? dialog.drawable(R.drawable.ic_ip_act_calendar) : new ResourceIcon(R.drawable.ic_ip_act_calendar, null),
				new ClickHandler(host, 6),
				464);

			title = context.getText(R.string.pref_weather);
			summary = ErrorReporter.format(context, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);

			// The weather toggle shows as on only when WEATHER_ENABLED (default false) is stored
			// true and the license is pro; on a non-pro license it shows off whatever the
			// preference holds.
			DialogBuilders.addRadioTile(dialog, 
				"KEY_WEATHER", 
				title,
				summary,
				homeScreenMode ? dialog.drawable(R.drawable.ic_ip_act_sun) : new ResourceIcon(R.drawable.ic_ip_act_sun, null),
				new PreferenceChangeListener(host, 7),
				(host.prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) 
					&& ((PreferenceStore3) host.settings).getLicense().pro), 
				288);

		    DialogBuilders.addPositiveAction(dialog, 
			"KEY_WIDGETS", 
				context.getText(R.string.pref_custom_widget_add), 
			null, 
				homeScreenMode ? dialog.drawable(R.drawable.ic_ip_act_widget) : new ResourceIcon(R.drawable.ic_ip_act_widget, null), 
				new ViewTask(host, homeScreenMode, 0), 
			468);

	    	DialogBuilders.addPositiveAction(dialog, "KEY_MOVE_HOME_WIDGET", 
				context.getText(R.string.pref_move_home_widget), 
			null, 
				homeScreenMode ? dialog.drawable(R.drawable.ic_ip_act_unfold_more) : new ResourceIcon(R.drawable.ic_ip_act_unfold_more, null), 
				new ViewTask(host, homeScreenMode, 1),
			468);

			// Media support gates both the toggle state and the listener, which also receives the
			// dialog.
			boolean mediaSupported = ((BadgeConfig)(host.badgeConfig)).isMediaSupported();
			title = context.getText(R.string.pref_media_player);
			CharSequence mediaSummary = context.getText(R.string.pref_media_player_summary);

			// Defaults to on when never stored, yet shows off wherever media is unsupported.
			DialogBuilders.addRadioTile(dialog, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", title, mediaSummary, null, new MediaPlayerListener(
				mediaSupported, host, dialog),
				host.prefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && mediaSupported, 
				424);

			title = context.getText(R.string.pref_show_battery);

			// Same pro gate as weather, with a default of false.
			DialogBuilders.addRadioTile(dialog, "dralalio.launcher.key.SHOW_BATTERY", title, null, null, new PreferenceChangeListener(host, 8),
				host.prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && ((PreferenceStore3) host.settings).getLicense().pro, 
				300);

		    if (!homeScreenMode) {
			// Runs after the widget entries were added; the favorites and settings entries follow
			// it.
			dialog.clearItems();
		        DialogBuilders.addPositiveAction(dialog, "KEY_EDIT_FAVORITES", 
				context.getText(R.string.app_options_edit_favorites), null, new ResourceIcon(R.drawable.ic_ip_act_star, null), 
				new ClickHandler(host, 0), 
			468);	
		        DialogBuilders.addPositiveAction(dialog, "KEY_SETTINGS_BUTTON", context.getText(R.string.pref_title), null, new ResourceIcon(R.drawable.ic_ip_act_settings, null), new IntClickListener(21, host), 468);


			PreferenceStore3 settings = (PreferenceStore3) host.settings;
			// The upgrade entry is added only for non-pro licenses; its title and summary come
			// from getProduct(2, true).
			if (!(settings.getLicense()).pro) {

			NiagaraProduct product = ((ProStateManager) host.proState).getProduct(2, true);	
			DialogBuilders.addPositiveAction(dialog, "KEY_NIAGARA_PRO", 
				product.title, 
				product.summary, 
				new ResourceIcon(R.drawable.ic_ip_act_niagara_pro, null), new SurveyFeedbackBuilder(8, product), 
				464); 
				}
		    }

        return EmptyResult.INSTANCE;
		}
	}
}
