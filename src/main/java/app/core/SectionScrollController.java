/*
 * Drives a section scrollbar that the user drags vertically along a column of sections. Each touch
 * Y picks a section index, which moves the handle, scrolls the list's layout manager to that
 * section's item and marks matching view holders as selected. Fields such as dragging,
 * selectedIndex, lastTouchY, handleOffset and currentOffset/targetOffset are shared by the touch
 * path, handle placement, drawing and the easing in advanceScroll. refreshLayout recomputes touch
 * bounds, offsets and overlay rectangles whenever the model, gesture settings or size change. A
 * down must start a drag before moves scroll, and finishDrag undoes the drag state.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.TextSettings;
import dralalio.launcher.ui.HomeListLayoutManager;

import java.util.HashMap;
import java.util.List;

public final class SectionScrollController extends AbstractScrollController implements TouchEventHandler, ScrollStateListener {
    public static final ScrollControllerCompanion Companion = new ScrollControllerCompanion();
    /**
     * Receives one DragDelta per handled touch event, carrying the vertical movement since the
     * previous event.
     */
    public final ChangeChannel flingTracker;
    /**
     * Optional hint icon drawn at the finger in onDraw; any down cancels its animator and clears
     * it.
     */
    public HintDrawable gestureHint;
    public final float handleDiameter;
    public final float handleMargin;
    /**
     * Horizontal pull of the handle in pixels, kept in [0, limit] by clampHandleOffset and set
     * back to 0 by a non-animated finishDrag.
     */
    public float handleOffset;
    public final float handleRadius;
    public final ValueAnimator showAnimator;
    public final ValueAnimator dragAnimator;
    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle scrollbarHandle;
    public final RecyclerHost recyclerHost;
    public final SectionSelector sectionSelector;
    public final ScrollModel scrollModel;
    public final ScrollbarListener scrollbarListener;
    public final GestureSettings gestureSettings;
    public final TapDetector tapDetector;
    public final Handler handler;
    /**
     * Set on each drag-starting down to whether the touch X lies in the left half of the width;
     * clampHandleOffset combines it with RTL.
     */
    public boolean onRightSide;
    public final float pressedOffset;
    public final OverlayLiveData overlayData;
    public final OverlayLiveData overlayState;
    public final UpdateRunnable updateRunnable;
    public SectionItem currentSection;
    public int scrollOffset;
    /**
     * Gesture phase: 1 after finishDrag or when scrollToSelected has no section; the first section
     * change while 1 moves to 3 and scrolls, a later change while 3 moves to 2, and 2 causes no
     * further transition here.
     */
    public int gestureState = 1;
    /**
     * Index of the section under the finger, or -1 when none is selected; reset by finishDrag.
     */
    public int selectedIndex = -1;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * handleOffset divided by sectionHeight; computeScrollOffset uses it as the width of its
     * bulge, and 0 turns the bulge off.
     */
    public float normalizedOffset;
    /**
     * Rebuilt by refreshLayout. A down below its top and outside its left/right range is consumed
     * without starting a drag.
     */
    public RectF touchBounds = new RectF();
    public boolean dragging;
    public boolean isHiding;
    public boolean isElastic;
    /**
     * Null until the first updateVisibility call, so that first call always animates.
     */
    public Boolean lastVisible;
    /**
     * Blend weight used by advanceScroll and to scale the elastic bulge in computeScrollOffset.
     */
    public float easingFactor;
    public List sections = SectionDefaults.EMPTY_SECTIONS;

    /**
     * Takes the scrollbar view first, because the superclass needs it before any dimension or
     * animator is read. It also registers this object as a listener on the scroll model and
     * gesture settings, so later changes reach refreshLayout.
     */
    public SectionScrollController(ScrollbarView view, ScrollbarHandle handle, RecyclerHost recyclerHost, SectionSelector sectionSelector, ScrollModel scrollModel, ScrollbarListener scrollbarListener, GestureSettings gestureSettings, Logger textProvider, SectionCallbacks callbacks) {
        super(view);
        this.scrollbarView = view;
        this.scrollbarHandle = handle;
        this.recyclerHost = recyclerHost;
        this.sectionSelector = sectionSelector;
        this.scrollModel = scrollModel;
        this.scrollbarListener = scrollbarListener;
        this.gestureSettings = gestureSettings;
        this.tapDetector = new TapDetector(context, callbacks.settings, callbacks.navigator, callbacks.view);
        this.pressedOffset = resources.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = resources.getDimension(R.dimen.scrollbar_handle_margin);
        this.handleDiameter = resources.getDimension(R.dimen.scrollbar_handle_diameter);
        // Half the diameter, subtracted in positionHandle so the handle is centered on the
        // computed Y.
        this.handleRadius = handleDiameter / 2.0f;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(resources.getInteger(R.integer.scrollbar_animation_time_press));
        ofFloat.setInterpolator(Interpolators.EASE);
        ofFloat.addUpdateListener(new AnimationUpdater(this, ofFloat, 0));
        this.showAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setDuration(resources.getInteger(R.integer.scrollbar_animation_time_press));
        ofFloat2.setInterpolator(Interpolators.EASE);
        ofFloat2.addUpdateListener(new AnimationUpdater(this, ofFloat2, 1));
        ofFloat2.addListener(new AnimatorStateListener(7, this));
        this.dragAnimator = ofFloat2;
        // Bound to the looper of the constructing thread; finishDrag posts to it and
        // scrollToSelected posts to it with a delay.
        this.handler = new Handler(Looper.myLooper());
        this.updateRunnable = new UpdateRunnable(this, 1);
        this.overlayData = new OverlayLiveData();
        // Same object as overlayData, so refreshLayout's setValue calls are what observers of
        // overlayState receive.
        this.overlayState = this.overlayData;
        ((ScrollModelImpl) scrollModel).listeners.addListener(this);
        ((GestureSettingsImpl) gestureSettings).listeners.addListener(this);
        // The Logger argument is cast to TextSettings; any other type throws ClassCastException
        // here.
        TextSettings textSettings = (TextSettings) textProvider;
        FontFace fontFace = textSettings.typography.face;
        this.paint.setTypeface(fontFace.typeface);
        this.textSize = fontFace.textSize;
        this.flingTracker = new ChangeChannel();
    }

    /**
     * Visible means dragging or hiding with at least one section. Nothing happens unless that
     * result differs from lastVisible.
     */
    public final void updateVisibility() {
        boolean z = false;
        if (this.dragging || this.isHiding) {
            if (!(this.sections.isEmpty())) {
                z = true;
            }
        }
        Boolean bool = this.lastVisible;
        if (bool == null || !bool.equals(Boolean.valueOf(z))) {
            this.lastVisible = Boolean.valueOf(z);
            if (z) {
                // Reversing a running animator flips its direction instead of restarting from 0,
                // so a hide that is in progress turns back smoothly.
                if (this.showAnimator.isRunning()) {
                    this.showAnimator.reverse();
                } else {
                    this.showAnimator.start();
                }
            } else {
                this.showAnimator.reverse();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Up and cancel end the drag and never consume the event. Actions other than down and
        // move are ignored.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                finishDrag(true);
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                finishDrag(true);
                return false;
            }
        }
        // Downs and moves do nothing without sections, so later code can divide by
        // sections.size().
        if (this.sections.isEmpty()) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            HintDrawable hintDrawable = this.gestureHint;
            if (hintDrawable != null) {
                hintDrawable.animator.cancel();
            }
            this.gestureHint = null;
            TapDetector tapDetector = this.tapDetector;
            float touchSlop = tapDetector.touchSlop;
            // A quick second tap at the same spot on the home or all-apps list
            if (motionEvent.getEventTime() - tapDetector.downTime <= 300 && Math.abs(motionEvent.getX() - tapDetector.downX) <= touchSlop && Math.abs(motionEvent.getY() - tapDetector.downY) <= touchSlop && tapDetector.settings.tapToLock) {
                ListMode mode = tapDetector.navigator.currentArea();
                if (mode == ListMode.HOME || mode == ListMode.ALL) {
                    ContextSwitcher.switchContext(tapDetector.view, null, 0, new SwitchRunnable(tapDetector, null, 29), 3);
                    tapDetector.downTime = 0;
                    return true;
                }
            }
            // Records this down as the first tap of a possible double tap.
            tapDetector.downTime = motionEvent.getEventTime();
            tapDetector.downX = motionEvent.getX();
            tapDetector.downY = motionEvent.getY();
            // Downs below touchBounds.top and inside the left or right deadzone are consumed but
            // never start a drag; later moves then only reposition the handle.
            if (motionEvent.getY() > this.touchBounds.top && (motionEvent.getX() < this.touchBounds.left || motionEvent.getX() > this.touchBounds.right)) {
                return true;
            }
            this.onRightSide = motionEvent.getX() < this.width / 2;
            this.dragging = true;
            updateVisibility();
            this.sectionSelector.setSelecting(this, true);
            RecyclerView.LayoutManager layoutManager = this.recyclerHost.recyclerView.getLayoutManager();
            // touchLocked is set only when the layout manager is a HomeListLayoutManager; with any
            // other manager this step is skipped.
            if (!(layoutManager instanceof HomeListLayoutManager)) {
                layoutManager = null;
            }
            HomeListLayoutManager homeLayoutManager = (HomeListLayoutManager) layoutManager;
            if (homeLayoutManager != null) {
                homeLayoutManager.touchLocked = true;
            }
            this.lastTouchY = motionEvent.getY();
            // Runs the drag animator forward, or reverses it if a release animation is still
            // running.
            ValueAnimator valueAnimator = this.dragAnimator;
            if (!valueAnimator.isRunning()) {
                valueAnimator.start();
            } else {
                valueAnimator.reverse();
            }
        }
        // The delta is taken before lastTouchY is overwritten; on a down it is 0 because
        // lastTouchY was just set to the same Y.
        float y = motionEvent.getY() - this.lastTouchY;
        this.lastTouchX = motionEvent.getX();
        this.lastTouchY = motionEvent.getY();
        this.flingTracker.send(new DragDelta(5, y));
        if (!this.dragging) {
            positionHandle();
            return false;
        }
        // The horizontal pull is clamped from the new lastTouchX before advanceScroll eases the
        // window toward lastTouchY.
        clampHandleOffset();
        if (advanceScroll()) {
            invalidateView();
        }
        // Maps Y to a row of equal height, clamped to the ends. With top 100, height 400 and 4
        // sections: Y 250 gives (150)/(100) = 1, Y 50 gives 0, and Y 520 gives 3.
        float y2 = motionEvent.getY();
        int size = this.sections.size();
        int i2;
        if (size == 0) {
            i2 = -1;
        } else if (y2 < this.sectionBounds.top) {
            i2 = 0;
        } else if (y2 >= this.sectionBounds.height() + this.sectionBounds.top) {
            i2 = size - 1;
        } else {
            i2 = (int) ((y2 - this.sectionBounds.top) / (this.sectionBounds.height() / size));
        }
        // Work happens only when the index changes, so moving within one row does not rescroll the
        // list.
        if (this.selectedIndex != i2) {
            this.selectedIndex = i2;
            this.currentSection = (SectionItem) this.sections.get(i2);
            ((ScrollbarListenerImpl) this.scrollbarListener).onScrollbarReleased(this.scrollbarView);
            SectionItem sectionItem = this.currentSection;
            Section section = sectionItem != null ? sectionItem.section : null;
            this.scrollbarHandle.setCurrentSection(section);
            int i3 = this.gestureState;
            if (i3 == 1) {
                this.gestureState = 3;
                scrollToSelected();
            } else if (i3 == 3) {
                this.gestureState = 2;
            }
        }
        positionHandle();
        return true;
    }

    public final void refreshLayout() {
        if (!this.sections.isEmpty()) {
            resetSelection();
            prepareSections();
            // The text layout cache is built only while empty, so later refreshes reuse it.
            if (((HashMap) this.layoutCache.map).isEmpty()) {
                this.layoutCache.build(this.sections, this.paint);
            }
            float dimension = this.resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
            ScrollModelImpl model = (ScrollModelImpl) this.scrollModel;
            // Horizontal deadzone on both sides; the top comes from the model's itemCount minus
            // its layout spacing, and the bottom is unbounded.
            this.touchBounds = new RectF(dimension, model.itemCount - model.layoutConfig.spacing, this.width - dimension, Float.MAX_VALUE);
            float computeTargetOffset = computeTargetOffset(model.position);
            this.targetOffset = computeTargetOffset;
            // During a drag, currentOffset keeps its value and advanceScroll eases it toward the
            // new target.
            if (!this.dragging) {
                this.currentOffset = computeTargetOffset;
            }
            applyOffset();
            // Overlay rectangles are computed only while something observes them.
            if (this.overlayData.hasObservers()) {
                Rect rect = new Rect();
                // In RTL the rect spans from 0 to the column's right edge, and its copy is moved
                // to the right edge of the view. For example, width 1080 and rect width 200 move
                // the copy to X 880.
                if (this.scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    RectF rectF = new RectF(0.0f, this.targetOffset, this.sectionBounds.right, this.targetOffset + this.sectionHeight);
                    rectF.roundOut(rect);
                    Rect rect2 = new Rect(rect);
                    rect2.offsetTo(this.width - rect2.width(), rect2.top);
                    this.overlayData.setValue(new OverlayInfo(rect2, rect));
                } else {
                    // In LTR the rect spans from the column's left edge to the full width, and its
                    // copy is moved to X 0.
                    RectF rectF2 = new RectF(this.sectionBounds.left, this.targetOffset, (float) this.width, this.targetOffset + this.sectionHeight);
                    rectF2.roundOut(rect);
                    Rect rect3 = new Rect(rect);
                    rect3.offsetTo(0, rect3.top);
                    this.overlayData.setValue(new OverlayInfo(rect3, rect));
                }
            }
        } else {
            // Publishes null when there are no sections, so observers drop any earlier rectangles.
            if (this.overlayData.hasObservers()) {
                this.overlayData.setValue(null);
            }
        }
        invalidateView();
    }

    /**
     * X places the handle beside the column's center, offset by handleOffset. In LTR it is shifted
     * left by margin and diameter so its right edge sits a margin from center; in RTL it is
     * shifted right by the margin.
     */
    public final void positionHandle() {
        float f;
        if (this.scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            f = (this.sectionBounds.width() / 2.0f) + this.contentLeft + this.handleOffset + this.handleMargin;
        } else {
            f = (this.sectionBounds.width() / 2.0f) + this.contentLeft - this.handleOffset;
            f = f - this.handleMargin - this.handleDiameter;
        }
        this.scrollbarHandle.setX(f);
        float height = this.sectionBounds.height() / this.sections.size();
        // Center of the selected row; with selectedIndex -1 this is half a row above the column
        // top.
        float f2 = (this.selectedIndex + 0.5f) * height + this.sectionBounds.top;
        float f3 = this.lastTouchY;
        float f4 = (f3 - f2) / height;
        // Near the section center the handle eases towards it, farther away it follows the finger
        if (!(f4 > 0.5f || f4 < -0.5f)) {
            // Example with row height 100: finger 25 px below center gives f4 0.25, so (0.5)^3/2 =
            // 0.0625 and the handle sits 6.25 px below center. At ±0.5 the curve yields ±50 px, so
            // it meets the finger without a jump.
            f3 = (((float) Math.pow(f4 * 2.0f, 3)) / 2.0f) * height + f2;
        }
        this.scrollbarHandle.setY(f3 - this.handleRadius);
        this.scrollbarHandle.invalidate();
    }

    @Override
    public final void onHandleReleased() {
    }

    public final void clampHandleOffset() {
        float f = this.pressedOffset;
        float f2;
        // When onRightSide differs from RTL, the limit equals pressedOffset, so the offset is
        // exactly pressedOffset.
        if (this.onRightSide ^ (this.scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)) {
            f2 = f;
        } else {
            float f3;
            if (this.scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                f += this.lastTouchX;
                f3 = this.width - this.sectionBounds.centerX();
            } else {
                // Otherwise the pull grows as the finger moves away from the far edge. LTR
                // example: pressed 20, width 1080, X 900 gives 200; centerX 1000, margin 8 and
                // diameter 48 give limit 936, so the offset stays 200.
                f += this.width - this.lastTouchX;
                f3 = this.sectionBounds.centerX();
            }
            f2 = f3 - this.handleMargin - this.handleDiameter - this.handleMargin;
        }
        if (f > f2) {
            f = f2;
        }
        // Never negative, even when the limit computed above falls below 0.
        if (f < 0.0f) {
            f = 0.0f;
        }
        this.handleOffset = f;
        this.normalizedOffset = f / this.sectionHeight;
    }

    @Override
    public final void onScrollbarEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onScrollStopped() {
    }

    @Override
    public final void onGestureSettingsChanged() {
        refreshLayout();
    }

    /**
     * A true argument lets the drag animator play back; false snaps the handle and scroll window
     * straight to rest.
     */
    public final void finishDrag(boolean z) {
        if (this.dragging) {
            this.gestureState = 1;
            if (z) {
                this.dragAnimator.reverse();
            } else {
                this.handleOffset = 0.0f;
                this.normalizedOffset = 0.0f;
                this.currentOffset = this.targetOffset;
                applyOffset();
                invalidateView();
            }
            this.selectedIndex = -1;
            this.currentSection = null;
            ((ScrollbarListenerImpl) this.scrollbarListener).onScrollbarReleased(this.scrollbarView);
            this.scrollbarHandle.setCurrentSection(null);
            // Restores list interaction that scrollToSelected may have turned off during the drag.
            this.recyclerHost.setInteractive(true);
            this.dragging = false;
            // Called after dragging is cleared, so the scrollbar can start hiding.
            updateVisibility();
            this.handler.post(new UpdateRunnable(this, 0));
        }
    }

    @Override
    public final void onHeightChanged(int i) {
        // The passed value is stored as width, which then drives touch bounds, overlay rectangles
        // and clamping.
        this.width = i;
        refreshLayout();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        HintDrawable drawable = this.gestureHint;
        if (drawable != null) {
            float hintSize = drawable.hintSize;
            SectionScrollController owner = (SectionScrollController) drawable.owner;
            Context context = owner.context;
            if (drawable.visible) {
                if (owner.dragging) {
                    if (!owner.sections.isEmpty()) {
                        boolean darkIcons = owner.darkIcons;
                        // The icon is rebuilt only when darkIcons differs from the cached value,
                        // tinted with the resolved onWallpaperColor attribute.
                        if (!StringUtils.isEqual((Boolean) drawable.lastRightSide, darkIcons)) {
                            drawable.lastRightSide = darkIcons;
                            int resolve = AttrResolver.resolve(context, R.attr.onWallpaperColor, null, 6);
                            drawable.hintDrawable = DrawableFactory.create(GestureIconDrawable.Companion, DrawableUtils.tint(context.getDrawable(R.drawable.ic_ip_act_gesture_swipe_up), resolve), context);
                        }
                        GestureIconDrawable iconDrawable = (GestureIconDrawable) drawable.hintDrawable;
                        float f = owner.contentLeft;
                        float half = hintSize / 2;
                        float f2 = owner.lastTouchY - half;
                        // A hintSize square at contentLeft, vertically centered on the finger.
                        iconDrawable.setBounds((int) f, (int) f2, (int) (f + hintSize), (int) (hintSize + f2));
                        int save = canvas.save();
                        // Rotated −45° around the square's top-center point; the finally block
                        // restores the canvas even if draw throws.
                        canvas.rotate(-45.0f, half + f, f2);
                        try {
                            iconDrawable.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return ((ScrollModelImpl) this.scrollModel).itemCount;
    }

    @Override
    public final float computeScrollOffset(float f) {
        // Finger position relative to the column top. The next line converts it into a signed
        // distance from f, in fractions of column height.
        float f3 = this.lastTouchY - this.sectionBounds.top;
        float height = f - (this.handleSize / 2 + f3) / this.sectionBounds.height();
        float f4 = this.normalizedOffset;
        float f2 = 0.0f;
        if (f4 != 0.0f && (this.isElastic || this.dragging)) {
            // Bell-shaped bulge around the touch position, wider for larger offsets
            float pow = (float) Math.pow(2.0d, 1.0d / f4 * (-4 * height * height));
            // Mirrored in RTL so the bulge points the other way.
            f2 = this.scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -pow : pow;
            if (this.isElastic) {
                f2 *= this.easingFactor;
            }
        }
        // Returns 0 when normalizedOffset is 0, or when the bar is neither elastic nor dragging.
        return f2 * this.handleOffset;
    }

    @Override
    public final ContentInsets getOverlayState() {
        return ((ScrollModelImpl) this.scrollModel).insets;
    }

    @Override
    public final boolean isActive() {
        // Also stays true while the show animation or a gesture hint is still running.
        return this.dragging || this.isHiding || this.isElastic || this.showAnimator.isRunning() || this.gestureHint != null;
    }

    @Override
    public final List getSections() {
        return this.sections;
    }

    @Override
    public final void onPressReleased() {
    }

    public final void invalidateView() {
        this.scrollbarView.invalidate();
    }

    public final void scrollToSelected() {
        SectionItem item = this.currentSection;
        boolean z2 = true;
        // Without a section the phase resets to 1 and no delayed update is posted.
        if (item == null) {
            this.gestureState = 1;
            return;
        }
        if (this.dragging) {
            SectionSelector focusController = this.sectionSelector;
            SelectionState state = focusController.state;
            int i = item.index;
            // Index −1 asks the selector to select the next item, but only when its state is not
            // enabled.
            if (i == -1) {
                if (!state.isEnabled()) {
                    focusController.selectNext();
                }
            } else {
                // List interaction stays enabled only if selection is on and the active section
                // can be scrolled to.
                if (!focusController.selectionEnabled || !state.canScrollTo(state.activeSection)) {
                    z2 = false;
                }
                int i2 = this.scrollOffset;
                RecyclerView.LayoutManager layoutManager = this.recyclerHost.recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    layoutManager = null;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null) {
                    // Scrolls to the section's item, keeping the model position saved by
                    // onScrollModelChanged as pixel offset; skipped for non-linear layout
                    // managers.
                    linearLayoutManager.scrollToPositionWithOffset(i, i2);
                }
                Section section = item.section;
                SectionHolder holder = focusController.holder;
                if (holder != null) {
                    List items = holder.getItems();
                    if (items != null) {
                        for (SectionViewHolder viewHolder : (Iterable<SectionViewHolder>) items) {
                            // Each visible holder is marked selected exactly when its section
                            // equals the chosen one.
                            viewHolder.setSelected(StringUtils.isEqual(viewHolder.getSection(), section));
                        }
                    }
                }
                ItemAdapter adapter = state.adapter;
                SectionHolder pendingSection = state.pendingSection;
                // Rebinds rows 0 to the pending section's item count so adapter rows can reflect
                // the new selection.
                adapter.notifyRangeChanged(0, pendingSection.getItems().size());
            }
            this.recyclerHost.setInteractive(z2);
        }
        // Posted after 64 ms whenever a section is present, dragging or not.
        this.handler.postDelayed(this.updateRunnable, 64);
    }

    @Override
    public final void onScrollModelChanged(ScrollModel model) {
        this.scrollOffset = ((ScrollModelImpl) model).position;
        refreshLayout();
    }

    /**
     * Returns false only while dragging with the finger inside the window [currentOffset,
     * currentOffset + sectionHeight]; otherwise it updates currentOffset and returns true so the
     * caller redraws.
     */
    public final boolean advanceScroll() {
        float f;
        if (this.dragging) {
            float f3 = this.lastTouchY;
            float f4 = this.currentOffset;
            float f2;
            float factor;
            // Finger above the window pulls its top toward the finger, clamped at minScroll.
            // Finger below the window pulls its top to finger − sectionHeight, clamped at
            // maxScroll.
            if (f3 < f4) {
                float f5 = this.minScroll;
                if (f3 < f5) {
                    f3 = f5;
                }
                f2 = this.targetOffset;
                factor = this.easingFactor;
            } else {
                float f7 = this.sectionHeight;
                if (!(f3 > f4 + f7)) {
                    return false;
                }
                float f6 = this.maxScroll;
                if (f3 > f6) {
                    f3 = f6;
                }
                f3 -= f7;
                f2 = this.targetOffset;
                factor = this.easingFactor;
            }
            // Blends the finger target with targetOffset. Example: factor 0.5, finger 300, current
            // 100, height 150 gives 300 − 150 = 150; with targetOffset 80 the result is 115.
            f = f3 * factor + (1.0f - factor) * f2;
        } else {
            float f8 = this.targetOffset;
            float f9 = this.easingFactor;
            // When not dragging, eases the window back toward targetOffset. Example: current 200,
            // target 100, factor 0.8 gives 180.
            f = this.currentOffset * f9 + (1.0f - f9) * f8;
        }
        this.currentOffset = f;
        applyOffset();
        return true;
    }
}
