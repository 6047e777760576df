/*
 * Dispatches one callback among many screens of the launcher, choosing the branch by an integer
 * opcode fixed at construction. The constructor captures a payload object, and each call to invoke
 * casts that payload and the single argument to the types its opcode expects. Most branches fill
 * in a dialog or diagnostic screen with titles, tiles and buttons. Others edit one slot of a theme
 * configuration, sync stored shortcuts against those the system reports, or answer a predicate.
 * Branches return Unit, a Boolean, a list or a new object, so callers must know which opcode they
 * built.
 */
package app.core;

import kotlin.Unit;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.UserHandle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.RestartCoroutine;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

/**
 * A single class serving many unrelated callbacks. A wrong opcode and payload pairing fails with a
 * ClassCastException only when invoke runs, not when the object is built.
 */
public final class DispatchingAction implements Action {
	/**
	 * Selects the branch in invoke. Values 0 through 27 have their own case, and any other value
	 * falls to the default branch.
	 */
	public final int opcode;
	/**
	 * The captured object each branch casts to its own type, such as a controller, configuration
	 * or handler. It is never reassigned after construction.
	 */
	public final Object payload;

	public DispatchingAction(int opcode, Object payload) {
		this.opcode = opcode;
		this.payload = payload;
	}

	/**
	 * Casts the stored payload and the argument a1 to the types the current opcode needs, then
	 * runs that branch. The return value is Unit for builder-style branches, a Boolean for
	 * predicates and dismiss handlers, a list for opcode 7 and a SearchSuggestion for opcode 23.
	 */
	@Override
	public final Object invoke(Object a1) {
		// Kept so the shortcut sync and the usage-breaker dialog can stand in an empty collection
		// without allocating one.
		Collection emptyCollection = EmptyCollections.EMPTY;
		Unit unit = Unit.INSTANCE;
		Object payload = this.payload;
		switch (this.opcode) {
			// Receives backup entries for an entry list. It copies them in only until loading has
			// started, so once a refresh has been launched, later results are ignored.
			case 0: {
                EntryListController controller = (EntryListController) payload;
                Iterable backupResult = (Iterable) a1;

                EntryListModel entryList = controller.entryList;
                // Once loadingStarted is true, this whole block is skipped, including replacing
                // the entries.
                if (!controller.loadingStarted) {

                    PackageEntryList packageEntryList = (PackageEntryList) entryList;
                    // Replaces the entry list wholesale with entries converted from the incoming
                    // iterable.
                    packageEntryList.entries = PackageEntryList.toEntries(backupResult);

                    if (!packageEntryList.loaded) {
                        packageEntryList.loaded = true;
                    }

                    // With autoRefresh set, the flag is raised before the coroutine starts. Any
                    // later call to this branch therefore skips the update instead of launching a
                    // second refresh.
                    if (controller.options.autoRefresh) {
                        controller.loadingStarted = true;
                        packageEntryList.result = BreakerDecision.POSITIVE;
                        CoroutineLauncher.launch(controller.scope, null, 0, new ControllerCoroutine(controller, null, 1), 3);
                    }
                }

                return unit;
			}
			// Opcodes 1 to 5 share a pattern. Each logs the change, then writes to the theme model
			// a copy of its current ThemeConfiguration with only that opcode's argument in its
			// slot and null in the other slots.
			case 1: {
                IconConfiguration newIconConfig = (IconConfiguration) payload;
                ThemeEditor builder = (ThemeEditor) a1;
                Logging.logger.debug("Applying new icon configuration to theme " + builder.themeName + ": " + newIconConfig);

                ModelStore modelStore = builder.model;
                // The copy is built from the value read just before it, so it is a read-then-write
                // on the model store rather than a merge.
                modelStore.updateState(null, ThemeConfiguration.copy((ThemeConfiguration) modelStore.getValue(), null, newIconConfig, null, null, null, null, 0.0f, 125));
                return unit;
			}
			case 2: {
                FontConfiguration newTypographyConfig = (FontConfiguration) payload;
                ThemeEditor builder = (ThemeEditor) a1;
                Logging.logger.debug("Applying new font configuration to theme " + builder.themeName + ": " + newTypographyConfig);

                ModelStore modelStore = builder.model;
                modelStore.updateState(null, ThemeConfiguration.copy((ThemeConfiguration) modelStore.getValue(), null, null, newTypographyConfig, null, null, null, 0.0f, 123));
                return unit;
			}
			case 3: {
                ThemeColor newThemeColor = (ThemeColor) payload;
                ThemeEditor builder = (ThemeEditor) a1;
                Logging.logger.debug("Applying new theme color to theme " + builder.themeName + ": " + newThemeColor);

                ModelStore modelStore = builder.model;
                modelStore.updateState(null, ThemeConfiguration.copy((ThemeConfiguration) modelStore.getValue(), null, null, null, newThemeColor, null, null, 0.0f, 119));
                return unit;
			}
			case 4: {
                AtAGlanceConfiguration newAtAGlanceConfiguration = (AtAGlanceConfiguration) payload;
                ThemeEditor builder = (ThemeEditor) a1;
                Logging.logger.debug("Applying new AtAGlanceConfiguration to theme " + builder.themeName + ": " + newAtAGlanceConfiguration);

                ModelStore modelStore = builder.model;
                modelStore.updateState(null, ThemeConfiguration.copy((ThemeConfiguration) modelStore.getValue(), null, null, null, null, null, newAtAGlanceConfiguration, 0.0f, 95));
                return unit;
			}
			case 5: {
                TextColorStrategy newTextColorStrategy = (TextColorStrategy) payload;
                ThemeEditor builder = (ThemeEditor) a1;
                Logging.logger.debug("Applying new text color strategy to theme " + builder.themeName + ": " + newTextColorStrategy);

                ModelStore modelStore = builder.model;
                modelStore.updateState(null, ThemeConfiguration.copy((ThemeConfiguration) modelStore.getValue(), null, null, null, null, newTextColorStrategy, null, 0.0f, 111));
                return unit;
			}
			// Fills a diagnostic screen with a generic unknown-error title, the captured message
			// as its body and a single okay button.
			case 6: {
                CharSequence message = (CharSequence) payload;
                DiagnosticScreen settings = (DiagnosticScreen) a1;

                Context context = settings.context;
                CharSequence defaultTitle = context.getText(R.string.error_unknown);
                settings.setTitle(defaultTitle);

                DialogBuilders.setMessage(settings, message, 6);

                DialogBuilders.configureDialog(settings, context.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
			}
			// Runs the captured action with the context and wraps its result in a one-element
			// list. The list is immutable, so callers cannot add to it.
			case 7:
                return Collections.singletonList(((Action) payload).invoke((Context) a1));
			// Builds the terms migration prompt. Making it non-cancelable forces the user to
			// choose one of the two buttons rather than dismissing it by tapping outside.
			case 8: {
                TermsPrompt newSettingsMarker = (TermsPrompt) payload;
                DialogBuilder dialog = (DialogBuilder) a1;

                Context context = dialog.context;
                CharSequence defaultTitle = context.getText(R.string.accept_new_terms_analytics_opt_in_title);
                dialog.setTitle(defaultTitle, null);

                dialog.cancelable = false;

                // The explanation tile is tappable, and its action carries the captured prompt
                // marker.
                DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.accept_new_terms_analytics_opt_in_description_v2), DialogBuilders.appendLearnMore(dialog, "", null, 2), dialog.icon(R.drawable.ic_ip_act_clean_up), new TermsAction(9, newSettingsMarker), false, 976);

                CharSequence text = context.getText(R.string.button_help_improve);
                DialogBuilders.addMessage(dialog, text, null, 6);

                CharSequence text2 = context.getText(R.string.button_skip);
                dialog.secondaryButton(text2, null);
                return unit;
			}
			// Handles dismissing the terms migration prompt. It clears the pending prompt, then
			// recomputes the analytics preference.
			case 9: {
                TermsMigrationDialog close = (TermsMigrationDialog) payload;
                TermsPromptState promptState = close.promptState;
                Events sessionResultProvider = close.analyticsConsent;
                TermsPrompt pendingPrompt = promptState.pendingPrompt;
                promptState.dismiss(pendingPrompt);

                AnalyticsPreferences analyticsPreferences = (AnalyticsPreferences) sessionResultProvider;
                // Analytics stay enabled only if they were already enabled and the device is not
                // in an opted-out region. For example, enabled=true with optedOut=true gives
                // false, and enabled=false always stays false.
                analyticsPreferences.setAreAnalyticsEnabledByUser(!analyticsPreferences.isOptedOutRegion() && analyticsPreferences.getAreAnalyticsEnabledByUser());

                AnalyticsLogger.logEvent(PrefKeys.Companion, "terms_migration_accepted_via_dismiss");
                // Returns true, unlike the Unit returned by the dialog branches.
                return true;
			}
			// Explains that the theme cannot be saved. The apply-without-saving button runs a
			// coroutine bound to the captured save handler, and the go-back button has no action.
			case 10: {
                ThemeSaveHandler saveHandler = (ThemeSaveHandler) payload;
                DialogBuilder dialog = (DialogBuilder) a1;
                Context context = dialog.context;

                CharSequence screenName = context.getText(R.string.pref_user_themes_title);
                // The title and the not-saved tile both format the user-themes screen name into
                // their strings, so the two texts name the same screen.
                dialog.setTitle(TextFormatter.format(context, R.string.wallpaper_cant_be_saved_dialog_title, new FormatArgs(3, screenName)), null);

                Object key = new Object();
                CharSequence title = context.getText(R.string.pref_user_themes_title);
                DialogBuilders.addNeutralAction(dialog, key, TextFormatter.format(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArgs(3, title)), null, dialog.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);

                DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogBuilders.appendLearnMore(dialog, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), dialog.icon(R.drawable.ic_ip_act_search), new IndexedAction(23), false, 976);

                CharSequence text = context.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving);
                DialogBuilders.addMessage(dialog, text, new DialogCoroutine(saveHandler, null, 10), 2);

                CharSequence text2 = context.getText(R.string.button_go_back);
                dialog.secondaryButton(text2, null);
                return unit;
			}
			// A variant of the previous dialog for an unavailable wallpaper. It adds a limitation
			// tile, and its primary button starts a coroutine for picking a new wallpaper.
			case 11: {
                WallpaperHandler wallpaperHandler = (WallpaperHandler) payload;
                DialogBuilder dialog = (DialogBuilder) a1;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.wallpaper_unavailable_dialog_title), null);

                CharSequence text = context.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title);
                DialogBuilders.addNeutralAction(dialog, new Object(), text, null, dialog.icon(R.drawable.ic_ip_act_eye_crossed), null, false, 884);

                Object key = new Object();
                CharSequence screenName = context.getText(R.string.pref_user_themes_title);
                DialogBuilders.addNeutralAction(dialog, key, TextFormatter.format(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArgs(3, screenName)), null, dialog.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);

                CharSequence text2 = context.getText(R.string.theme_share_error_how_to_fix);
                DialogBuilders.addNeutralAction(dialog, new Object(), text2, DialogBuilders.appendLearnMore(dialog, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), dialog.icon(R.drawable.ic_ip_act_search), new IndexedAction(24), false, 976);

                CharSequence string2 = context.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper);
                DialogBuilders.addMessage(dialog, string2, new DialogCoroutine(wallpaperHandler, null, 11), 2);

                CharSequence text3 = context.getText(R.string.button_close);
                dialog.secondaryButton(text3, null);
                return unit;
			}
			// Reports a theme import that failed because it needs a newer app version. The
			// positive button runs a coroutine with the captured importer.
			case 12: {
                ThemeImporter themeImporter = (ThemeImporter) payload;
                DiagnosticScreen settings = (DiagnosticScreen) a1;
                Context context = settings.context;

                DialogBuilders.setMessage(settings, Appenders.titleWithCause(context, R.string.theme_import_failed_title, settings, R.string.theme_import_failed_cause_newer_app_version), 6);

                DialogBuilders.configureDialog(settings, context.getText(R.string.update_prompt_positive), null, false, false, new ThemeImportCoroutine(themeImporter, null, 18), 30);

                // Clears any dismiss callback after the buttons are configured, so closing the
                // screen runs no extra handler.
                settings.setOnDismiss(null);
                return unit;
			}
			// Shows a theme share error built entirely from the captured model, using its message,
			// details, fix description, fix icon and optional link.
			case 13: {
                ShareError model = (ShareError) payload;
                DialogBuilder dialog = (DialogBuilder) a1;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.theme_share_error_dialog_title), null);

                Object key = new Object();
                CharSequence text = model.message;
                int icon = model.fixIcon;
                DialogBuilders.addNeutralAction(dialog, key, text, model.details, dialog.icon(R.drawable.ic_ip_act_alert), null, false, 880);

                String fixLink = model.fixLink;
                // With a fix link, the how-to-fix tile becomes tappable and opens that link
                // through a string action, with a learn-more suffix appended to the description.
                // Without one, the same tile is shown as plain text with no action.
                if (fixLink != null) {
                    DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogBuilders.appendLearnMore(dialog, model.fixDescription, null, 6), dialog.icon(icon), new StringAction(fixLink, 2), false, 976);
                } else {
                    DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.theme_share_error_how_to_fix), model.fixDescription, dialog.icon(icon), null, false, 880);
                }

                CharSequence text3 = context.getText(R.string.button_close);
                DialogBuilders.addMessage(dialog, text3, null, 6);
                return unit;
			}
			// Community themes hub. It cannot be cancelled and opens expanded, offering browse,
			// share, import and help entries.
			case 14: {
                CommunityThemesHandler communityThemesHandler = (CommunityThemesHandler) payload;
                DialogBuilder dialog = (DialogBuilder) a1;
                Context context = dialog.context;
                CharSequence text = context.getText(R.string.pref_community_themes_title);
                dialog.setTitle(text, null);

                CharSequence text2 = context.getText(R.string.community_themes_dialog_message);
                DialogBuilders.addMessageItem(dialog, text2, false, 14);

                dialog.cancelable = false;
                dialog.expanded = true;

                CharSequence title = context.getText(R.string.community_themes_dialog_browse_community_title);
                CharSequence description = context.getText(R.string.community_themes_dialog_browse_community_description);
                DialogBuilders.addPositiveAction(dialog, new Object(), title, description, dialog.icon(R.drawable.ic_ip_cat_social_media), new IndexedAction(25), 464);

                CharSequence title2 = context.getText(R.string.community_themes_dialog_share_title);
                CharSequence description2 = context.getText(R.string.community_themes_dialog_share_description);
                // The share and import tiles both wrap the same captured handler, told apart only
                // by the second constructor argument.
                DialogBuilders.addPositiveAction(dialog, new Object(), title2, description2, dialog.icon(R.drawable.ic_ip_act_share), new CommunityThemesAction(communityThemesHandler, 0), 464);

                Object importKey = new Object();
                CharSequence text3 = context.getText(R.string.community_themes_dialog_import_title);
                String screenName = context.getString(R.string.pref_user_themes_title);
                DialogBuilders.addPositiveAction(dialog, importKey, text3, TextFormatter.format(context, R.string.community_themes_dialog_import_description, new FormatArgs(3, screenName)), dialog.icon(R.drawable.ic_ip_act_download), new CommunityThemesAction(communityThemesHandler, 1), 448);

                Object helpKey = new Object();
                CharSequence text4 = context.getText(R.string.header_need_help);
                CharSequence text5 = context.getText(R.string.community_themes_dialog_help_description);
                CircularSharedFlowSlot2 helpIcon = dialog.icon(R.drawable.ic_ip_act_help);
                IndexedAction url = new IndexedAction(26);
                ActionWrapper helpAction = new ActionWrapper(2, url);
                // The help entry uses the general tile builder so it can be styled neutral. Its
                // action wraps the indexed URL action.
                DialogBuilders.addTile(dialog, 6, helpKey, text4, text5, helpIcon, BreakerDecision.NEUTRAL, helpAction, null, false, true, false, null, null, 2048);
                return unit;
			}
			// Reconciles stored shortcuts with those the system reports, package by package, and
			// writes puts and removes into the change set passed in as the argument.
			case 15: {
                ShortcutSyncTask syncTask = (ShortcutSyncTask) payload;
                ShortcutEntityFactory entityFactory = syncTask.shortcutFactory;
                ShortcutChangeSet changes = (ShortcutChangeSet) a1;

                Logger logger = Logging.logger;
                Set packages = syncTask.packages;
                ShortcutSource shortcutSource = syncTask.shortcutSource;
                ShortcutDatabase database = syncTask.database;
                logger.debug("updatingShortcuts of packages: " + packages);

                UsageTimeSource usageTimeSource = syncTask.userSource;
                UserManagerWrapper users = (UserManagerWrapper) usageTimeSource;
                ProfileSet lockedProfiles = users.getLockedProfiles();
                // Each key pairs a package name with a user serial. A serial with no live user
                // gives a null handle, which is treated as having no current shortcuts.
                for (PackageUserKey packageKey : (Set<PackageUserKey>) packages) {

                    long userSerial = packageKey.userSerial;
                    UserHandle userHandle = users.getUserHandle(userSerial);

                    Collection storedShortcuts;
                    try {
                        String packageName = packageKey.packageName;
                        // If the stored-shortcut query fails, the error is reported and the
                        // package is skipped. Nothing is changed for it.
                        storedShortcuts = (List) ValueUtils.resolve(database.db, true, false, new ShortcutQuery(4, userSerial, packageName));
                    } catch (SQLException e) {
                        ErrorReporter.report(e);
                        storedShortcuts = null;
                    }
                    if (storedShortcuts == null) {
                        continue;
                    }
                    Collection currentShortcuts;
                    if (userHandle != null) {
                        String packageName = packageKey.packageName;
                        LauncherShortcuts launcherShortcuts = (LauncherShortcuts) shortcutSource;
                        currentShortcuts = LauncherShortcuts.queryShortcuts(launcherShortcuts, launcherShortcuts.queryFlags, packageName, userHandle, null, 24);
                    } else {
                        currentShortcuts = emptyCollection;
                    }
                    // An empty current list is only trusted when shortcut permission is held and
                    // the profile is not locked. Otherwise the loop over packages stops here,
                    // before any stored shortcut of this package is removed.
                    if (currentShortcuts.isEmpty() && (!((LauncherShortcuts) shortcutSource).hasPermission() || lockedProfiles.contains(userHandle))) {
                        break;
                    }

                    // Shortcuts still in this list after matching are new ones
                    ArrayList arrayList = new ArrayList<>(currentShortcuts);
                    // For each stored shortcut, the loop scans the remaining current list for the
                    // same id. Example: stored {a, b} and current {b, c}. Here b is matched,
                    // updated if needed and dropped from the list, a gets no match and is removed,
                    // and c remains and is added below.
                    for (ShortcutData storedShortcut : (Collection<ShortcutData>) storedShortcuts) {
                        int size = arrayList.size();
                        int matchIndex = -1;
                        int index = 0;
                        int position = 0;
                        while (position < size) {
                            Object next = arrayList.get(position);
                            position++;
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            ShortcutData currentShortcut = (ShortcutData) next;
                            if (StringUtils.areEqual(storedShortcut.getId(), currentShortcut.getId())) {
                                // A matched shortcut is rewritten only when its flags or
                                // last-changed time differ, or when the task forces an update. An
                                // identical match leaves the change set untouched.
                                if (storedShortcut.getFlags() != currentShortcut.getFlags() || storedShortcut.getLastChanged() != currentShortcut.getLastChanged() || syncTask.forceUpdate) {

                                    try {
                                        String string3 = storedShortcut.getPackageName();
                                        String string4 = storedShortcut.getId();
                                        long storedUserSerial = storedShortcut.getUserSerial();
                                        DatabaseBase db = database.db;
                                        ShortcutStatement lookup = new ShortcutStatement(string3, string4, storedUserSerial, database, 6);
                                        ShortcutEntity oldEntity = (ShortcutEntity) ValueUtils.resolve(db, true, false, lookup);
                                        if (oldEntity != null) {
                                            // The new entity is built from the system's data, and
                                            // migrate is then given the stored entity to carry
                                            // state across before it is queued.
                                            ShortcutEntity newEntity = ShortcutEntityFactory.create(entityFactory, currentShortcut, 8);
                                            entityFactory.migrate(oldEntity, newEntity);
                                            changes.put(newEntity);
                                        } else {
                                            ErrorReporter.report(new IllegalStateException("oldShortcutEntity is null"));
                                        }
                                    } catch (SQLException e) {
                                        ErrorReporter.report(e);
                                    }
                                }

                                // Records the match position. If several current entries share the
                                // id, the last one found is the one removed.
                                matchIndex = index;
                            }
                            index = nextIndex;
                        }
                        // A removed match cannot be matched again by a later stored shortcut. A
                        // stored shortcut with no match has its row id looked up and queued for
                        // removal.
                        if (matchIndex >= 0) {
                            arrayList.remove(matchIndex);
                        } else {
                            try {
                                String string5 = storedShortcut.getPackageName();
                                String string6 = storedShortcut.getId();
                                long storedUserSerial = storedShortcut.getUserSerial();
                                Integer integer = (Integer) ValueUtils.resolve(database.db, true, false, new ShortcutStatement(5, storedUserSerial, string5, string6));
                                if (integer != null) {
                                    int intValue = integer;
                                    changes.remove(new EntityRef(intValue, 2));
                                }
                            } catch (SQLException e) {
                                ErrorReporter.report(e);
                            }
                        }
                    }
                    // Whatever is left had no stored counterpart and is queued as new. A failure
                    // on one shortcut is reported without stopping the others.
                    if (!arrayList.isEmpty()) {
                        Logging.logger.debug("added: %s", arrayList);
                        int size = arrayList.size();
                        int position = 0;
                        while (position < size) {
                            Object next = arrayList.get(position);
                            position++;
                            ShortcutData addedShortcut = (ShortcutData) next;
                            try {
                                changes.put(ShortcutEntityFactory.create(entityFactory, addedShortcut, 12));
                            } catch (Exception e2) {
                                ErrorReporter.report(e2);
                            }
                        }
                    }
                }
                return unit;
			}
			// Dismissing the optional update tip stores a fixed value in the dismissed-version
			// preference, logs the click and returns true.
			case 16: {
                UpdateTipController updateTipController = (UpdateTipController) payload;

                PreferenceValue dismissedVersion = updateTipController.dismissedVersion;
                dismissedVersion.set(1610);

                AnalyticsLogger.logEvent(PrefKeys.Companion, "clicked_optional_update_tip_dismissed");
                return true;
			}
			// Marks the survey as shown and hides the tip before launching it, then returns true.
			case 17: {
                UsageBreakerSurveyTip surveyTip = (UsageBreakerSurveyTip) payload;

                PreferenceValue surveyShown = surveyTip.surveyShown;
                Boolean value2 = true;
                surveyShown.set(value2);
                surveyTip.tipVisible = false;
                surveyTip.surveyLauncher.launch(SurveyType.USAGE_BREAKER_SURVEY, surveyTip);
                return value2;
			}
			// Builds the usage breaker settings sheet. It has a preview video, a description with
			// a help link, a leisure-app picker and an enable toggle.
			case 18: {
                UsageBreakerSettings usageBreakerSettings = (UsageBreakerSettings) payload;
                DialogBuilder dialogBuilder = (DialogBuilder) a1;
                Context context = dialogBuilder.context;
                SettingsSource settingsSource = usageBreakerSettings.settings;
                boolean configKey = ((SettingsRepository) settingsSource).getState().enabled;
                // When the feature is disabled, the summary counts zero apps even if leisure apps
                // are stored.
                Collection selectedApps = emptyCollection;
                if (configKey) {
                    selectedApps = usageBreakerSettings.leisureApps;
                }
                int length = selectedApps.size();
                String quantityString = context.getResources().getQuantityString(R.plurals.select_apps, length, Integer.valueOf(length));
                // With selected apps, the summary is the count text joined by the colon separator
                // to the app names, then joined by the middot separator to the description. With
                // none, it is the count text and the description. Example: 2 apps gives count,
                // colon, two names, middot, description.
                String summary = ErrorReporter.joinWithSeparator(dialogBuilder.context, R.string.concatenation_middot, 0, 0, !selectedApps.isEmpty() ? ErrorReporter.joinWithSeparator(dialogBuilder.context, R.string.concatenation_colon, 0, 0, quantityString, ThemeUtil.joinToString(selectedApps, 4, null, new ActivityActionHandler(29)), 6) : quantityString, dialogBuilder.context.getText(R.string.select_leisure_apps_description), 6);

                dialogBuilder.expanded = true;
                dialogBuilder.showCloseButton = true;

                CharSequence title = context.getText(R.string.usage_breaker);
                dialogBuilder.setTitle(title, null);

                DialogBuilders.addVideoSheet(dialogBuilder, VideoSource.fromUrl("https://videos.launcher.example/usage_breaker_preview.mpd"), usageBreakerSettings.videoState);

                CharSequence title5 = context.getText(R.string.usage_breaker_description);
                dialogBuilder.descriptionWithHelpLink(title5, "https://help.launcher.example/article/181-usage-breaker");

                CharSequence usageBreakerDescription = context.getText(R.string.select_leisure_apps);
                DialogBuilders.addPositiveAction(dialogBuilder, new Object(), usageBreakerDescription, summary, dialogBuilder.icon(R.drawable.ic_ip_act_check_circle), new LeisureAppsAction(configKey, usageBreakerSettings, 1), 464);

                // The toggle is shown with its pending flag set while a leisure-app selection is
                // pending, that is, while pendingSelection is not null.
                dialogBuilder.enableToggle(settingsSource, usageBreakerSettings.enabledPreference, usageBreakerSettings.pendingSelection != null, null, new UsageBreakerCoroutine(usageBreakerSettings, null, 1));
                return unit;
			}
			// Shows a loading diagnostic screen. The loader coroutine is set before showLoading so
			// the screen has work to run when loading begins.
			case 19: {
                AnalyticsDataRequest analyticsDataRequest = (AnalyticsDataRequest) payload;
                DiagnosticScreen diagnosticScreen = (DiagnosticScreen) a1;
                diagnosticScreen.setTitle(diagnosticScreen.context.getText(R.string.analytics_request_data));
                diagnosticScreen.setLoader(new AnalyticsRequestCoroutine(analyticsDataRequest, null, 5));
                diagnosticScreen.showLoading();
                return unit;
			}
			// Opens the system date settings for the clock widget, launched through the widget's
			// host with the tapped view.
			case 20: {
                BaseWidget widget = (ClockWidget) payload;
                View view = (View) a1;

                IntentLauncher.startActivity(new Intent("android.settings.DATE_SETTINGS"), widget.host, view);
                return unit;
			}
			// Configures an image request for the wallpaper preview. It targets the preview's
			// image view, turns animation off, applies the shared defaults and then sets the load
			// listener.
			case 21: {
                WallpaperPreview wallpaperPreview = (WallpaperPreview) payload;
                ImageRequestBuilder request = (ImageRequestBuilder) a1;
                ImageView imageView = wallpaperPreview.imageView;

                request.target = new WallpaperImageTarget(imageView);
                ImageRequests.setAnimated(request, false);
                ImageRequestDefaults.apply(request);

                request.listener = new WallpaperLoadListener(wallpaperPreview);
                return unit;
			}
			// Predicate that is true when there is no previous suggestion, or when the given text
			// differs from that suggestion's query ignoring case. Example: "Maps" against a query
			// of "maps" gives false.
			case 22: {
                SearchSuggestion suggestion = (SearchSuggestion) payload;
                String domain = (String) a1;
                boolean isNew = true;
                if (suggestion != null) {
                    // Uses the root locale so case folding does not depend on the device language.
                    Locale locale = Locale.ROOT;
                    if (domain.toLowerCase(locale).equals(suggestion.query.toLowerCase(locale))) {
                        isNew = false;
                    }
                }
                return isNew;
			}
			// Builds a search suggestion by trimming the query, URI-encoding it and substituting
			// it as the single format argument of the engine's URL template.
			case 23: {
                SearchEngine searchEngine = (SearchEngine) payload;
                String query = (String) a1;
                String urlTemplate = searchEngine.urlTemplate;
                Object[] args = new Object[1];
                args[0] = Uri.encode(Strings.trim(query).toString());
                String safeUrl = String.format(urlTemplate, args);

                return new SearchSuggestion(query, safeUrl);
			}
			// Consent dialog for web search suggestions, with a shield header, a data-usage
			// disclaimer, an okay button that runs a coroutine with the captured binding, and a
			// cancel button.
			case 24: {
                WebSuggestionsConsent binding = (WebSuggestionsConsent) payload;
                DiagnosticScreen module = (DiagnosticScreen) a1;
                DialogBuilders.setHeaderIcon(module, R.drawable.ic_ip_act_shield, 6);

                Context ctx = module.context;
                String string5 = ctx.getString(R.string.web_search_suggestions);
                String title6 = ctx.getString(R.string.dialog_feature_and_privacy_title, string5);
                module.setTitle(title6);

                CharSequence disclaimer = ctx.getText(R.string.web_suggestions_data_usage_disclaimer);
                DialogBuilders.setMessage(module, disclaimer, 6);

                DialogBuilders.configureDialog(module, ctx.getText(R.string.button_okay), null, true, false, new DialogCoroutine(binding, null, 13), 26);

                CharSequence cancelButton = ctx.getText(R.string.button_cancel);
                DialogBuilders.showErrorDialog(module, cancelButton, null, 6);
                return unit;
			}
			// Lists the search engines as checkbox tiles keyed by engine id. Only the engine whose
			// id equals the stored preference is checked, and the selection listener is attached
			// after the list is filled.
			case 25: {
                SearchEngineSettings binding = (SearchEngineSettings) payload;
                DialogBuilder builder = (DialogBuilder) a1;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.web_search_suggestions), null);

                CharSequence text = context.getText(R.string.web_search_suggestions_description_sentence);
                DialogBuilders.addMessageItem(builder, text, false, 14);

                PreferenceValue selectedEngine = binding.selectedEngine;
                int intValue = ((Number) selectedEngine.get()).intValue();
                // The preference is read once before the loop, so every tile is compared against
                // the same selected id.
                ListIterator iterator = binding.engines.entries.listIterator(0);
                while (true) {
                    // The loop ends when the iterator has no next element.
                    ListIterator engineIterator = iterator;
                    if (!engineIterator.hasNext()) {
                        break;
                    }
                    SearchEngine model = (SearchEngine) engineIterator.next();
                    Integer n = model.id;
                    CharSequence text2 = context.getText(model.nameRes);
                    int icon = model.iconRes;
                    int iconTint = model.iconTint;
                    DialogBuilders.addCheckboxTile(builder, n, text2, null, new TintedIcon(icon, iconTint, null), null, null, model.id == intValue, false, null, null, 948);
                }
                DialogBuilders.onItemSelected(builder, new SelectionListener(14, binding));
                return unit;
			}
			// Reports a widget that could not be restored, with a restart button and a later
			// button.
			case 26: {
                WidgetRestoreException systemComponentUnavailable = (WidgetRestoreException.SystemComponentUnavailable) payload;
                DiagnosticScreen dialog = (DiagnosticScreen) a1;
                Context ctx = dialog.context;
                dialog.setTitle(ctx.getText(R.string.backup_widget_failed_to_restore));

                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(ctx.getText(R.string.please_restart_and_try_again));
                sb.append("\n\n");

                String exceptionMessage = systemComponentUnavailable.details;
                // The optional technical details go between the two fixed paragraphs, each
                // followed by a blank line. With no details, the restart text is followed directly
                // by the contact text.
                if (exceptionMessage != null) {
                    int start = sb.length();
                    sb.append(exceptionMessage);

                    if (FeatureFlags.showTechnicalDetails) {
                        // The span covers exactly the appended details. For example, with a
                        // 40-character prefix and 12-character details, it runs from 40 to 52.
                        sb.setSpan(Spans.monospace(), start, exceptionMessage.length() + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    sb.append("\n\n");
                }

                sb.append(ctx.getText(R.string.purchase_failed_contact_developer));
                DialogBuilders.setMessage(dialog, sb, 6);

                DialogBuilders.configureDialog(dialog, ctx.getText(R.string.pref_restart_launcher), null, false, false, new RestartCoroutine(3, null), 30);

                DialogBuilders.showErrorDialog(dialog, ctx.getText(R.string.button_maybe_later), null, 6);
                return unit;
			}
			// Predicate that is true when the widget provider's package name equals the filter's
			// package.
			case 27: {
                PackageFilter packageFilter = (PackageFilter) payload;
                return StringUtils.areEqual(((AppWidgetProviderInfo) a1).provider.getPackageName(), packageFilter.packageName);
			}
			// Used for opcode 28 and any other value outside 0 to 27. It is true when the weak
			// reference still points to the captured host, and false once the referent has been
			// cleared.
			default: {
                LauncherAppWidgetHost launcherAppWidgetHost = (LauncherAppWidgetHost) payload;
                return StringUtils.areEqual(((WeakReference) a1).get(), launcherAppWidgetHost);
			}
		}
	}
}
