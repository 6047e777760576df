package dralalio.launcher.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home screen: the MAIN and HOME activity of the manifest.
 */
public final class HomeActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /** The root view of the screen. */
    public FrameLayout rootCoordinator;
    /** The screen's floating action button; null while the screen has none. */
    public FloatingActionButton fab;
    /** Set by an action that needs the home screen refreshed. */
    public boolean pendingRefresh;
    /** True while the first-start fragment is on screen. */
    public boolean isFirstStartShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootCoordinator = new FrameLayout(this);
        setContentView(this.rootCoordinator);
    }

    public static final class Companion {
    }
}
