/*
 * Builds the rows, buttons, headers and text of the launcher's dialogs and bottom sheets, and
 * holds a few small standalone helpers for enum names, addresses, survey values and order text.
 * Most builders take an int flags argument whose bits each replace one argument with a default,
 * such as null, false, true or a string resource, before the value is stored. DiagnosticScreen
 * callers set one-time fields (message, title) or add buttons and layouts. DialogBuilder callers
 * append items to builder.items, and each item records the list size at insertion as its position.
 * Every tile helper funnels into addTile, which runs a second round of flag defaults, picks the
 * layout for the tile kind and checks the selection indicator.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import dralalio.launcher.R;

import java.util.TimeZone;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public abstract class DialogBuilders {

    // Runs the statements in the order given; a failing one stops the rest.
    public static void addStrings(SqlDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }

    /**
     * Bit 0x2 makes the message non-cancelable and bit 0x4 makes it non-scrollable; with flags 6
     * both are off, and with flags 0 both stay on.
     */
    public static void setMessage(DiagnosticScreen content, CharSequence message, int flags) {
        boolean scrollable = true;
        boolean cancelable = (flags & 0x2) == 0;
        if ((flags & 0x4) != 0) {
            scrollable = false;
        }
        // A screen holds one message, so a second call throws before any of the three fields
        // change.
        if (content.message != null) {
            throw new IllegalStateException("You already set the message; it cannot be set twice.");
        }
        content.message = message;
        content.messageCancelable = cancelable;
        content.messageScrollable = scrollable;
    }

    public static void showTextInput(DiagnosticScreen screen, CharSequence title, String subtitle,
            CharSequence defaultText, int maxLength, int inputType, CharSequence confirmText, InputOptions options,
            TripleFunction onConfirm, TripleFunction onTextChanged, int flags) {
        // Bits 0x1, 0x2, 0x4, 0x10, 0x100 and 0x400 each blank one argument (null or zero length)
        // before it reaches TextInputContent.
        CharSequence title2 = (flags & 0x1) != 0 ? null : title;
        String subtitle2 = (flags & 0x2) != 0 ? null : subtitle;
        CharSequence defaultText2 = (flags & 0x4) != 0 ? null : defaultText;
        int maxLength2 = (flags & 0x10) != 0 ? 0 : maxLength;
        // Bit 0x20 replaces the given input type with 1, which has a nonzero class nibble and so
        // passes the check below.
        if ((flags & 0x20) != 0) {
            inputType = 1;
        }
        boolean showCounter = (flags & 0x40) == 0;
        CharSequence confirmText2;
        // Bit 0x80 swaps in the okay-button string; without it a null confirmText means no confirm
        // button is added.
        if ((flags & 0x80) != 0) {
            confirmText2 = screen.context.getText(R.string.button_okay);
        } else {
            confirmText2 = confirmText;
        }
        InputOptions options2 = (flags & 0x100) != 0 ? null : options;
        TripleFunction onTextChanged2 = (flags & 0x400) != 0 ? null : onTextChanged;
        // The low four bits are the input-type class; a value such as 0 or 0x20 fails here, after
        // the earlier flag substitutions have already run.
        if ((inputType & 0xf) == 0) {
            throw new IllegalArgumentException("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT");
        }
        // onConfirm goes both to the input content and to the confirm button's ActionResolver, so
        // both paths reach the same callback.
        screen.hasTextInput = true;
        screen.setLayout(R.layout.dialog_content_text_input,
                new TextInputContent(inputType, onTextChanged2, maxLength2, options2, onConfirm, title2, subtitle2,
                        defaultText2, null, showCounter));
        if (confirmText2 != null) {
            screen.addButton2(confirmText2, false, new ActionResolver(onConfirm, null, 16));
        }
    }

    public static void configureDialog(DiagnosticScreen screen, CharSequence title, CharSequence description,
            boolean isChecked, boolean dismissOnTouchOutside, TripleFunction onConfirm, int flags) {
        // Bit 0x2 clears the description, 0x4 clears isChecked, 0x10 forces
        // dismiss-on-outside-touch and 0x20 drops onConfirm; bit 0x8 is the only way to hide the
        // cancel option.
        if ((flags & 0x2) != 0) {
            description = null;
        }
        boolean showCancel = false;
        if ((flags & 0x4) != 0) {
            isChecked = false;
        }
        if ((flags & 0x8) == 0) {
            showCancel = true;
        }
        if ((flags & 0x10) != 0) {
            dismissOnTouchOutside = true;
        }
        if ((flags & 0x20) != 0) {
            onConfirm = null;
        }
        // The title doubles as the set-once marker, so calling this twice on one screen throws and
        // leaves the first values in place.
        if (screen.title != null) {
            throw new IllegalStateException("Check failed.");
        }
        screen.title = title;
        screen.description = description;
        screen.isChecked = isChecked;
        screen.showCancel = showCancel;
        screen.onConfirm = onConfirm;
        screen.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    /**
     * Adds a kind 4 tile with neutral emphasis; its tile flags 2048 are bit 0x800, so addTile
     * discards any indicator and uses the iconHolder default.
     */
    public static void addNeutralAction(DialogBuilder builder, Object tag, CharSequence text, CharSequence subtext,
            TripleFunction leadingIcon, Continuation continuation, boolean isEnabled, int flags) {
        CharSequence subtext2 = (flags & 0x4) != 0 ? null : subtext;
        TripleFunction leadingIcon2 = (flags & 0x8) != 0 ? null : leadingIcon;
        Continuation continuation2;
        if ((flags & 0x20) != 0) {
            continuation2 = null;
        } else {
            continuation2 = continuation;
        }
        // Bit 0x80 forces the tile enabled whatever isEnabled says.
        boolean isEnabled2 = (flags & 0x80) != 0 ? true : isEnabled;
        // The continuation is wrapped only when present, so a tile without one gets a null click
        // action.
        ActionWrapper onClick = continuation2 != null ? new ActionWrapper(0, continuation2) : null;
        addTile(builder, 4, tag, text, subtext2, leadingIcon2, BreakerDecision.NEUTRAL, onClick, null, false,
                isEnabled2, false, null, null, 2048);
    }

    /**
     * Codes 1 to 6 map to names; anything else returns the four-letter text "null", not a null
     * reference.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * Reads a stored survey value as a double; a missing entry or unparseable text falls back to
     * 0.0, and the result goes through AnimationAwaiter.clamp with bounds 0.0 and 1.0.
     */
    public static double getSurveyDouble(CompletedSurveyStore surveyStore, String key) {
        SurveyEntry entry = surveyStore.getEntry(key);
        double fallback = 0.0;
        Double d = null;
        if (entry != null) {
            try {
                int source = entry.source;
                double parsed;
                // a source of 0 carries no stored value
                if (source == 0) {
                    parsed = 0.0;
                } else {
                    // Surrounding whitespace is trimmed first, so stored text " 0.5 " parses as
                    // 0.5.
                    String str2 = (source == 0 ? "" : entry.value).trim();
                    try {
                        parsed = Double.valueOf(str2);
                    } catch (NumberFormatException e) {
                        // Parse failures are rethrown with the offending text and then caught just
                        // below, so they are reported and never reach the caller.
                        throw new IllegalArgumentException("[Value: " + str2 + "] cannot be converted to a double.", e);
                    }
                }
                d = parsed;
            } catch (IllegalArgumentException e2) {
                ErrorReporter.report(e2);
            }
        }
        return AnimationAwaiter.clamp(d != null ? d.doubleValue() : fallback, 0.0, 1.0);
    }

    /**
     * Applies a display state to a view: kind 0 detaches it, 1 attaches and shows it, 2 sets GONE,
     * 3 sets INVISIBLE, and any other kind changes nothing.
     */
    public static final void applyVisibility(int state, View view, ViewGroup parent) {
        DebugLog.isLoggable(Log.VERBOSE);
        int kind = Appenders.mapKind(state);
        ViewGroup currentParent = null;
        if (kind != 0) {
            if (kind == 1) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString();
                }
                ViewParent viewParent = view.getParent();
                // The view is added to parent only when it has no ViewGroup parent, because
                // Android refuses to add a child that already has a parent; a view already
                // attached elsewhere stays where it is but is still made visible.
                if ((viewParent instanceof ViewGroup ? (ViewGroup) viewParent : currentParent) == null) {
                    if (DebugLog.isLoggable(Log.VERBOSE)) {
                        view.toString();
                        parent.toString();
                    }
                    parent.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            if (kind == 2) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.GONE);
                return;
            }
            if (kind == 3) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
                return;
            }
        } else {
            // Detaching works through the view's own parent, not the parent argument, and a view
            // with no ViewGroup parent is left alone.
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                currentParent = (ViewGroup) viewParent;
            }
            if (currentParent != null) {
                if (DebugLog.isLoggable(Log.VERBOSE)) {
                    view.toString();
                    currentParent.toString();
                }
                currentParent.removeView(view);
            }
        }
    }

    public static void setHeaderIcon(DiagnosticScreen screen, int iconRes, int flags) {
        // The header is always shown; bit 0x4 hides its divider.
        boolean showDivider = (flags & 0x4) == 0;
        screen.setHeader(true, showDivider, new HeaderIconContent(iconRes, null, 5, false));
    }

    public static void addHeaderItem(DialogBuilder builder, CharSequence text) {
        ArrayList items = builder.items;
        int size = items.size();
        // The current list size becomes the item's position, so positions follow insertion order
        // starting at 0.
        items.add(new HeaderItem(text, null, size));
    }

    public static void addPaddedImage(DialogBuilder instance) {
        // The two spacing dimensions are passed to the padded image content together with a
        // ConfigLookup(0).
        Integer largeSpacing = R.dimen.material32;
        Integer mediumSpacing = R.dimen.material24;
        ConfigLookup config = new ConfigLookup(0);
        instance.setLayout(R.layout.dialog_sheet_padded_image,
                new PaddedImageContent(config, largeSpacing, mediumSpacing, null, 1));
    }

    /** addMessageItem under another name. */
    public static void addNotice(DialogBuilder builder, CharSequence message, boolean newWindow, int flags) {
        addMessageItem(builder, message, newWindow, flags);
    }

    /** A radio tile picked by its tag (DialogBuilder.setSelected); bit 0x4 drops the summary. */
    public static void addRadioOption(DialogBuilder builder, Object tag, CharSequence title, CharSequence summary,
            Object leadingIcon, Object onClick, Object secondaryAction, boolean checked, boolean disabled,
            Object indicator, Object trailingAction, int flags) {
        // Only tag, title and summary reach the tile; the other slots get fixed values, including
        // checked false, enabled true and highlighted true, and tile flags 0 leave addTile's own
        // defaults untouched.
        addTile(builder, 1, tag, title, (flags & 0x4) != 0 ? null : summary, null, null, null, null, false, true,
                true, null, null, 0);
    }

    public static void addMessageItem(DialogBuilder builder, CharSequence message, boolean newWindow, int flags) {
        // Bit 0x2 forces the left-aligned layout, 0x4 turns off dismiss-on-click and 0x8 disables
        // the item.
        boolean newWindow2 = (flags & 0x2) != 0 ? false : newWindow;
        boolean dismissOnClick = (flags & 0x4) == 0;
        boolean isEnabled = (flags & 0x8) == 0;
        ArrayList items = builder.items;
        int layoutId = newWindow2 ? R.layout.dialog_sheet_message_centered : R.layout.dialog_sheet_message;
        int size = items.size();
        items.add(new MessageItem(message, dismissOnClick, isEnabled, size, layoutId, 2));
    }

    /**
     * Appends the four strings in argument order.
     */
    public static void appendAll(TextAppender appender, String first, String second, String third, String fourth) {
        appender.append(first);
        appender.append(second);
        appender.append(third);
        appender.append(fourth);
    }

    /**
     * A kind 2 tile is the only kind addTile treats as a checkbox, so any given checkState must
     * report isCheckbox true or addTile throws.
     */
    public static void addCheckboxTile(DialogBuilder builder, Object tag, CharSequence title, CharSequence subtitle,
            TripleFunction leadingIcon, TripleFunction onClick, Action secondaryAction, boolean checked,
            boolean highlighted, WallpaperCallback checkState, Action trailingAction, int flags) {
        CharSequence subtitle2 = (flags & 0x4) != 0 ? null : subtitle;
        TripleFunction leadingIcon2 = (flags & 0x8) != 0 ? null : leadingIcon;
        TripleFunction onClick2 = (flags & 0x10) != 0 ? null : onClick;
        Action secondaryAction2 = (flags & 0x20) != 0 ? null : secondaryAction;
        // Bits 0x4 through 0x200 each clear one argument in turn: subtitle, icon, click, secondary
        // action, checked, highlighted, check state and trailing action.
        boolean checked2 = (flags & 0x40) != 0 ? false : checked;
        boolean highlighted2 = (flags & 0x80) != 0 ? false : highlighted;
        WallpaperCallback checkState2 = (flags & 0x100) != 0 ? null : checkState;
        Action trailingAction2 = (flags & 0x200) != 0 ? null : trailingAction;
        // Tile flags 544 are bits 0x200 and 0x20, which force the tile enabled even though false
        // is passed and set neutral emphasis.
        addTile(builder, 2, tag, title, subtitle2, leadingIcon2, null, onClick2, secondaryAction2, checked2, false,
                highlighted2, checkState2, trailingAction2, 544);
    }

    public static int combineFlags(int first, int second, int third, int fourth) {
        // Bit 0x80 is always set; for example combineFlags(1, 2, 4, 8) returns 0x8F, which is 143.
        return first | second | third | 0x80 | fourth;
    }

    public static void addFooterSpacer(DiagnosticScreen screen) {
        screen.setFooter(new FooterContent(3, 3, null));
    }

    public static void showErrorDialog(DiagnosticScreen screen, CharSequence message, TripleFunction post, int flags) {
        // Bit 0x4 drops the button's action, leaving a button with no post callback.
        screen.addButton2(message, true, (flags & 0x4) != 0 ? null : post);
    }

    public static void addListener(ProRepository repository, ProStateListener listener) {
        ((ProRepositoryImpl) repository).listeners.add(listener);
    }

    public static void onItemSelected(DialogBuilder builder, kotlin.jvm.functions.Function1 listener) {
        builder.dispatcher = listener;
    }

    public static void setCancelListener(DialogBuilder builder, TripleFunction tripleFunction) {
        // The listener and the flag are set together; setting a second listener replaces the
        // first.
        builder.cancelListener = new CancelListener(10, tripleFunction);
        builder.hasCancelListener = true;
    }

    public static void showDetailSheet(DialogBuilder builder, ProState proState, int flags) {
        // Marks the builder as having a detail sheet, then adds a text item for catalog product 4
        // whose action opens the detail sheet.
        builder.hasDetailSheet = true;
        StoreProduct product = ((ProductCatalog) proState).getProduct(4, false);
        builder.addTextItem(product.title, product.description, new DetailSheetAction(product, null, 1));
    }

    /**
     * Builds a multi-line support text: an order number line, or a hashed identifier line when the
     * number is blank, then the purchase time and the product id.
     */
    public static String describeOrder(PurchaseOrder purchaseOrder) {
        StringBuilder builder = new StringBuilder();
        if (!StringChecks.isBodyBlank(purchaseOrder.getOrderNumber())) {
            builder.append("order number: ");
            builder.append(purchaseOrder.getOrderNumber());
            builder.append('\n');
        } else {
            // without an order number, the order is identified by a hash of its id
            builder.append("order identifier: ");
            String orderId = purchaseOrder.getOrderId();
            String text = null;
            try {
                // SHA-512 over the UTF-8 bytes of the order id, turned into grouped text by
                // TextEncoder; the same id always gives the same identifier.
                text = TextEncoder.encodeGrouped(MessageDigest.getInstance("SHA-512")
                        .digest(orderId.getBytes(StandardCharsets.UTF_8)), "", new ConfigLookup(19), 30);
            } catch (NoSuchAlgorithmException e) {
                // text stays null and is shown as "error"
            }
            // Locale.ROOT keeps upper-casing independent of the device language.
            builder.append(text != null ? text.toUpperCase(Locale.ROOT) : "error");
            builder.append('\n');
        }
        StringBuilder timeLine = builder.append("purchase time: ");
        long purchaseTime = purchaseOrder.getPurchaseTime();
        // The pattern writes a literal Z, and the zone is set to GMT so that suffix matches the
        // printed time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Formatting a Long treats it as epoch milliseconds.
        return timeLine.append(format.format(Long.valueOf(purchaseTime))).append("\nproduct id: ")
                .append(purchaseOrder.getProductId())
                .toString();
    }

    /**
     * Joins text, an optional space, an icon placeholder, a narrow no-break space and the link
     * text; the link part gets a click span and the placeholder gets the launch icon.
     */
    public static SpannableStringBuilder appendLearnMore(DialogBuilder builder, CharSequence text,
            CharSequence linkText, int flags) {
        if ((flags & 0x2) != 0) {
            // Bit 0x2 replaces linkText with the learn-more string, and bit 0x4 inserts a space
            // between the text and the icon.
            linkText = builder.context.getText(R.string.button_learn_more);
        }
        String separator = (flags & 0x4) != 0 ? " " : "";
        Context context = builder.context;
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);
        spannable.append(separator);
        int iconStart = spannable.length();
        // placeholder character that the launch icon span is drawn over
        spannable.append("?");
        spannable.append('\u202f');
        spannable.append(linkText);
        // The link starts two characters after the placeholder, skipping it and the narrow space;
        // for text "Hi" with bit 0x4, the placeholder is at 3, the space at 4 and the link covers
        // 5 up to 5 plus the link length.
        int linkStart = iconStart + 2;
        spannable.setSpan(new ClickSpan(new ConfigLookup(21)), linkStart, linkText.length() + linkStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
        // The icon span covers just the one placeholder character and is drawn at 1.2 times scale.
        spannable.setSpan(new InlineIconSpan(drawable, 1.2F, true), iconStart, iconStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** appendLearnMore under the name the wellbeing sheet calls. */
    public static SpannableStringBuilder buildLinkText(DialogBuilder builder, CharSequence text, CharSequence linkText, int flags) {
        return appendLearnMore(builder, text, linkText, flags);
    }

    public static DependencyScope getRootScope(ScopeOwner owner) {
        // The scope comes from the current container's registry root.
        return (DependencyScope) DependencyContainer.current().registry.root;
    }

    /**
     * Only versions 1 and 2 have an address; any other value raises a NullPointerException from
     * throw null.
     */
    public static String getPrivacySummaryUrl(int version) {
        if (version != 1) {
            if (version != 2) {
                throw null;
            }
            return "https://app.example/privacy-summary/v2";
        }
        return "https://app.example/privacy-summary/v1";
    }

    public static ReadResult readBytes(StreamSource streamSource, byte[] buffer, int length) {
        ResultBuffer result = ResultFactory.create();
        // The listener feeds the read's outcome into result, whose value is wrapped in the
        // returned ReadResult.
        LatchListener listener = new LatchListener(18, result);
        // Reads up to length bytes into buffer starting at offset 0.
        streamSource.read(buffer, 0, length, ReadMode.DEFAULT, listener);
        return new ReadResult(result.getResult());
    }

    public static void addCancelButton(DialogBuilder builder) {
        // Adds the standard cancel label with no extra action.
        builder.addCancelAction(builder.context.getText(R.string.button_cancel), null);
    }

    public static void addNoSelectionTile(DialogBuilder builder, Object tag, CharSequence title, String subtitle,
            TripleFunction icon, int flags) {
        String subtitle2 = (flags & 0x4) != 0 ? null : subtitle;
        TripleFunction icon2 = (flags & 0x8) != 0 ? null : icon;
        // Checked is on by default and bit 0x40 turns it off; tile flags 2592 (0x800, 0x200, 0x20)
        // take the default indicator, force enabled and set neutral emphasis.
        boolean checked = (flags & 0x40) == 0;
        addTile(builder, 3, tag, title, subtitle2, icon2, null, null, null, checked, false, false, null, null, 2592);
    }

    /**
     * Prefers the label, then the description, and returns an empty string when both are null.
     */
    public static String labelOf(LabeledItem item) {
        CharSequence label = item.getLabel();
        if (label != null) {
            String text = label.toString();
            if (text != null) {
                return text;
            }
        }
        CharSequence description = item.getDescription();
        if (description != null) {
            return description.toString();
        }
        return "";
    }

    public static void addProNotice(DiagnosticScreen screen, ProState proState, boolean showUpgrade, int flags) {
        // Bit 0x2 suppresses the upgrade button.
        screen.addProNotice(proState, (flags & 0x2) != 0 ? false : showUpgrade);
    }

    public static void addRadioTile(DialogBuilder builder, Object tag, CharSequence title, CharSequence subtitle,
            TripleFunction leadingIcon, TripleFunction trailingIcon, boolean checked, int flags) {
        CharSequence subtitle2 = (flags & 0x4) != 0 ? null : subtitle;
        TripleFunction leadingIcon2 = (flags & 0x8) != 0 ? null : leadingIcon;
        // The trailing icon goes into addTile's click slot.
        TripleFunction trailingIcon2 = (flags & 0x10) != 0 ? null : trailingIcon;
        // Highlighted is on unless bit 0x80 is set; the same tile flags 2592 as above apply.
        boolean highlighted = (flags & 0x80) == 0;
        addTile(builder, 1, tag, title, subtitle2, leadingIcon2, null, trailingIcon2, null, checked, false,
                highlighted, null, null, 2592);
    }

    /**
     * 1 and 2 map to names; anything else returns the text "null".
     */
    public static String exactnessName(int value) {
        if (value != 1) {
            if (value != 2) {
                return "null";
            }
            return "INEXACT";
        }
        return "EXACT";
    }

    public static void showFooterDialog(ProState proState) {
        ProductCatalog productCatalog = (ProductCatalog) proState;
        // Launches a CatalogJob for the catalog on the catalog's own scope.
        ContextSwitcher.launch(productCatalog.scope, null, 0, new CatalogJob(productCatalog, null, 4), 3);
    }

    /**
     * Parses a stored string list as integers: a missing list gives null, an empty list gives the
     * shared empty list, and a single entry that is not an integer reports the error and returns
     * null for the whole list.
     */
    public static List getIntList(CompletedSurveyStore completedSurveyStore, String listKey) {
        List items = completedSurveyStore.getList(listKey);
        if (items == null) {
            return null;
        }
        if (items.isEmpty()) {
            return SharedEmptyList.INSTANCE;
        }
        try {
            ArrayList values = new ArrayList<>(ListFilters.limitTo(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                values.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
            }
            return values;
        } catch (NumberFormatException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * As with the summary address, only versions 1 and 2 are valid and anything else throws.
     */
    public static String getPrivacyPolicyUrl(int version) {
        if (version != 1) {
            if (version != 2) {
                throw null;
            }
            return "https://app.example/privacy/v2";
        }
        return "https://app.example/privacy/v1";
    }

    public static void showProToggleDialog(DiagnosticScreen screen, ProRepository repository, ProState proState,
            boolean disable, Continuation continuation, TripleFunction action, int flags) {
        // The repository's active status decides whether the toggle applies at once or needs the
        // pro notice.
        showToggle(screen, ((ProRepositoryImpl) repository).getStatus().isActive, proState, disable, continuation,
                action, flags);
    }

    /** showProToggleDialog for a caller holding the licence as PreferenceStore3. */
    public static void showToggleConfirmation(DiagnosticScreen screen, Object licence, Object proState,
            boolean disable, Continuation continuation, TripleFunction action, int flags) {
        showToggle(screen, ((PreferenceStore3) licence).getLicense().pro, (ProState) proState, disable, continuation,
                action, flags);
    }

    private static void showToggle(DiagnosticScreen screen, boolean pro, ProState proState,
            boolean disable, Continuation continuation, TripleFunction action, int flags) {
        // Bit 0x8 hides the upgrade offer and bit 0x10 drops the continuation.
        boolean showUpgrade = (flags & 0x8) == 0;
        Continuation continuation2;
        if ((flags & 0x10) != 0) {
            continuation2 = null;
        } else {
            continuation2 = continuation;
        }
        // Set before the branch so the screen is marked as pro-gated on both paths.
        screen.requiresPro = true;
        // with pro already active the toggle applies without the upgrade notice
        if (pro) {
            screen.applyToggle(disable, continuation2, action);
            return;
        }
        // Flags 4 keep showUpgrade as computed here, and flags 2 on the button keep the
        // ToggleAction, because neither matches that helper's blanking bit.
        addProNotice(screen, proState, showUpgrade, 4);
        ToggleAction toggleAction = new ToggleAction(disable, action, continuation2, null, 2);
        // Uses the disable label when disabling and the keep-disabled label otherwise.
        int textRes = disable ? R.string.button_disable : R.string.button_keep_disabled;
        showErrorDialog(screen, screen.context.getText(textRes), toggleAction, 2);
    }

    public static void addVideoSheet(DialogBuilder instance, VideoSource videoPlayer, VideoCallback videoPlayPauseHandler) {
        // The video source and the play/pause handler go into the sheet content for the video
        // layout.
        instance.setLayout(R.layout.dialog_sheet_video, new VideoSheetContent(18, videoPlayPauseHandler, videoPlayer));
    }

    public static void addPositiveAction(DialogBuilder builder, Object tag, CharSequence text, CharSequence subtext,
            TripleFunction leadingIcon, Continuation onDismiss, int flags) {
        CharSequence subtext2 = (flags & 0x4) != 0 ? null : subtext;
        TripleFunction leadingIcon2 = (flags & 0x8) != 0 ? null : leadingIcon;
        // Emphasis is positive unless bit 0x10 makes it neutral; bit 0x80 turns highlighting off.
        BreakerDecision emphasis = (flags & 0x10) == 0 ? BreakerDecision.POSITIVE : BreakerDecision.NEUTRAL;
        Continuation onDismiss2;
        if ((flags & 0x20) != 0) {
            onDismiss2 = null;
        } else {
            onDismiss2 = onDismiss;
        }
        boolean highlighted = (flags & 0x80) == 0;
        // Kind 5 with tile flags 2048, so the default indicator is used; the dismiss continuation
        // is wrapped only when present.
        addTile(builder, 5, tag, text, subtext2, leadingIcon2, emphasis,
                onDismiss2 != null ? new ActionWrapper(1, onDismiss2) : null, null, false, true, highlighted, null,
                null, 2048);
    }

    public static void addSectionHeader(DialogBuilder builder, SectionKey tag, CharSequence text,
            SectionTitleAction section) {
        // Kind 7 with tile flags 2056 (0x800 and 0x8): the subtitle is dropped and the default
        // indicator is used.
        addTile(builder, 7, tag, text, null, section, BreakerDecision.NEUTRAL, null, null, false, true, false, null,
                null, 2056);
    }

    /**
     * Returns the wrapper that was registered, not the observer passed in.
     */
    public static ObserverWrapper registerObserver(ValueObserver observer, ObserverRegistry registry) {
        ObserverWrapper wrapper = new ObserverWrapper(observer, 0);
        registry.register(wrapper);
        return wrapper;
    }

    /**
     * For example, appendInt("size=", 5) gives "size=5".
     */
    public static String appendInt(String fields, int value) {
        return new StringBuilder(fields).append(value).toString();
    }

    /**
     * Reads the low three bits of a protobuf field tag as the wire type: 4 ends a group, and 3
     * (start group) counts only when acceptStartGroup is true. Tag 12 gives 4 and so true; tag 11
     * gives 3.
     */
    public static boolean isEndGroupTag(int tag, boolean acceptStartGroup) {
        int wireType = tag & 7;
        return wireType == 4 || acceptStartGroup && wireType == 3;
    }

    /**
     * 1 to 3 map to names; anything else returns the text "null".
     */
    public static String journalModeName(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return "null";
                }
                return "WRITE_AHEAD_LOGGING";
            }
            return "TRUNCATE";
        }
        return "AUTOMATIC";
    }

    /**
     * Each bit replaces one argument: 0x8 subtitle, 0x20 emphasis to neutral, 0x80 secondary
     * action, 0x200 enabled to true, 0x400 highlighted to false, 0x800 indicator and 0x1000
     * trailing action; the leading icon and click pass through unchanged.
     */
    public static void addTile(DialogBuilder builder, int kind, Object tag, CharSequence title,
            CharSequence subtitle, TripleFunction leadingIcon, BreakerDecision emphasis, TripleFunction onClick,
            Action secondaryAction, boolean checked, boolean enabled, boolean highlighted,
            WallpaperCallback indicator, Action trailingAction, int flags) {
        CharSequence subtitle2 = (flags & 0x8) != 0 ? null : subtitle;
        BreakerDecision emphasis2 = (flags & 0x20) != 0 ? BreakerDecision.NEUTRAL : emphasis;
        Action secondaryAction2 = (flags & 0x80) != 0 ? null : secondaryAction;
        boolean isCheckbox = true;
        boolean enabled2 = (flags & 0x200) != 0 ? true : enabled;
        boolean highlighted2 = (flags & 0x400) != 0 ? false : highlighted;
        WallpaperCallback indicator2;
        if ((flags & 0x800) != 0) {
            indicator2 = null;
        } else {
            indicator2 = indicator;
        }
        Action trailingAction2 = (flags & 0x1000) != 0 ? null : trailingAction;
        ArrayList items = builder.items;
        IconHolder iconHolder = builder.iconHolder;
        int layoutId;
        // The layout comes from the kind as mapped by Appenders.mapKind, and an unmapped value
        // throws NoWhenBranchMatchedException.
        switch (Appenders.mapKind(kind)) {
            case 0:
                layoutId = R.layout.dialog_sheet_tile_switch;
                break;
            case 1:
                layoutId = R.layout.dialog_sheet_tile_radio_button;
                break;
            case 2:
                layoutId = R.layout.dialog_sheet_tile_checkbox;
                break;
            case 3:
                layoutId = R.layout.dialog_sheet_tile_no_selection_indicator;
                break;
            case 4:
                layoutId = R.layout.dialog_sheet_tile_caret_indicator;
                break;
            case 5:
                layoutId = R.layout.dialog_sheet_tile_external_link_indicator;
                break;
            case 6:
                layoutId = R.layout.dialog_sheet_tile_button_centered;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Whether the tile is a checkbox depends on the raw kind being 2, not on the mapped value.
        if (kind != 2) {
            isCheckbox = false;
        }
        // a given indicator must match the tile kind; otherwise the default for the kind is used
        if (indicator2 != null) {
            // A supplied indicator whose checkbox-ness differs from the tile's throws; a missing
            // one takes the iconHolder's checked icon for checkboxes and its unchecked icon
            // otherwise.
            if (indicator2.isCheckbox != isCheckbox) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (isCheckbox) {
            indicator2 = iconHolder.checkedIcon;
        } else {
            indicator2 = iconHolder.uncheckedIcon;
        }
        // As elsewhere, the item's position is the list size before the add.
        int size = items.size();
        items.add(new TileItem(title, subtitle2, leadingIcon, emphasis2, onClick, secondaryAction2, size, tag,
                checked, layoutId, indicator2, enabled2, highlighted2, trailingAction2));
    }

    public static void addMessage(DialogBuilder builder, CharSequence message, TripleFunction icon, int flags) {
        // Adds a text item with no second line; bit 0x4 drops the icon.
        builder.addTextItem(message, null, (flags & 0x4) != 0 ? null : icon);
    }

    /**
     * Long counterpart of appendInt; appendLong("t=", 42L) gives "t=42".
     */
    public static String appendLong(String fields, long value) {
        return new StringBuilder(fields).append(value).toString();
    }

    /** setMessage under the name ActionRouter calls. */
    public static void addItem(DiagnosticScreen content, CharSequence message, int flags) {
        setMessage(content, message, flags);
    }

    /** configureDialog under the name ActionRouter calls. */
    public static void addButton(DiagnosticScreen screen, CharSequence title, CharSequence description,
            boolean isChecked, boolean dismissOnTouchOutside, TripleFunction onConfirm, int flags) {
        configureDialog(screen, title, description, isChecked, dismissOnTouchOutside, onConfirm, flags);
    }

    /** setHeaderIcon under the name the dialog lambdas call. */
    public static void showProgressMessage(DiagnosticScreen screen, int iconRes, int flags) {
        setHeaderIcon(screen, iconRes, flags);
    }

    /** A loading dialog keeps the sheet's own layout, with no custom content. */
    public static void applyDefaultLayout(DiagnosticScreen screen) {
        // Layout 0 with null content.
        screen.setLayout(0, null);
    }

    /** A tile that leads on (kind 4, caret indicator); bit 0x4 drops the summary, 0x8 the icon. */
    public static void addActionItem(DialogBuilder builder, Object tag, CharSequence title, CharSequence summary,
            TripleFunction icon, TripleFunction onClick, int flags) {
        // Tile flags 2048 make addTile use the default indicator.
        addTile(builder, 4, tag, title, (flags & 0x4) != 0 ? null : summary, (flags & 0x8) != 0 ? null : icon,
                BreakerDecision.NEUTRAL, onClick, null, false, true, false, null, null, 2048);
    }

    /** A switch tile showing checked; bit 0x4 drops the summary, 0x8 the icon. */
    public static void addSwitchItem(DialogBuilder builder, Object tag, CharSequence title, CharSequence summary,
            TripleFunction icon, TripleFunction onToggle, boolean checked, int flags) {
        // Kind 0 with tile flags 2048; enabled is passed as true.
        addTile(builder, 0, tag, title, (flags & 0x4) != 0 ? null : summary, (flags & 0x8) != 0 ? null : icon,
                BreakerDecision.NEUTRAL, onToggle, null, checked, true, false, null, null, 2048);
    }

    /** A tile that only informs (no indicator); bit 0x4 drops the description, 0x8 the icon. */
    public static void addInfoItem(DialogBuilder builder, Object tag, CharSequence title, CharSequence description,
            TripleFunction icon, TripleFunction onClick, boolean enabled, int flags) {
        // Kind 3 with tile flags 2560 (0x800 and 0x200): the default indicator is used and the
        // tile is forced enabled.
        addTile(builder, 3, tag, title, (flags & 0x4) != 0 ? null : description, (flags & 0x8) != 0 ? null : icon,
                BreakerDecision.NEUTRAL, onClick, null, false, true, false, null, null, 2560);
    }

    public static void addHeader(DialogBuilder builder, CharSequence text) {
        // Adds the same positioned header item as addHeaderItem.
        addHeaderItem(builder, text);
    }

    public static void addDescription(DialogBuilder builder, CharSequence text, boolean centered, int flags) {
        // centered maps to the centered message layout, so bit 0x2 still forces the left-aligned
        // one.
        addMessageItem(builder, text, centered, flags);
    }

    /**
     * Shows a setting's row inside a message dialog, under its message; a setting that is a dialog
     * action (such as a permission request) is run by the dialog's "Enable" button.
     */
    public static void showDialog(DiagnosticScreen screen, Object setting, boolean checked, int flags) {
        // The setting and checked state are stored whatever the setting's type.
        screen.toggleAction = setting;
        screen.checked = checked;
        // Only a TripleFunction setting gets the enable button, which uses the setting as its
        // action.
        if (setting instanceof TripleFunction) {
            screen.addButton2(screen.context.getText(R.string.button_enable), false, setting);
        }
    }
}
