/*
 * Acts as a single one-argument function whose behavior is fixed at construction by switchId, and
 * invoke dispatches on that value to one of fifteen numbered branches or a fallback. The branches
 * are unrelated. Several fill dialog or screen builders with text, icons and buttons, one pulls
 * strings out of nested JSON, and a few do small value transforms. Two read from or clear the
 * Widget table, and branch 12 flattens a widget entry into named values, including decoded flag
 * bits, before ending in a SerializationException. Because each branch casts obj to its own type,
 * callers must pass the argument type that matches the chosen switchId.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.serialization.SerializationException;

/**
 * Instances hold no state besides switchId, so what each call does comes from the argument it is
 * given.
 */
public final class WidgetTaskFunction implements ValueFunction {
    /**
     * Branch selector read by invoke; values 0 to 14 each have a case, and any other value falls
     * to the default branch.
     */
    public final int switchId;

    /**
     * Fixes the branch to 9, the read of all Widget rows ordered by id, whatever dao is passed in.
     */
    public WidgetTaskFunction(HistoryDao historyDao) {
        this.switchId = 9;
    }

    /**
     * Accepts any int with no range check, so an out-of-range value only shows up at invoke time
     * as the default branch.
     */
    public WidgetTaskFunction(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to a different type, so a mismatched argument fails with
        // ClassCastException before the branch does its work.
        switch (this.switchId) {
            case 0: {
                DiagnosticScreen screen = (DiagnosticScreen) obj;
                Context context = screen.context;
                // Title and message are resolved together from two string resources, and the
                // single button is given a ClickHandler.
                DialogBuilders.setMessage(screen, Appenders.resolveText(context, R.string.turn_on_location_title, screen, R.string.turn_on_location_message), 6);
                DialogBuilders.configureDialog(screen, context.getText(R.string.button_change_settings), null, false, false, new ClickHandler(3, 3, null), 30);
                screen.setDismissAction(null);
                return VoidResult.INSTANCE;
            }
            case 1: {
                JsonNode jsonElement = (JsonNode) obj;
                JsonNodeArray outerArray;
                if (jsonElement instanceof JsonNodeArray) {
                    outerArray = (JsonNodeArray) jsonElement;
                } else {
                    outerArray = null;
                }
                // A non-array input goes to typeError; if that returns normally, throw null raises
                // a NullPointerException, so the branch never continues with a null array.
                if (outerArray == null) {
                    JsonUtils.typeError(jsonElement, "JsonArray");
                    throw null;
                }
                // Only the element at index 1 is used, so the outer array needs at least two
                // elements and the second must itself be an array; e.g. [0, ["a", "b"]] yields the
                // list "a", "b".
                JsonNode second = outerArray.elements.get(1);
                JsonNodeArray innerArray;
                if (second instanceof JsonNodeArray) {
                    innerArray = (JsonNodeArray) second;
                } else {
                    innerArray = null;
                }
                if (innerArray == null) {
                    JsonUtils.typeError(second, "JsonArray");
                    throw null;
                }
                // sizeOrDefault supplies the starting capacity, with 10 as its fallback, only to
                // presize the list.
                int capacity = CollectionUtils.sizeOrDefault(innerArray, 10);
                ArrayList contents = new ArrayList<>(capacity);
                for (JsonNode item : innerArray.elements) {
                    // Each inner element goes through toJsonPrimitive and its content string is
                    // kept, in array order.
                    contents.add(JsonUtils.toJsonPrimitive(item).content());
                }
                return contents;
            }
            case 2:
                // Locale.ROOT keeps the result independent of the device locale, so "TITLE"
                // becomes "title" even under a Turkish locale, where default rules would give a
                // dotless i.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 3:
                // Computes x^1.5 times 2.5; for x = 4.0 that is 8.0 * 2.5 = 20.0. A null argument
                // throws when unboxed.
                return Double.valueOf(Math.pow(((Double) obj).doubleValue(), 1.5d) * (1 + 1.5d));
            // Builds a permission request: an icon via showProgressMessage, a title that inserts
            // the usage-tracking title into the allow-dialog template, a description, a grant
            // button that passes null where branch 0 passes a ClickHandler, and a decline button
            // added through showErrorDialog.
            case 4: {
                DiagnosticScreen screen = (DiagnosticScreen) obj;
                DialogBuilders.showProgressMessage(screen, R.drawable.ic_ip_act_shield, 2);
                Context context = screen.context;
                screen.setTitle(context.getString(R.string.allow_dialog_title, new Object[]{context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)}));
                DialogBuilders.setMessage(screen, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                DialogBuilders.configureDialog(screen, context.getText(R.string.button_grant_permission), null, false, false, null, 62);
                DialogBuilders.showErrorDialog(screen, context.getText(R.string.button_no_thanks), null, 6);
                return VoidResult.INSTANCE;
            }
            // Fills a DialogBuilder rather than a DiagnosticScreen: header, icon and divider
            // flags, a combined thank-you message, three neutral action rows and a closing prompt
            // with two buttons.
            case 5: {
                DialogBuilder dialog = (DialogBuilder) obj;
                Context context = dialog.context;
                dialog.setHeader(context.getText(R.string.digital_wellbeing_initiative), null);
                dialog.iconRes = R.drawable.ic_ip_act_sapling;
                dialog.hasIcon = true;
                dialog.hasDivider = true;
                // The two strings are joined with a single space into one message item.
                DialogBuilders.addMessageItem(dialog, ((Object) context.getText(R.string.wellbeing_initiative_thank_you)) + " " + ((Object) context.getText(R.string.wellbeing_initiative_contribution)), false, 14);
                // Rows one and three wrap their description with buildLinkText and carry
                // DialogAction 10 and 11; the middle row has plain text and no action, and passes
                // 880 instead of 976 as its last argument.
                DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_results_title), DialogBuilders.buildLinkText(dialog, context.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6), dialog.iconOf(R.drawable.ic_ip_act_search), new DialogAction(10), false, 976);
                DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context.getText(R.string.wellbeing_initiative_v2_migration_plans_description), dialog.iconOf(R.drawable.ic_ip_act_clean_up), null, false, 880);
                DialogBuilders.addNeutralAction(dialog, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), DialogBuilders.buildLinkText(dialog, context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6), dialog.iconOf(R.drawable.ic_ip_act_file), new DialogAction(11), false, 976);
                DialogBuilders.addMessageItem(dialog, context.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), false, 14);
                // addMessage receives the agree label and setNegativeButton the decline label, so
                // the two answers are added through different calls.
                DialogBuilders.addMessage(dialog, context.getText(R.string.button_sure), null, 6);
                dialog.setNegativeButton(context.getText(R.string.button_no_thanks), null);
                return VoidResult.INSTANCE;
            }
            // Thank-you screen: title, heart icon, then resolveTextWithArg builds the body with
            // the okay label passed along.
            case 6: {
                DiagnosticScreen screen = (DiagnosticScreen) obj;
                Context context = screen.context;
                screen.setTitle(context.getText(R.string.thank_you));
                DialogBuilders.showProgressMessage(screen, R.drawable.ic_ip_act_heart, 2);
                DialogBuilders.configureDialog(screen, Appenders.resolveTextWithArg(context, R.string.wellbeing_initiative_thank_you, screen, 6, R.string.button_okay), null, false, false, null, 62);
                return VoidResult.INSTANCE;
            }
            // Same layout as branch 6, with a confirmation title and the discontinuation notice,
            // plus a null dismiss action as in branch 0.
            case 7: {
                DiagnosticScreen screen = (DiagnosticScreen) obj;
                Context context = screen.context;
                screen.setTitle(context.getText(R.string.are_you_sure));
                DialogBuilders.showProgressMessage(screen, R.drawable.ic_ip_act_sapling, 2);
                DialogBuilders.configureDialog(screen, Appenders.resolveTextWithArg(context, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, screen, 6, R.string.button_confirm), null, false, false, null, 62);
                screen.setDismissAction(null);
                return VoidResult.INSTANCE;
            }
            case 8: {
                AnimatedView view = (AnimatedView) obj;
                // Runs animate nine times with identical arguments (0.15f, 8, 100); the loop index
                // is not passed in.
                for (int i = 0; i < 9; i++) {
                    AnimationConfig.Companion.getClass();
                    view.animate(0.15f, 8, 100);
                }
                return VoidResult.INSTANCE;
            }
            // Returns a new list holding one WidgetEntry per row in ascending id order; an empty
            // table gives an empty list.
            case 9: {
                DbCursor cursor = ((Database2) obj).query("SELECT * FROM Widget ORDER BY id ASC");
                try {
                    // Column indexes are resolved once by name before the loop, so the row reads
                    // do not depend on the column order of SELECT *.
                    int idIndex = CursorUtil.columnIndex(cursor, "id");
                    int packageNameIndex = CursorUtil.columnIndex(cursor, "package_name");
                    int classNameIndex = CursorUtil.columnIndex(cursor, "class_name");
                    int userIndex = CursorUtil.columnIndex(cursor, "user");
                    int timeStampIndex = CursorUtil.columnIndex(cursor, "time_stamp");
                    int widgetIdIndex = CursorUtil.columnIndex(cursor, "widget_id");
                    int labelIndex = CursorUtil.columnIndex(cursor, "label");
                    int normalizedLabelIndex = CursorUtil.columnIndex(cursor, "normalized_label");
                    int sectionLabelIndex = CursorUtil.columnIndex(cursor, "section_label");
                    int widthIndex = CursorUtil.columnIndex(cursor, "width");
                    int heightIndex = CursorUtil.columnIndex(cursor, "height");
                    int flagsIndex = CursorUtil.columnIndex(cursor, "flags");
                    int alignmentIndex = CursorUtil.columnIndex(cursor, "alignment");
                    ArrayList widgets = new ArrayList();
                    while (cursor.moveToNext()) {
                        // id, widget_id, width, height, flags and alignment are read as long and
                        // narrowed to int, which keeps only the low 32 bits of a larger stored
                        // value.
                        int id = (int) cursor.getLong(idIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        String className = cursor.getString(classNameIndex);
                        long user = cursor.getLong(userIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        int widgetId = (int) cursor.getLong(widgetIdIndex);
                        String label = cursor.getString(labelIndex);
                        String normalizedLabel = cursor.getString(normalizedLabelIndex);
                        LabelType.Companion.getClass();
                        // The label type is derived from normalized_label, not label, while both
                        // strings are still stored in the entry.
                        LabelType labelType = LabelParser.parse(normalizedLabel);
                        String sectionLabel = cursor.getString(sectionLabelIndex);
                        int width = (int) cursor.getLong(widthIndex);
                        int height = (int) cursor.getLong(heightIndex);
                        int flags = (int) cursor.getLong(flagsIndex);
                        WidgetEntry widgetEntry = new WidgetEntry(id, packageName, className, user, timeStamp, widgetId, label, labelType, sectionLabel, width, height, flags);
                        // alignment is not a constructor argument, so it is assigned right after
                        // the entry is built and before it is added.
                        widgetEntry.alignment = (int) cursor.getLong(alignmentIndex);
                        widgets.add(widgetEntry);
                    }
                    return widgets;
                } finally {
                    cursor.close();
                }
            }
            case 10: {
                // The delete goes through query, which hands back a cursor just as the read does;
                // only VoidResult is returned to the caller.
                DbCursor cursor = ((Database2) obj).query("DELETE FROM Widget ");
                try {
                    // The cursor is stepped once and then closed in finally, even if the step
                    // throws.
                    cursor.moveToNext();
                } finally {
                    cursor.close();
                }
                return VoidResult.INSTANCE;
            }
            // Only sets the flag to true; nothing here clears it.
            case 11:
                ((FlagHolder) obj).enabled = true;
                return VoidResult.INSTANCE;
            // Copies each WidgetEntry field into a named ValueWrapper and derives four more values
            // from the flags bits.
            case 12: {
                WidgetEntry widgetEntry = (WidgetEntry) obj;
                WidgetSchema.Companion.getClass();
                Integer id = widgetEntry.id;
                ValueWrapper idValue = new ValueWrapper("id", id);
                String packageName = widgetEntry.packageName;
                ValueWrapper packageNameValue = new ValueWrapper("packageName", packageName);
                String className = widgetEntry.className;
                ValueWrapper classNameValue = new ValueWrapper("className", className);
                Long user = widgetEntry.user;
                ValueWrapper userValue = new ValueWrapper("user", user);
                Long timestamp = widgetEntry.timestamp;
                ValueWrapper timestampValue = new ValueWrapper("timestamp", timestamp);
                Integer widgetId = widgetEntry.widgetId;
                ValueWrapper widgetIdValue = new ValueWrapper("widgetId", widgetId);
                String label = widgetEntry.label;
                ValueWrapper labelValue = new ValueWrapper("label", label);
                Integer widthPercentage = Integer.valueOf(widgetEntry.widthPercentage);
                ValueWrapper widthPercentageValue = new ValueWrapper("widthPercentage", widthPercentage);
                Integer heightDp = Integer.valueOf(widgetEntry.heightDp);
                ValueWrapper heightDpValue = new ValueWrapper("heightDp", heightDp);
                Integer flags = Integer.valueOf(widgetEntry.flags);
                ValueWrapper flagsValue = new ValueWrapper("flags", flags);
                // Bit 0x80 gives isPopupWidget and bit 0x100 gives pendingRestoration, each tested
                // on its own.
                ValueWrapper popupWidgetValue = new ValueWrapper("isPopupWidget", Boolean.valueOf((widgetEntry.flags & 0x80) == 128));
                ValueWrapper pendingRestorationValue = new ValueWrapper("pendingRestoration", Boolean.valueOf((widgetEntry.flags & 0x100) == 256));
                // The low six bits, mask 0x3f, are failure reasons; any one of them set marks
                // automatic restoration as failed.
                ValueWrapper restorationFailedValue = new ValueWrapper("automaticRestorationFailed", Boolean.valueOf((widgetEntry.flags & 0x3f) != 0));
                int flagBits = widgetEntry.flags;
                String failedReasons;
                // Each of the six bits adds its reason name in bit order; e.g. flags 0x105 gives
                // popup false, pending true, failed true and reasons "appNotInstalled,
                // needsManualConfiguration".
                if ((flagBits & 0x3f) != 0) {
                    ArrayList reasons = new ArrayList<>();
                    if ((flagBits & 1) == 1) {
                        reasons.add("appNotInstalled");
                    }
                    if ((flagBits & 2) == 2) {
                        reasons.add("appNoLongerSupportsWidget");
                    }
                    if ((flagBits & 4) == 4) {
                        reasons.add("needsManualConfiguration");
                    }
                    if ((flagBits & 8) == 8) {
                        reasons.add("missingWidgetCreationPermission");
                    }
                    if ((flagBits & 0x10) == 16) {
                        reasons.add("systemComponentMissing");
                    }
                    if ((flagBits & 0x20) == 32) {
                        reasons.add("systemFailure");
                    }
                    // The collected names are joined by CollectionJoiner with ", " between them.
                    failedReasons = CollectionJoiner.join(reasons, ", ", null, null, null, 62);
                } else {
                    // With no failure bits this is an empty string rather than null, so
                    // restoreFailedReasons always holds a String.
                    failedReasons = "";
                }
                ValueWrapper failedReasonsValue = new ValueWrapper("restoreFailedReasons", failedReasons);
                // All fourteen wrappers go to writeRecord in this fixed order; the serializer
                // lookup that follows runs only after that call returns.
                WidgetRecordWriter.writeRecord(idValue, packageNameValue, classNameValue, userValue, timestampValue, widgetIdValue, labelValue, widthPercentageValue, heightDpValue, flagsValue, popupWidgetValue, pendingRestorationValue, restorationFailedValue, failedReasonsValue);
                // No serializer can be found for Object, so this always ends in an exception.
                String simpleName = TypeLookup.classOf(Object.class).simpleName();
                // The message uses the simple class name, or a placeholder when simpleName is
                // null.
                String message = Texts.concat("Serializer for class '",
                        simpleName == null ? "<local class name not available>" : simpleName,
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
                throw new SerializationException(message);
            }
            // Delegates to refresh and returns VoidResult once it completes.
            case 13:
                ((Refreshable) obj).refresh();
                return VoidResult.INSTANCE;
            // Builds a label made of an inline icon, a narrow no-break space and the app name.
            case 14: {
                Context context = (Context) obj;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                IconSpan.Companion.getClass();
                // The icon span is attached to a single space character, with 0 passed as the span
                // flags.
                spannableStringBuilder.append((CharSequence) " ", IconSpanFactory.createIconSpan(context, R.drawable.ic_ip_app_dralalio_launcher), 0);
                // U+202F is a narrow no-break space, which leaves a thin gap between icon and name
                // and keeps them on the same line.
                spannableStringBuilder.append('\u202f');
                spannableStringBuilder.append((CharSequence) context.getString(R.string.niagara_launcher));
                return spannableStringBuilder;
            }
            // Any switchId outside 0 to 14 lands here; obj must still be an ItemHolder or null for
            // the cast to pass, and the result is always true.
            default: {
                ItemHolder itemHolder = (ItemHolder) obj;
                return true;
            }
        }
    }
}
