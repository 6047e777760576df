package app.core;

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

@RunWith(RobolectricTestRunner.class)
public class UsageCounterBinderTest {
    @Test
    public void bindingSetsThePrimaryFontOnTheCounterAndSuspendsUntilTheAnimationEnds() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView counter = new TextView(root.getContext());
        counter.setId(R.id.usage_counter);
        root.addView(counter);
        FolderManager fonts = new FolderManager();
        fonts.fontSource = new FontManager(new FontSet(new FontSet.Face(Typeface.MONOSPACE)));

        Object result = new UsageCounterBinder(fonts, null, 0L).bind(null, root);

        assertSame(Typeface.MONOSPACE, counter.getTypeface());
        assertSame(OperationType.SUSPENDED, result);
    }
}
