/*
 * Collects a bottom sheet's settings in public mutable fields and an ordered item list that a
 * caller's block fills. show() then builds one vertical layout: the title, a subtitle with an
 * optional help link, the custom layout, the items in list order and finally the negative button.
 * Items are recognized by type at show time, and anything else is skipped. Each click runs its
 * action through DiagnosticScreen.run with the sheet's DialogHolder, which exists only once show()
 * has built the dialog, so listeners read it from a one-slot array filled just before the sheet
 * appears.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * A bottom sheet of items: a block fills it (title, items, content layout, negative button) and
 * show() puts it on screen as a Material bottom sheet.
 */
public class DialogBuilder {
    public final Context context;
    /** Items in insertion order; each item's index is its position here. */
    public final ArrayList items = new ArrayList();
    /** The selection indicators tiles get when they name none: a check box, or the other kind. */
    public final IconHolder iconHolder = new IconHolder(new WallpaperCallback(true), new WallpaperCallback(false));
    /**
     * Runs on back-press or outside-touch cancel, but only when hasCancelListener is also true.
     */
    public Object cancelListener;
    public boolean hasCancelListener;
    public boolean hasDetailSheet;
    public boolean cancelable = true;
    /**
     * Opens the sheet fully expanded rather than in its default collapsed state.
     */
    public boolean expanded;
    public boolean hasDivider;
    public boolean hasIcon;
    public boolean iconEnabled;
    public int iconRes;
    /**
     * The title is drawn only when this is true and title is non-null.
     */
    public boolean showTitle = true;
    public boolean showCloseButton;
    public boolean showIcon;
    /**
     * Dismisses the sheet after a tile or text-item click; the negative button closes it
     * regardless.
     */
    public boolean closeOnSelect = true;
    public Object tag;
    /**
     * Selection listener: when a TileItem with no action of its own is clicked and this is a
     * Function1, it receives the item's tag.
     */
    public Object dispatcher;
    /**
     * Tag of the chosen tile; a TileItem whose tag equals it gets its indicator checked even when
     * its own checked flag is false.
     */
    public Object selected;
    public CharSequence title;
    public CharSequence subtitle;
    public String helpUrl;
    public int layoutRes;
    public Object layoutBinder;
    public CharSequence negativeText;
    public Object negativeAction;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** A centered button tile that runs its action when clicked. */
    public static final class TextItem {
        public final CharSequence text;
        public final CharSequence subtext;
        /**
         * Run through DiagnosticScreen.run with the holder and the tile view; null leaves a tile
         * that only closes the sheet when closeOnSelect is set.
         */
        public final Object onClick;

        public TextItem(CharSequence text, CharSequence subtext, Object onClick) {
            this.text = text;
            this.subtext = subtext;
            this.onClick = onClick;
        }
    }

    /** A tile's leading icon: the drawable resource loaded with this sheet's context. */
    public TripleFunction drawable(int drawableRes) {
        // The three arguments are ignored, and the drawable is loaded from this sheet's context on
        // each call rather than once.
        return (a, b, c) -> context.getDrawable(drawableRes);
    }

    /**
     * The same lambda as drawable, typed as CircularSharedFlowSlot2 for callers that need that
     * type.
     */
    public CircularSharedFlowSlot2 icon(int drawableRes) {
        return (a, b, c) -> context.getDrawable(drawableRes);
    }

    /** A switch row for a stored on/off setting, disabled while a change is pending. */
    public void enableToggle(Object source, PreferenceValue preference, boolean pending, Object unused,
            TripleFunction onChange) {
        // The checked value is true only when preference.get() equals Boolean.TRUE, so null or any
        // other value starts the switch off.
        DialogBuilders.addTile(this, 0, preference, context.getText(R.string.state_enabled), null, null,
                BreakerDecision.NEUTRAL, onChange, null, Boolean.TRUE.equals(preference.get()), !pending, false,
                null, null, 0);
    }

    public TripleFunction loadIcon(int drawableRes) {
        return drawable(drawableRes);
    }

    public TripleFunction iconOf(int drawableRes) {
        return drawable(drawableRes);
    }

    public void setTitle(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setHeader(CharSequence title, CharSequence subtitle) {
        setTitle(title, subtitle);
    }

    /**
     * Writes the same subtitle field as setTitle, so whichever runs last decides the text; a help
     * link makes the whole subtitle clickable.
     */
    public void descriptionWithHelpLink(CharSequence description, String helpUrl) {
        this.subtitle = description;
        this.helpUrl = helpUrl;
    }

    public void setLayout(int layoutRes, Object binder) {
        this.layoutRes = layoutRes;
        this.layoutBinder = binder;
    }

    public void setContent(int layoutRes, Object binder) {
        setLayout(layoutRes, binder);
    }

    /**
     * Appended after the existing items; show() draws items in list order.
     */
    public void addTextItem(CharSequence text, CharSequence subtext, Object onClick) {
        items.add(new TextItem(text, subtext, onClick));
    }

    /**
     * Removes items only; the title, layout and negative button stay.
     */
    public void clearItems() {
        items.clear();
    }

    public void setSelected(Object tag) {
        selected = tag;
    }

    /**
     * Alias of setNegativeButton, like secondaryButton and addCancelAction; there is one negative
     * slot, so a later call replaces an earlier one.
     */
    public void setCancelButton(CharSequence text, Object action) {
        setNegativeButton(text, action);
    }

    public void setNegativeButton(CharSequence text, Object action) {
        negativeText = text;
        negativeAction = action;
    }

    public void secondaryButton(CharSequence text, Object action) {
        setNegativeButton(text, action);
    }

    public void addCancelAction(CharSequence text, Object action) {
        setNegativeButton(text, action);
    }

    public DialogHolder show() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A one-slot array, so click lambdas created before the DialogHolder exists can read it
        // later; every click happens after index 0 is set.
        DialogHolder[] holder = new DialogHolder[1];
        if (showTitle && title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            // 24 dp in pixels, used on three sides with a third of it below: at density 3 that is
            // 72 px, with 24 px at the bottom.
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, padding / 3);
            titleView.setTextSize(20);
            root.addView(titleView);
        }
        if (subtitle != null) {
            // The subtitle uses the sheet message layout, whose root must be a TextView for the
            // cast.
            TextView subtitleView = (TextView) inflater.inflate(R.layout.dialog_sheet_message, root, false);
            subtitleView.setText(subtitle);
            if (helpUrl != null) {
                subtitleView.setOnClickListener(v -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }
            root.addView(subtitleView);
        }
        View customView = null;
        if (layoutRes != 0) {
            customView = inflater.inflate(layoutRes, root, false);
            root.addView(customView);
        }
        // Items of unknown types are skipped without error; text items dismiss according to
        // closeOnSelect.
        for (Object item : items) {
            if (item instanceof TextItem) {
                TextItem textItem = (TextItem) item;
                addTile(inflater, root, textItem.text, textItem.subtext, textItem.onClick, closeOnSelect, holder);
            } else if (item instanceof HeaderItem) {
                TextView header = (TextView) inflater.inflate(R.layout.dialog_sheet_message, root, false);
                header.setText(((HeaderItem) item).text);
                root.addView(header);
            } else if (item instanceof MessageItem) {
                addMessage(inflater, root, (MessageItem) item, holder);
            } else if (item instanceof TileItem) {
                addTile(inflater, root, (TileItem) item, holder);
            }
        }
        if (negativeText != null) {
            // Always added last and always dismissing, whatever closeOnSelect says.
            addTile(inflater, root, negativeText, null, negativeAction, true, holder);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        // Filled before show(), so no click or cancel can find the slot empty.
        holder[0] = new DialogHolder(context, root, customView, dialog);
        // Without hasCancelListener no cancel listener is set, even when cancelListener holds an
        // action.
        if (hasCancelListener) {
            dialog.setOnCancelListener(d -> DiagnosticScreen.run(cancelListener, holder[0], null));
        }
        if (expanded) {
            // Set before show(), so the sheet opens already expanded.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.show();
        // The binder runs after show() and receives the holder and the inflated view.
        if (customView != null) DiagnosticScreen.run(layoutBinder, holder[0], customView);
        return holder[0];
    }

    private void addMessage(LayoutInflater inflater, ViewGroup root, MessageItem item, DialogHolder[] holder) {
        // The item chooses its own layout, whose root must be a TextView for the cast.
        TextView message = (TextView) inflater.inflate(item.layoutId, root, false);
        message.setText(item.message);
        message.setEnabled(item.isEnabled);
        // Such a message closes the sheet when tapped but runs no action.
        if (item.dismissOnClick) {
            message.setOnClickListener(v -> holder[0].dialog.dismiss());
        }
        root.addView(message);
    }

    private void addTile(LayoutInflater inflater, ViewGroup root, TileItem item, DialogHolder[] holder) {
        // The tile layout must contain header_text_view, and also secondary_text_view whenever the
        // item has a subtitle; the icon and compound button are optional.
        View tile = inflater.inflate(item.layoutId, root, false);
        ((TextView) tile.findViewById(R.id.header_text_view)).setText(item.title);
        if (item.subtitle != null) {
            TextView secondary = tile.findViewById(R.id.secondary_text_view);
            secondary.setText(item.subtitle);
            secondary.setVisibility(View.VISIBLE);
        }
        ImageView icon = tile.findViewById(R.id.icon_image_view);
        if (icon != null && item.leadingIcon != null) {
            // The icon function receives the holder, the image view and null; a result that is not
            // a Drawable leaves the icon view unchanged.
            Object drawable = item.leadingIcon.invoke(holder[0], icon, null);
            if (drawable instanceof Drawable) {
                icon.setImageDrawable((Drawable) drawable);
                icon.setVisibility(View.VISIBLE);
            }
        }
        // A layout without a CompoundButton skips the checked state entirely.
        View indicator = tile.findViewById(R.id.compound_button);
        if (indicator instanceof CompoundButton) {
            ((CompoundButton) indicator).setChecked(item.checked || (selected != null && selected.equals(item.tag)));
        }
        // A disabled tile does not perform clicks, so the listener below does not run for it.
        tile.setEnabled(item.enabled);
        tile.setOnClickListener(v -> {
            // A switch or check tile turns over and tells its listener the new state.
            if (indicator instanceof CompoundButton && (item.onClick instanceof PreferenceChangeListener
                    || item.onClick instanceof MediaPlayerListener)) {
                CompoundButton button = (CompoundButton) indicator;
                button.toggle();
                // Called directly rather than through run(), with the new boolean as the third
                // argument, so no continuation is passed.
                item.onClick.invoke(holder[0], v, button.isChecked());
            } else {
                DiagnosticScreen.run(item.onClick, holder[0], v);
            }
            // A row without its own action reports its tag to the sheet's selection listener.
            if (item.onClick == null && dispatcher instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1) dispatcher).invoke(item.tag);
            // Even a switch tile closes the sheet when closeOnSelect is true.
            if (closeOnSelect) holder[0].dialog.dismiss();
        });
        root.addView(tile);
    }

    private void addTile(LayoutInflater inflater, ViewGroup root, CharSequence text, CharSequence subtext,
            Object onClick, boolean dismiss, DialogHolder[] holder) {
        // A tile with a second line uses the left-aligned layout, which has room for it.
        View tile = inflater.inflate(subtext != null ? R.layout.dialog_sheet_tile_no_selection_indicator
                : R.layout.dialog_sheet_tile_button_centered, root, false);
        ((TextView) tile.findViewById(R.id.header_text_view)).setText(text);
        if (subtext != null) {
            TextView secondary = tile.findViewById(R.id.secondary_text_view);
            secondary.setText(subtext);
            secondary.setVisibility(View.VISIBLE);
        }
        tile.setOnClickListener(v -> {
            // With a null onClick the tile is a plain close button when dismiss is true.
            DiagnosticScreen.run(onClick, holder[0], v);
            // The negative button closes the sheet even where a choice keeps it open.
            if (dismiss) holder[0].dialog.dismiss();
        });
        root.addView(tile);
    }
}
