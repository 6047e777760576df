/*
 * Checks that PreviewScrollbarView gives its laid-out width to the controller attached with
 * setScrollbar and passes each draw on to it. It also checks that the view draws without failing
 * when no controller is attached. Recorder counts onDraw calls so the test can see how many
 * reached the controller.
 */
package dralalio.launcher.preview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import app.core.AbstractScrollController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewScrollbarViewTest {

    static final class Recorder extends AbstractScrollController {
        int draws;

        @Override
        public void onDraw(Canvas canvas) {
            // Counts instead of painting, so no pixels need checking.
            draws++;
        }
    }

    @Test
    public void paintsTheAttachedScrollbarAndGivesItTheWidth() {
        PreviewScrollbarView view = new PreviewScrollbarView(RuntimeEnvironment.getApplication(), null);
        Recorder scrollbar = new Recorder();
        view.setScrollbar(scrollbar);

        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 200);
        // The width is read after layout; the 320 given to measure and layout is what the
        // controller must report.
        assertEquals(320, scrollbar.width);

        view.draw(new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
        // One draw of the view must give exactly one onDraw on the controller.
        assertEquals(1, scrollbar.draws);
    }

    @Test
    public void drawsWithoutAScrollbar() {
        PreviewScrollbarView view = new PreviewScrollbarView(RuntimeEnvironment.getApplication(), null);
        // With nothing attached, draw must not throw, and getScrollbar stays null.
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(null, view.getScrollbar());
    }
}
