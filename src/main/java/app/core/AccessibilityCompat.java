/*
 * Gathers thin static accessors for platform values (accessibility action constants, an
 * application's category, a configuration's color mode) plus an unchecked cast to CloseGuard.
 * Instances also act as a ComponentProvider, whose getComponent hands the container to
 * AbtRegistrar, and offer a decoder lookup that forwards to DecoderQuery. No method reads or
 * writes instance state, so the static instances and the static helpers can be used from any
 * caller in any order.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.CloseGuard;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$DecoderQueryException;

import com.google.firebase.abt.component.AbtRegistrar;

import java.util.List;

public final class AccessibilityCompat implements ComponentProvider {
    /**
     * Five distinct stateless instances that behave identically; equals is not overridden, so only
     * a reference comparison tells them apart.
     */
    public static final AccessibilityCompat fifthInstance = new AccessibilityCompat();
    public static final AccessibilityCompat fourthInstance = new AccessibilityCompat();
    public static final AccessibilityCompat thirdInstance = new AccessibilityCompat();
    public static final AccessibilityCompat alternateInstance = new AccessibilityCompat();
    public static final AccessibilityCompat defaultInstance = new AccessibilityCompat();

    /**
     * Passes the three flags straight to DecoderQuery.getDecoders and returns its list unchanged;
     * a DecoderQueryException from that lookup propagates to the caller rather than being caught
     * here.
     */
    public List queryDecoders(String mimeType, boolean secure, boolean forceDisableAdaptive) throws MediaCodecUtil$DecoderQueryException {
        List codecs = DecoderQuery.getDecoders(mimeType, secure, forceDisableAdaptive);
        return codecs;
    }

    /**
     * Plain unchecked cast: a null argument comes back as null, and an object of any other type
     * fails with ClassCastException here.
     */
    public static CloseGuard asCloseGuard(Object guard) {
        return (CloseGuard) guard;
    }

    /**
     * Each getter from here to getShowTooltipAction returns the framework's own static
     * AccessibilityAction constant, so repeated calls yield the same shared object rather than a
     * new action.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getContextClickAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getImeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollToPositionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getSetProgressAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowOnScreenAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    /**
     * Reads the category field; an app that declares none reports
     * ApplicationInfo.CATEGORY_UNDEFINED, which is -1, and a null appInfo throws
     * NullPointerException.
     */
    public static int getCategory(ApplicationInfo appInfo) {
        return appInfo.category;
    }

    /**
     * Returns the raw colorMode bit field, so callers mask it, for example with
     * COLOR_MODE_WIDE_COLOR_GAMUT_MASK, rather than compare the whole value.
     */
    public static int getColorMode(Configuration config) {
        return config.colorMode;
    }

    /**
     * Empty body, so calling it has no effect and changes no state.
     */
    public void dispatchPending() { }

    @Override
    public Object getComponent(Folders container) {
        // Forwards the container to a static AbtRegistrar method and returns its result without
        // casting or checking it.
        Object o = AbtRegistrar.busyNyRPCiEaH4zSYX7sPMFvC(container);
        return o;
    }
}
