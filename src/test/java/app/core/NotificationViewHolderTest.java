/*
 * Builds a bare notification card with the view ids NotificationViewHolder looks up, then checks
 * what the holder keeps. The tests also check whether it binds the expand button through the
 * Binder, whether the arrow image gets a drawable, and how the arrow is turned for right-to-left
 * layout. The Binder lambda stores the button it is handed in boundButton, so a test can tell
 * whether binding happened.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private View boundButton;
    /**
     * JUnit creates a new instance for each test, so boundButton starts null and stays so unless
     * the holder calls the binder.
     */
    private final Binder binder = (holder, button) -> boundButton = button;

    /**
     * The header texts are nested inside header_view. The remaining views and the arrow image sit
     * directly under the root.
     */
    private FrameLayout card() {
        FrameLayout root = new FrameLayout(app);
        FrameLayout header = new FrameLayout(app);
        header.setId(R.id.header_view);
        for (int id : new int[] {R.id.app_name_text, R.id.separator, R.id.time}) {
            TextView text = new TextView(app);
            text.setId(id);
            header.addView(text);
        }
        root.addView(header);
        for (int id : new int[] {R.id.container, R.id.swipe_container, R.id.expand_button}) {
            View view = new View(app);
            view.setId(id);
            root.addView(view);
        }
        ImageView image = new ImageView(app);
        image.setId(R.id.expand_button_image);
        root.addView(image);
        return root;
    }

    @Test
    public void cardWithHiddenExpandButtonShowsTheArrowAndBindsTheButton() {
        FrameLayout card = card();
        // Bit 32 hides the expand button.
        NotificationViewHolder holder = new NotificationViewHolder(binder, card, true, 3, 32);

        // The holder handed the expand button to the binder during construction.
        assertSame(card.findViewById(R.id.expand_button), boundButton);
        assertSame(card.findViewById(R.id.swipe_container), holder.getSwipeContainer());
        assertSame(card.findViewById(R.id.time), holder.timeText);
        assertTrue(holder.isExpandable());
        assertTrue(holder.isSwipeEnabled());
        assertNotNull(holder.expandButtonImage.getDrawable());
        // toString masks both fields as "***", so the expected text does not depend on the views.
        assertEquals("Npvh{Stvh(ht=***, ct=***)}", holder.toString());
    }

    @Test
    public void shownExpandButtonLeavesTheImageEmpty() {
        // With flags 0, the expand button stays shown and the arrow image is given no drawable.
        NotificationViewHolder holder = new NotificationViewHolder(binder, card(), false, 3, 0);

        assertNull(holder.expandButtonImage.getDrawable());
    }

    @Test
    public void holderThatIsNotSwipeableHasNoExpandButton() {
        // This constructor takes two booleans instead of the flags int. With these values the
        // holder keeps no expand button and never calls the binder.
        NotificationViewHolder holder = new NotificationViewHolder(binder, card(), false, 3, false, false);

        assertNull(holder.expandButton);
        assertNull(boundButton);
        // Swipe stays enabled even so.
        assertTrue(holder.isSwipeEnabled());
    }

    @Test
    public void arrowOfARightToLeftCardIsTurnedAroundOnceLaidOut() {
        // A right-to-left layout direction only takes effect when the application declares RTL
        // support, so the flag is set before the card is built.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        FrameLayout card = card();
        NotificationViewHolder holder = new NotificationViewHolder(binder, card, true, 3, 32);
        holder.expandButtonImage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Attaching the card to an activity and idling the main looper runs layout and any posted
        // work, after which the arrow is turned 180 degrees.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(card);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(180.0f, holder.expandButtonImage.getRotation(), 0.0f);
    }
}
