/*
 * Runs scroll-linked behaviour for several carousels, picking one by the kind value set at
 * construction, with target and data holding the objects that behaviour casts them to. Kind 0
 * keeps a month pager's label and position in step with the visible month. Kind 1 restarts a
 * background task once scrolling settles, and kind 2 forwards the snapped page position to a
 * controller. Kind 3 scales theme cards and blends button colours between neighbouring themes
 * while dragging. The two convenience constructors at the end fix kind, target and data for the
 * month pager and themes screen cases.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.themes.ThemesActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;

public final class CarouselScrollListener extends BaseScrollListener
{
    // Selects which of the scroll behaviours below this listener runs.
    public final int kind;
    /**
     * Meaning depends on kind: the months adapter for 0, a job holder for 1, snap state for 2, and
     * the easing curve used for card scaling for 3.
     */
    public final Object target;
    /**
     * Meaning depends on kind: the month view holder for 0, launch arguments for 1, a pager
     * controller for 2, and the themes activity for 3.
     */
    public final Object data;
    
    /**
     * General constructor; callers must pair kind with target and data of the types that kind's
     * branches cast to, or a ClassCastException follows at the first scroll event.
     */
    public CarouselScrollListener(int kind, final Object target, final Object data) {
        super();
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
    
    @Override
    public void onScrollStateChanged(final RecyclerView rv, final int state) {
        // Kinds 0 and 2 have no state-change behaviour here.
        switch (this.kind) {
            case 3: {
                final ThemeState themeState = ((ThemesActivity)this.data).themeState;
                final ThemeApplier s = themeState.applier;
                final Integer n = state;
                s.getClass();
                // Every scroll state change is passed, boxed, to the theme applier with no first
                // argument.
                s.apply(null, n);
                break;
            }
            case 1: {
                final JobHolder jobHolder = (JobHolder)this.target;
                final PendingJob job = ((JobHolder)this.target).job;
                // Any task from an earlier state change is cancelled first, so the holder only
                // ever keeps the task from the latest one.
                if (job != null) {
                    job.cancel(null);
                }
                ActiveJob launch;
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: a new task is launched only when
                // scrolling stops, and while dragging or settling the holder is set to null.
                if (state == 0) {
                    final LaunchArgs launchArgs = (LaunchArgs)this.data;
                    launch = CoroutineLauncher.launch(((LaunchArgs)this.data).context, null, 0, new AccountTask(jobHolder, launchArgs, rv, null, 8), 3);
                }
                else {
                    launch = null;
                }
                jobHolder.job = launch;
                break;
            }
        }
    }
    
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        switch (this.kind) {
            case 0: {
                final CalendarBounds constraints = ((com.google.android.material.datepicker.MonthsPagerAdapter)this.target).calendarConstraints;
                final MonthViewHolder monthViewHolder = (MonthViewHolder)this.data;
                int n3;
                // Scrolling backwards (dx < 0) takes the first visible item and scrolling forwards
                // takes the last, so the label follows the month coming into view.
                if (n < 0) {
                    n3 = ((LinearLayoutManager)monthViewHolder.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                else {
                    n3 = ((LinearLayoutManager)monthViewHolder.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                }
                final Calendar calendar = CalendarUtils.copy(constraints.start.firstOfMonth);
                // Field 2 is Calendar.MONTH: position 3 with a January start month gives April.
                calendar.add(2, n3);
                final Month month = monthViewHolder.currentMonth = new Month(calendar);
                final TextView monthLabel = monthViewHolder.monthLabel;
                final Calendar labelCalendar = CalendarUtils.copy(constraints.start.firstOfMonth);
                labelCalendar.add(2, n3);
                // Field 5 is Calendar.DAY_OF_MONTH, pinning the label date to the first day of
                // that month.
                labelCalendar.set(5, 1);
                final Calendar dayCopy = CalendarUtils.copy(labelCalendar);
                dayCopy.get(2);
                dayCopy.get(1);
                dayCopy.getMaximum(7);
                dayCopy.getActualMaximum(5);
                dayCopy.getTimeInMillis();
                monthLabel.setText((CharSequence)DateFormatter.format(dayCopy.getTimeInMillis()));
                // Passes the month's offset from the constraints' start month to the holder.
                monthViewHolder.setMonthPosition(constraints.start.monthsUntil(month));
                break;
            }
            case 2: {
                final SnapState snapState = (SnapState)this.target;
                // Looks up the view at the current snap position; if none is laid out, nothing is
                // forwarded.
                final View at = ((PagerLayoutManager)snapState.pagerLayout).viewAt(snapState.currentPosition());
                if (at != null) {
                    ((PagerController)this.data).scrollTo(snapState.currentPosition().getPosition(at));
                    break;
                }
                break;
            }
            case 3: {
                final ThemesActivity themesActivity = (ThemesActivity)this.data;
                // Without a layout manager the whole pass is skipped.
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    ThemeSnapHelper snapHelper;
                    if ((snapHelper = themesActivity.snapHelper) == null) {
                        snapHelper = null;
                    }
                    // The view nearest the snap point is the current theme; if none is found the
                    // pass ends.
                    final View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        final int snapPosition = layoutManager.getPosition(snapView);
                        ThemeSnapHelper snapHelper2;
                        if ((snapHelper2 = themesActivity.snapHelper) == null) {
                            snapHelper2 = null;
                        }
                        // Index 0 is the horizontal distance from the snap view to its snap point.
                        final int n4 = snapHelper2.calculateDistance(layoutManager, snapView)[0];
                        ThemeSnapHelper snapHelper3;
                        if ((snapHelper3 = themesActivity.snapHelper) == null) {
                            snapHelper3 = null;
                        }
                        final OrientationHelper helper = snapHelper3.createHelper(layoutManager);
                        // Ratio of that distance to the card's width. For example, -50 px over a
                        // 200 px card gives -0.25, so the neighbour at snap + 1 is approaching. A
                        // positive ratio picks snap - 1, and exactly 0 keeps the snap position
                        // itself.
                        final float n5 = (float)n4 / helper.getDecoratedMeasurement(snapView);
                        int nextPosition = snapPosition;
                        if (n5 < 0.0f) {
                            nextPosition = snapPosition + 1;
                        }
                        else if (n5 > 0.0f) {
                            nextPosition = snapPosition + -1;
                        }
                        // The colour blend fraction grows, through the activity's interpolator,
                        // with how far the card sits off its snap point.
                        final float interpolation = themesActivity.interpolator.getInterpolation(Math.abs(n5));
                        // Horizontal centre of the list, used to measure each child's offset.
                        final float n6 = recyclerView.getWidth() / 2.0f;
                        final ThemeState themeState3 = themesActivity.themeState;
                        final float scale = ((ThemeConfig)themeState3.stateFlow.getValue()).scale;
                        for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
                            final View child = recyclerView.getChildAt(i);
                            // Each child shrinks with its distance from the centre, divided by
                            // half the list width plus half the child width and capped at 1,
                            // eased, then times 0.12. A centred card keeps factor 1, while one at
                            // the cap drops to 0.88, before the theme config's scale multiplies
                            // it.
                            final float n7 = 1.0f - ((EaseInterpolator)this.target).getInterpolation(Math.min(1.0f, Math.abs(n6 - (child.getLeft() + child.getRight()) / 2.0f) / (n6 + helper.getDecoratedMeasurement(child) / 2.0f))) * 0.120000005f;
                            final float n8 = n7 * scale;
                            child.setScaleX(n8);
                            child.setScaleY(n8);
                        }
                        // Colours and selection change only when the neighbour index lies inside
                        // the theme list; dragging outward past either end changes nothing.
                        if (nextPosition >= 0) {
                            final ThemeState currentState = themesActivity.themeState;
                            if (nextPosition < currentState.themes.size) {
                                final ThemeColors colors = currentState.themes.get(snapPosition).colors;
                                final ThemeState themeState4 = themesActivity.themeState;
                                ThemeState themeState5;
                                if ((themeState5 = themeState4) == null) {
                                    themeState5 = null;
                                }
                                final ThemeColors colors2 = themeState5.themes.get(nextPosition).colors;
                                // Primary and accent colours are blended from the snapped theme
                                // toward the neighbour by the eased fraction.
                                final int evaluate = ColorEvaluator.evaluate(interpolation, colors.primary, colors2.primary);
                                final int evaluate2 = ColorEvaluator.evaluate(interpolation, colors.accent, colors2.accent);
                                final ColorStateList valueOf = ColorStateList.valueOf(evaluate);
                                final ColorStateList valueOf2 = ColorStateList.valueOf(evaluate2);
                                // Alpha of about 15 percent: 255 * 0.15 = 38.25 truncates to 38,
                                // which is shifted into the top byte.
                                final int coerceIn = (255 & (int)(255 * 0.15f)) << 24;
                                // The ripple keeps the blended accent's RGB and replaces its alpha
                                // with that value.
                                final ColorStateList valueOf3 = ColorStateList.valueOf(evaluate2 & 0xFFFFFF | coerceIn);
                                MaterialButton themeButton;
                                if ((themeButton = themesActivity.themeButton) == null) {
                                    themeButton = null;
                                }
                                themeButton.setBackgroundTintList(valueOf);
                                themeButton.setIconTint(valueOf2);
                                themeButton.setRippleColor(valueOf3);
                                MaterialButton secondaryButton;
                                if ((secondaryButton = themesActivity.secondaryButton) == null) {
                                    secondaryButton = null;
                                }
                                secondaryButton.setBackgroundTintList(valueOf);
                                secondaryButton.setIconTint(valueOf2);
                                secondaryButton.setRippleColor(valueOf3);
                                CustomExtendedFab applyButton;
                                if ((applyButton = themesActivity.applyButton) == null) {
                                    applyButton = null;
                                }
                                applyButton.setBackgroundTintList(valueOf);
                                applyButton.setIconTint(valueOf2);
                                applyButton.setRippleColor(valueOf3);
                                applyButton.setTextColor(evaluate2);
                                // Labels, icons and visibility are rebuilt only when the snapped
                                // theme differs from the last one handled, not on every scroll
                                // frame.
                                if (snapPosition != themesActivity.selectedIndex) {
                                    final ThemeState themeState6 = themesActivity.themeState;
                                    ThemeState themeState7;
                                    if ((themeState7 = themeState6) == null) {
                                        themeState7 = null;
                                    }
                                    final ThemeItem themeItem = themeState7.themes.get(snapPosition);
                                    View secondaryButton2;
                                    if ((secondaryButton2 = themesActivity.secondaryButton) == null) {
                                        secondaryButton2 = null;
                                    }
                                    int visibility;
                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the
                                    // secondary button shows only for owned themes.
                                    if (themesActivity.isOwned(themeItem)) {
                                        visibility = 0;
                                    }
                                    else {
                                        visibility = 8;
                                    }
                                    secondaryButton2.setVisibility(visibility);
                                    final ThemeKind kind = themeItem.kind;
                                    // The theme's kind picks the apply button's text and icon; a
                                    // kind outside the three handled here throws
                                    // NoWhenBranchMatchedException.
                                    if (kind instanceof OwnedKind) {
                                        CustomExtendedFab applyButton2;
                                        if ((applyButton2 = themesActivity.applyButton) == null) {
                                            applyButton2 = null;
                                        }
                                        applyButton2.setText(themesActivity.getString(R.string.theme_button_apply));
                                        MaterialButton applyButton3;
                                        if ((applyButton3 = themesActivity.applyButton) == null) {
                                            applyButton3 = null;
                                        }
                                        applyButton3.setIconResource(R.drawable.ic_ip_act_done);
                                    }
                                    else if (kind instanceof ProKind) {
                                        CustomExtendedFab applyButton4;
                                        if ((applyButton4 = themesActivity.applyButton) == null) {
                                            applyButton4 = null;
                                        }
                                        // For pro themes the label is the name from the current
                                        // pro state's lookup entry rather than from a string
                                        // resource.
                                        applyButton4.setText(((ProState)((StateRef)themesActivity.proState).getValue()).lookup(6, false).name);
                                        MaterialButton applyButton5;
                                        if ((applyButton5 = themesActivity.applyButton) == null) {
                                            applyButton5 = null;
                                        }
                                        applyButton5.setIconResource(R.drawable.ic_ip_act_niagara_pro);
                                    }
                                    else {
                                        if (!(kind instanceof IconPackKind)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        CustomExtendedFab applyButton6;
                                        if ((applyButton6 = themesActivity.applyButton) == null) {
                                            applyButton6 = null;
                                        }
                                        applyButton6.setText(themesActivity.getString(R.string.theme_button_get_missing_icon_pack));
                                        MaterialButton applyButton7;
                                        if ((applyButton7 = themesActivity.applyButton) == null) {
                                            applyButton7 = null;
                                        }
                                        applyButton7.setIconResource(R.drawable.ic_ip_act_download);
                                    }
                                    // Storing the index keeps this block from rerunning until
                                    // another theme snaps in; the notifier is then told about the
                                    // list.
                                    themesActivity.selectedIndex = snapPosition;
                                    final Notifier notifier = themesActivity.notifier;
                                    final RecyclerView themesList = themesActivity.recyclerView;
                                    notifier.notifyChanged(themesList);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Month pager setup: kind 0, with the holder as data and the adapter as target.
     */
    public CarouselScrollListener(MonthViewHolder monthViewHolder,
            com.google.android.material.datepicker.MonthsPagerAdapter adapter) {
        super();
        this.kind = 0;
        this.data = monthViewHolder;
        this.target = adapter;
    }

    /**
     * Themes screen setup: kind 3, with the default easing curve as target for card scaling.
     */
    public CarouselScrollListener(ThemesActivity activity) {
        super();
        this.kind = 3;
        this.data = activity;
        this.target = Interpolators.DEFAULT;
    }
}
