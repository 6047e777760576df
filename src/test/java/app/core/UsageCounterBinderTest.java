/*
 * Checks that UsageCounterBinder finds the usage_counter view in the given root and sets on it the
 * primary face from the FolderManager's font source. It then starts a count-up that advances only
 * as the main looper runs. bind returns the SUSPENDED marker, so the counter keeps updating after
 * the call has returned.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UsageCounterBinderTest {
    @Test
    public void bindingSetsThePrimaryFontAndCountsUpToTheTime() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView counter = new TextView(root.getContext());
        counter.setId(R.id.usage_counter);
        root.addView(counter);
        FolderManager fonts = new FolderManager();
        // A FontSet with a single MONOSPACE face, so assertSame can show that exactly the primary
        // face was applied.
        fonts.fontSource = new FontManager(new FontSet(new FontSet.Face(Typeface.MONOSPACE)));

        // A time of 90_000L shows as "01:30", minutes and seconds, once the count-up ends; that is
        // 90 seconds if the value is in milliseconds.
        Object result = new UsageCounterBinder(fonts, null, 90_000L).bind(null, root);

        assertSame(Typeface.MONOSPACE, counter.getTypeface());
        assertSame(OperationType.SUSPENDED, result);
        // It counts up from nothing to the whole time.
        assertEquals("00:00", counter.getText().toString());
        // Five seconds of looper time is enough for the count-up to reach its final value.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("01:30", counter.getText().toString());
    }
}
