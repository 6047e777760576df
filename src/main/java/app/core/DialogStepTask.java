/*
 * Packs twenty-nine numbered callbacks and a default into one Action, chosen by the integer fixed
 * at construction. run casts its argument to the type the chosen branch expects and either returns
 * a value or does its work and returns OperationType.DONE. The branches read a field from a
 * holder, build layered icons from a Context, fill dialog builders or screens with survey, backup
 * and error content, delete rows from the Feed table, or start animations. Nothing is stored
 * between calls except the final code, so one instance can run any number of times. Any Throwable
 * from a branch, including a ClassCastException from an argument of the wrong type, leaves run
 * unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * Holds no mutable state, so the result of run depends only on code and the argument passed in.
 */
public final class DialogStepTask implements Action {

    /**
     * Values 0 to 28 select their own case in run; every other value, negatives included, falls
     * through to the default animation branch.
     */
    public final int code;

    /**
     * The code is not checked here; an out-of-range value silently means the default branch.
     */
    public DialogStepTask(int code) {
        this.code = code;
    }

    /**
     * The caller must pass the exact type the branch casts to; a wrong type or a null that a
     * branch dereferences fails with an exception that propagates unchanged to the caller.
     */
    @Override
    public final Object run(Object object) {
        try {
            int code = this.code;
            // Every branch that works by side effect returns this same value instead of a result.
            OperationType done = OperationType.DONE;
            // The code picks which of these small callbacks this instance runs.
            switch (code) {
                case 0: {
                    // Returns the holder's value as is, so a null value comes back as null.
                    return ((ResultHolder) object).value;
                }
                case 1: {
                    NamedEntry entry = (ClickEvent) object;
                    // Builds a label as name followed by the id in parentheses, so name "Home" and
                    // id 7 give "Home (7)"; the closing ')' is a char appended to a String, so it
                    // adds the character and not its numeric code.
                    return entry.name + " (" + entry.id + ')';
                }
                case 2: {
                    Context context = (Context) object;
                    // Cases 2 to 6 differ only in background and foreground drawable; each passes
                    // the same trailing true and 8 to LayeredIcon.
                    LayeredIcon icon = new LayeredIcon(
                            new ColorDrawable(Color.WHITE),
                            context.getDrawable(R.drawable.ic_logo_youtube_foreground),
                            true, 8);
                    return icon;
                }
                case 3: {
                    Context context = (Context) object;
                    LayeredIcon icon = new LayeredIcon(
                            new ColorDrawable(Color.WHITE),
                            context.getDrawable(R.drawable.ic_logo_google_translate_foreground),
                            true, 8);
                    return icon;
                }
                case 4: {
                    Context context = (Context) object;
                    // Unlike cases 2 and 3, the background color comes from a color resource
                    // through ColorResolver rather than a fixed white.
                    LayeredIcon icon = new LayeredIcon(
                            new ColorDrawable(ColorResolver.resolve(context, R.color.wolfram_alpha)),
                            context.getDrawable(R.drawable.ic_logo_wolfram_alpha_foreground),
                            true, 8);
                    return icon;
                }
                case 5: {
                    Context context = (Context) object;
                    // Builds the same icon as case 6, from the same color and foreground
                    // resources.
                    LayeredIcon icon = new LayeredIcon(
                            new ColorDrawable(ColorResolver.resolve(context, R.color.niagara_ocean)),
                            context.getDrawable(R.drawable.ic_launcher_foreground),
                            true, 8);
                    return icon;
                }
                case 6: {
                    Context context = (Context) object;
                    LayeredIcon icon = new LayeredIcon(
                            new ColorDrawable(ColorResolver.resolve(context, R.color.niagara_ocean)),
                            context.getDrawable(R.drawable.ic_launcher_foreground),
                            true, 8);
                    return icon;
                }
                case 7: {
                    Context context = (Context) object;
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_cat_music);
                    // The theme attribute onBackgroundColor is resolved against this context, so
                    // the backdrop follows the current theme.
                    return DrawableUtils.withBackground(drawable, AttrResolver.resolve(context, R.attr.onBackgroundColor, null, 6));
                }
                case 8: {
                    // Case 8 fills a survey onboarding dialog with a title, an icon, two
                    // explanatory rows, a message line and a decline button.
                    DialogBuilder builder = (DialogBuilder) object;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.wi_survey_onboarding_tip_message), null);
                    builder.iconRes = R.drawable.ic_ip_act_sapling;
                    builder.iconEnabled = true;
                    // Each row gets a fresh Object as its tag, and such an object equals only
                    // itself, so the two rows never share a tag.
                    DialogBuilders.addNeutralAction(builder, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context.getText(R.string.wi_survey_onboarding_dialog_opinion_description), builder.loadIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                    DialogBuilders.addNeutralAction(builder, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context.getText(R.string.wi_survey_onboarding_dialog_surveys_description), builder.loadIcon(R.drawable.ic_ip_act_survey), null, false, 880);
                    // The accept text is added as a message with a null second argument, so no
                    // handler is attached to it here.
                    DialogBuilders.addMessage(builder, context.getText(R.string.button_count_me_in), null, 6);
                    builder.setNegativeButton(context.getText(R.string.button_no_thanks), null);
                    return done;
                }
                case 9: {
                    Context context = (Context) object;
                    // Builds a six-step satisfaction scale from very dissatisfied to very
                    // satisfied; only the two ends carry a description string, while the middle
                    // four use the constructor that takes a trailing 4 instead.
                    return new MultiChoiceQuestion(SurveyQuestionType.PHONE_SATISFACTION, null, context.getText(R.string.wi_survey_phone_satisfaction_title), null, null, CollectionUtils.listOf(new SurveyOption[]{new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied), new SurveyOption(SurveyResponseType.DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4), new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4), new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4), new SurveyOption(SurveyResponseType.SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4), new SurveyOption(SurveyResponseType.VERY_SATISFIED, context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied)}), 954);
                }
                case 10: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    Context context = screen.context;
                    // The message combines a prompt string and a body string through
                    // Appenders.formatMessage before it is set on the screen.
                    DialogBuilders.setMessage(screen, Appenders.formatMessage(context, R.string.wi_survey_unwanted_overall_app_use_prompt, screen, R.string.wi_survey_unwanted_overall_app_use_message), 6);
                    DialogBuilders.configureDialog(screen, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return done;
                }
                case 11: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    Context context = screen.context;
                    DialogBuilders.setMessage(screen, Appenders.formatMessage(context, R.string.wi_survey_stop_receiving_surveys_title, screen, R.string.wi_survey_stop_receiving_surveys_message), 6);
                    DialogBuilders.configureDialog(screen, context.getText(R.string.button_confirm), null, false, false, null, 62);
                    // Of the screen cases, only this one clears the dismiss action.
                    screen.setDismissAction(null);
                    return done;
                }
                case 12: {
                    DialogBuilder builder = (DialogBuilder) object;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                    // Each checkbox is keyed by a fixed string such as "Advertisement"; these
                    // keys, not the localized labels, identify the choice, so renaming one changes
                    // what is recorded.
                    DialogBuilders.addCheckboxTile(builder, "PersonalRecommendation", context.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addCheckboxTile(builder, "Advertisement", context.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                    // The only tile with a description line, which is why its trailing value
                    // differs from the other five.
                    DialogBuilders.addCheckboxTile(builder, "GooglePlayStore", context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                    DialogBuilders.addCheckboxTile(builder, "SocialMedia", context.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addCheckboxTile(builder, "TechNews", context.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addCheckboxTile(builder, "IDoNotRemember", context.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                    builder.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
                    // The footer is built as a span: HTML-formatted text, then a narrow no-break
                    // space, then a heart icon scaled by 1.8.
                    SpannableStringBuilder b = new SpannableStringBuilder();
                    b.append(HtmlFormatter.fromHtml(context.getText(R.string.survey_participation_improves_niagara_launcher)));
                    // U+202F is a narrow no-break space, so a line cannot break between the text
                    // and the icon that follows it.
                    b.append('\u202f');
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_heart);
                    ResultUtils.appendSpan(b, new InlineIconSpan(drawable, 1.8f, true));
                    DialogBuilders.addMessageItem(builder, b, true, 12);
                    return done;
                }
                case 13: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    // The title joins three string resources through the concatenation_space
                    // pattern.
                    screen.setTitle(ErrorReporter.buildString(screen.context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                    DialogBuilders.showProgressMessage(screen, R.drawable.ic_ip_act_timer, 2);
                    DialogBuilders.configureDialog(screen, screen.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return done;
                }
                case 14: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    screen.setTitle(screen.context.getText(R.string.download_anycon_categories_failed_title));
                    // The failure message and the okay button are built together by
                    // Appenders.formatMessageWithButton and passed to configureDialog in place of
                    // a plain label.
                    DialogBuilders.configureDialog(screen, Appenders.formatMessageWithButton(screen.context, R.string.download_anycon_categories_failed_niagara_button_message, screen, 6, R.string.button_okay), null, false, false, null, 62);
                    return done;
                }
                case 15: {
                    return ((ContextHolder) object).context;
                }
                case 16: {
                    return ((FieldHolder) object).value;
                }
                case 17: {
                    // Removes only Feed rows whose type column equals the bound value, leaving
                    // rows of other types in place.
                    DbCursor statement = ((SqlDatabase) object).compileStatement("DELETE FROM Feed WHERE type = (?)");
                    try {
                        // SQLite parameters are 1-based, so index 1 binds the single placeholder
                        // to 3.
                        statement.bindLong(1, 3);
                        statement.execute();
                        return done;
                    } finally {
                        // Runs whether execute succeeds or throws, so the compiled statement is
                        // released on both paths, including after done is returned.
                        statement.close();
                    }
                }
                case 18: {
                    // Has no WHERE clause, so every Feed row is deleted whatever its type.
                    DbCursor statement = ((SqlDatabase) object).compileStatement("DELETE FROM Feed");
                    try {
                        statement.execute();
                        return done;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    return ((ClickEvent) object).describe();
                }
                case 20: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    Context context = screen.context;
                    DialogBuilders.setMessage(screen, Appenders.formatMessage(context, R.string.backup_restore_successful, screen, R.string.restart_launcher_to_apply_changes), 6);
                    DialogBuilders.configureDialog(screen, context.getText(R.string.button_okay), null, false, false, null, 62);
                    // busy is cleared only after the message and button are set; if either call
                    // throws, busy keeps its old value.
                    screen.busy = false;
                    return done;
                }
                case 21: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    screen.setTitle(screen.context.getText(R.string.create_backup_loading_dialog_title));
                    DialogBuilders.applyDefaultLayout(screen);
                    // loadData runs before busy is cleared, so the screen counts as busy for the
                    // whole load; if loadData throws, busy is left unchanged.
                    screen.loadData();
                    screen.busy = false;
                    return done;
                }
                case 22: {
                    DialogBuilder builder = (DialogBuilder) object;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                    // Tags the builder with "BACKUP", the same string case 23 writes into
                    // screenTag.
                    builder.tag = "BACKUP";
                    DialogBuilders.addMessageItem(builder, context.getText(R.string.backup_not_included_dialog_description), false, 14);
                    Object tag = new Object();
                    CharSequence text = context.getText(R.string.backup_not_included_dialog_wallpapers_title);
                    String string = context.getString(R.string.pref_user_themes_title);
                    // The wallpaper description is formatted with the user themes title as its
                    // argument, so that label appears inside the sentence.
                    DialogBuilders.addNeutralAction(builder, tag, text, TextFormatter.format(context, R.string.backup_not_included_dialog_wallpapers_description_v2, new FormatArgs(3, string)), builder.loadIcon(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                    DialogBuilders.addNeutralAction(builder, new Object(), context.getText(R.string.category_shortcuts), context.getText(R.string.backup_not_included_dialog_shortcuts_description), builder.loadIcon(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                    // The learn-more line carries LinkArgs, while the message in case 8 passes
                    // null there.
                    DialogBuilders.addMessage(builder, context.getText(R.string.button_learn_more), new LinkArgs(3, 2, null), 2);
                    builder.setNegativeButton(context.getText(R.string.button_go_back), null);
                    return done;
                }
                case 23: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    Context context = screen.context;
                    screen.setTitle(context.getText(R.string.backup_restore_failed));
                    screen.screenTag = "BACKUP";
                    // Like case 14, the error text and okay button come from one
                    // formatMessageWithButton call.
                    DialogBuilders.configureDialog(screen, Appenders.formatMessageWithButton(context, R.string.backup_restore_failed_cause_invalid_file, screen, 6, R.string.button_okay), null, false, false, null, 62);
                    return done;
                }
                case 24: {
                    DiagnosticScreen screen = (DiagnosticScreen) object;
                    screen.setTitle(screen.context.getText(R.string.restore_backup_loading_dialog_title));
                    DialogBuilders.applyDefaultLayout(screen);
                    // Follows the same order as case 21, with only the title resource changed.
                    screen.loadData();
                    screen.busy = false;
                    return done;
                }
                case 25: {
                    ((FlagHolder) object).flag = true;
                    return done;
                }
                case 26: {
                    ((AnimatedView) object).animate(0.25f, 8, 0);
                    return done;
                }
                case 27: {
                    ((AnimatedView) object).animate(0.2f, 3, 0);
                    return done;
                }
                case 28: {
                    ((AnimatedView) object).animate(0.3f, 7, 0);
                    return done;
                }
                default: {
                    // Reached for any code outside 0 to 28; it makes two animate calls in order,
                    // and only the second passes 10 as its third argument.
                    AnimatedView v = (AnimatedView) object;
                    v.animate(0.2f, 5, 0);
                    v.animate(0.2f, 2, 10);
                    return done;
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword tells the compiler this path ends, though sneakyThrow itself
            // always throws and never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check occurs and the original throwable,
        // checked or not, is thrown without wrapping.
        throw (T) thrown;
    }

}
