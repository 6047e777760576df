/*
 * Checks how SectionScrollController handles touches on a scrollbar. A press maps its height to a
 * section, scrolls the list there and holds the list's own touches until release. A second press
 * soon after a release locks the screen through the launcher's accessibility service. The first
 * test uses the activity's own controller with the double-tap-to-lock preference on. The second
 * builds a controller by hand over a fresh ScrollbarView with four fixed sections, a
 * LockScreenState whose tapToLock the test flips, and a list mode read from the area array.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import org.robolectric.RuntimeEnvironment;
import dralalio.launcher.R;
import app.core.ContentInsets;
import app.core.FontFace;
import app.core.GestureSettingsImpl;
import app.core.LayoutConfig;
import app.core.ListMode;
import app.core.LauncherAccessibilityService;
import app.core.LockScreenState;
import app.core.ScrollModelImpl;
import app.core.ScrollbarListenerImpl;
import app.core.Section;
import app.core.SectionCallbacks;
import app.core.SectionItem;
import app.core.SectionScrollController;
import app.core.SectionSelector;
import app.core.SelectionState;
import app.core.Typography;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.TextSettings;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionScrollControllerTest {
    private HomeActivity home;
    private ScrollbarView view;
    private ScrollbarHandle handle;
    private LockScreenState lock;
    /**
     * An array, so the callbacks' lambda reads whatever mode the test sets later.
     */
    private final ListMode[] area = {ListMode.HOME};

    private SectionScrollController controller() throws Exception {
        // Twelve apps, one for each letter from A to L, give the list something to scroll through.
        for (String label : "Ant Bee Cat Dog Eel Fox Gnu Hen Ibis Jay Kite Lark".split(" ")) {
            InstalledApps.install(label);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        view = new ScrollbarView(home, null);
        handle = new ScrollbarHandle(home, null);
        // This is a separate LockScreenState, so setting its tapToLock affects only this
        // controller.
        lock = new LockScreenState(home, PreferenceManager.getDefaultSharedPreferences(home), null, null, null);
        // The selection's range callback does nothing and its list is always empty.
        SelectionState state = new SelectionState((start, count) -> { }, Collections::emptyList);
        SectionScrollController controller = new SectionScrollController(view, handle, home.recyclerHost,
                new SectionSelector(state, null), new ScrollModelImpl(new LayoutConfig(0), new ContentInsets(0, 0)),
                new ScrollbarListenerImpl(), new GestureSettingsImpl(),
                new TextSettings(new Typography(new FontFace(Typeface.DEFAULT, 20f))),
                new SectionCallbacks(lock, () -> area[0], home.scope));
        // Four sections starting at positions 0, 4, 8 and 10 are assigned over whatever the
        // constructor set.
        controller.sections = Arrays.asList(new SectionItem(0, new Section("A")), new SectionItem(4, new Section("E")),
                new SectionItem(8, new Section("I")), new SectionItem(10, new Section("K")));
        // The view gets the controller and a 400 by 800 layout, so touch positions fall within
        // real bounds.
        view.controller = controller;
        view.layout(0, 0, 400, 800);
        return controller;
    }

    private static MotionEvent event(long time, int action, float x, float y) {
        // The down time and the event time are the same, and the final 0 is the meta state.
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    @Test
    public void homeListsScrollbarScrollsToTheSectionUnderTheFingerAndAQuickDoubleTapLocksWithTheSettingOn() throws Exception {
        // Installed here directly because this test uses the activity's controller, not
        // controller().
        for (String label : "Ant Bee Cat Dog Eel Fox Gnu Hen Ibis Jay Kite Lark".split(" ")) {
            InstalledApps.install(label);
        }
        // Written before the activity is built, so the activity's setup can see it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("dralalio.launcher.key.DOUBLE_TAP_TO_LOCK", true).commit();
        // The accessibility service the user turned on, which locks.
        LauncherAccessibilityService service = Robolectric.setupService(LauncherAccessibilityService.class);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SectionScrollController controller = home.scrollbar;
        // Twelve apps with distinct first letters give twelve sections.
        assertEquals(12, controller.sections.size());
        // Laying out the scrollbar gives sectionBounds a real height to divide.
        home.findViewById(R.id.home_scrollbar).layout(0, 0, 400, 800);
        HomeListLayoutManager layout = (HomeListLayoutManager) home.recyclerHost.recyclerView.getLayoutManager();
        // The middle of the ninth of twelve slices is "I", the app at position 8.
        float y = controller.sectionBounds.top + 8.5f * controller.sectionBounds.height() / 12;
        long now = SystemClock.uptimeMillis();
        // The press is taken, starts a drag, and stops the list's own touch handling.
        assertTrue(controller.onTouchEvent(event(now, MotionEvent.ACTION_DOWN, 360, y)));
        assertTrue(controller.dragging);
        assertTrue(layout.touchLocked);
        assertEquals("I", controller.scrollbarHandle.currentSection.label);
        // The list is measured and laid out 150 pixels high so that its first visible position can
        // be read.
        home.recyclerHost.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        home.recyclerHost.recyclerView.layout(0, 0, 400, 150);
        assertEquals(8, layout.findFirstVisibleItemPosition());

        // A release 500 ms later ends the drag, clears the handle's section and gives touches back
        // to the list.
        controller.onTouchEvent(event(now + 500, MotionEvent.ACTION_UP, 360, y));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.dragging);
        assertNull(controller.scrollbarHandle.currentSection);
        assertFalse(layout.touchLocked);

        // A short tap of 50 ms, then another press 100 ms after the release: that press is
        // consumed without a drag and leads to the lock.
        controller.onTouchEvent(event(now + 1000, MotionEvent.ACTION_DOWN, 360, y));
        controller.onTouchEvent(event(now + 1050, MotionEvent.ACTION_UP, 360, y));
        assertTrue(controller.onTouchEvent(event(now + 1150, MotionEvent.ACTION_DOWN, 360, y)));
        assertFalse(controller.dragging);
        shadowOf(Looper.getMainLooper()).idle();
        // The lock goes through the service's global action, which its shadow records.
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
        service.onDestroy();
    }

    @Test
    public void aQuickDoubleTapLocksTheScreenOnlyWithTapToLockOnTheHomeOrAllAppsList() throws Exception {
        SectionScrollController controller = controller();
        LauncherAccessibilityService service = Robolectric.setupService(LauncherAccessibilityService.class);
        long now = SystemClock.uptimeMillis();
        // y 330 lies inside the hand-built 800-high view; each tap lasts 50 ms, with 100 ms
        // between taps.
        controller.onTouchEvent(event(now, MotionEvent.ACTION_DOWN, 360, 330));
        controller.onTouchEvent(event(now + 50, MotionEvent.ACTION_UP, 360, 330));
        // Tap-to-lock off: the second tap starts a drag like the first.
        controller.onTouchEvent(event(now + 150, MotionEvent.ACTION_DOWN, 360, 330));
        assertTrue(controller.dragging);
        controller.onTouchEvent(event(now + 200, MotionEvent.ACTION_UP, 360, 330));

        // tapToLock is on, but the mode is SEARCH, so a quick second press still drags and nothing
        // locks.
        lock.tapToLock = true;
        area[0] = ListMode.SEARCH;
        controller.onTouchEvent(event(now + 300, MotionEvent.ACTION_DOWN, 360, 330));
        assertTrue(controller.dragging);
        controller.onTouchEvent(event(now + 350, MotionEvent.ACTION_UP, 360, 330));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
        service.onDestroy();
    }
}
