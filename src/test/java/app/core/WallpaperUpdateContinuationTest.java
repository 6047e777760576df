/*
 * WallpaperUpdateContinuation does different work in invoke depending on the int passed last to
 * its constructor, and the three object arguments mean different things for each value. With 3, it
 * sets a hint chip's text and visibility from a HintState and wires the chip's click to a
 * WallpaperHost. With 0, it reacts to view-model states by showing or hiding a slider and
 * reporting failures. With 7, it writes three byte arrays to an output stream. invoke is called
 * with a null continuation, so each case must complete without suspending.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperUpdateContinuationTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void hintChipShowsTheHintOfItsStateAndHidesWhenHidden() {
        Chip chip = new Chip(activity);
        // The chip starts hidden, so showing a hint can be seen to make it visible.
        chip.setVisibility(View.GONE);
        List<Integer> applied = new ArrayList<>();
        // The chip fills two argument slots, and the host records whatever value a click reports.
        WallpaperUpdateContinuation hint = new WallpaperUpdateContinuation(chip, (WallpaperHost) applied::add, chip, null, 3);
        hint.invoke(HintState.DRAG_ZOOM, null);
        assertEquals(activity.getString(R.string.wallpaper_drag_zoom_hint), chip.getText().toString());
        assertEquals(View.VISIBLE, chip.getVisibility());
        hint.invoke(HintState.WALLPAPER_UNAVAILABLE, null);
        assertEquals(activity.getString(R.string.wallpaper_unavailable_hint), chip.getText().toString());
        // A click after the unavailable hint reports 0 to the host.
        chip.performClick();
        assertEquals(List.of(0), applied);
        hint.invoke(HintState.HIDDEN, null);
        assertEquals(View.GONE, chip.getVisibility());
    }

    @Test
    public void aFailedVideoIsReportedAndItsSliderHidden() {
        List<Object> reports = new ArrayList<>();
        Reporter reporter = new Reporter() {
            public void beginReport() {
            }

            public void report(Throwable error) {
            }

            public void report(String message, Throwable error) {
                reports.add(message);
                reports.add(error);
            }

            public void setError(Throwable error) {
            }
        };
        // The reporter is reached through StateRef's supplier, and the second lambda's "loading"
        // entry shows when the model reacts to Loading.
        WallpaperViewModel model = new WallpaperViewModel(new StateRef(() -> reporter), () -> reports.add("loading"));
        LoadingAnimationView loader = new LoadingAnimationView(activity, null);
        Slider slider = new Slider(activity);
        WallpaperUpdateContinuation states = new WallpaperUpdateContinuation(model, loader, slider, null, 0);
        states.invoke(Loading.INSTANCE, null);
        assertEquals(View.VISIBLE, slider.getVisibility());
        IllegalStateException failure = new IllegalStateException();
        // An ErrorState hides the slider as INVISIBLE, so it keeps its layout space, and reports
        // the failure with a fixed message.
        states.invoke(new ErrorState(failure), null);
        assertEquals(View.INVISIBLE, slider.getVisibility());
        // The order shows that the loading entry comes before the error report with its message
        // and exception.
        assertEquals(List.of("loading", "Failed to play video", failure), reports);
    }

    @Test
    public void otherLabelsWriteTheThreeArraysInOrder() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new WallpaperUpdateContinuation(new byte[]{1}, new byte[]{2, 3}, new byte[]{4}, null, 7).invoke(out, null);
        // The arrays are written first, second, third, with nothing between them: {1}, {2, 3} and
        // {4} become 1, 2, 3, 4.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, out.toByteArray());
    }
}
