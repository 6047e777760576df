/*
 * Binds a toggle-style list row: a checkbox or switch, optional secondary text and an optional
 * icon. On each bind it sets checked state, text visibility, enabled state and any row action,
 * then either shows a ready drawable or starts an asynchronous icon load that is cancelled on the
 * next bind.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;

public final class ToggleRowViewHolder extends RowViewHolder {
    public final RowAdapter adapter;
    public final AppCompatImageView iconImageView;
    public IconJob iconJob;
    public final TextView secondaryTextView;
    public final CompoundButton toggleButton;

    public ToggleRowViewHolder(RowAdapter rowAdapter, View view) {
        super(rowAdapter, view);
        this.adapter = rowAdapter;
        // Each of these views may be missing from the layout; bindItem checks every one for null
        // before using it.
        this.iconImageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
        this.toggleButton = (CompoundButton) view.findViewById(R.id.compound_button);
        // Registers the row with the adapter and attaches a long-click handler that also holds the
        // adapter.
        rowAdapter.attachRowListener(this, view, new SurveyFeedbackBuilder(1, rowAdapter));
        view.setOnLongClickListener(new LongClickHandler(this, new IntClickListener(18), rowAdapter, 1));
    }

    public final void bindItem(ToggleItem toggleItem) {
        boolean enabled = toggleItem.enabled;
        super.bind(toggleItem);
        CompoundButton compoundButton = this.toggleButton;
        if (compoundButton != null) {
            compoundButton.setChecked(toggleItem.checked);
        }
        TextView textView = this.secondaryTextView;
        if (textView != null) {
            CharSequence secondaryText = toggleItem.secondaryText;
            // A null or zero-length secondary text hides the view entirely with GONE instead of
            // showing an empty line.
            boolean z = secondaryText == null || secondaryText.length() == 0;
            textView.setVisibility(z ? View.GONE : View.VISIBLE);
            if (!z) {
                textView.setText(secondaryText);
            }
        }
        View view = this.itemView;
        // Clickability and enabled state both follow the item's enabled flag, read before the base
        // bind.
        view.setClickable(enabled);
        view.setEnabled(enabled);
        Action action = toggleItem.action;
        // The item's action, if any, runs after the base fields are bound and receives this
        // holder.
        if (action != null) {
            action.run(this);
        }
        AppCompatImageView appCompatImageView = this.iconImageView;
        if (appCompatImageView != null) {
            // This cancels a load still running for an earlier item, so only this item's load can
            // fill the image view.
            CancellableJob cancellableJob = this.iconJob;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
                this.iconJob = null;
            }
            // Visibility follows whether icon is non-null, while the image source is chosen by
            // hasDrawable.
            appCompatImageView.setVisibility(toggleItem.icon != null ? View.VISIBLE : View.GONE);
            if (toggleItem.hasDrawable) {
                appCompatImageView.setImageDrawable(toggleItem.drawable);
                return;
            }
            // The old image is cleared first so the view stays empty until the asynchronous load
            // started next completes.
            appCompatImageView.setImageDrawable(null);
            RowAdapter rowAdapter = this.adapter;
            this.iconJob = ContextSwitcher.loadIcon(rowAdapter.context, null, 0, new IconLoadTask(toggleItem, rowAdapter, appCompatImageView, null, 19), 3);
        }
    }

    /**
     * Both bind entry points cast to ToggleItem, so the adapter must pass only ToggleItem
     * instances to this holder.
     */
    @Override
    public final void bind(RowItem rowItem) {
        bindItem((ToggleItem) rowItem);
    }

    @Override
    public final void bindRow(RowModel rowModel) {
        bindItem((ToggleItem) rowModel);
    }
}
