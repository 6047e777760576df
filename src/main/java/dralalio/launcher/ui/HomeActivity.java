package dralalio.launcher.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.BaseActivity;
import app.core.HomeComponent;
import app.core.HomeUiController;
import app.core.ObservableLifecycle;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The home screen: the MAIN and HOME activity of the manifest.
 */
public final class HomeActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /** The root view of the screen. */
    public FrameLayout rootCoordinator;
    /** The screen's floating action button; null while the screen has none. */
    public FloatingActionButton fab;
    /** Set by an action that needs the home screen refreshed. */
    public boolean pendingRefresh;
    /** True while the first-start fragment is on screen. */
    public boolean isFirstStartShown;
    /** Listeners of the screen's lifecycle steps (FragmentStateSync joins it). */
    public final ObservableLifecycle lifecycle = new ObservableLifecycle();
    private final HomeUiController uiController = new HomeUiController();
    /** The screen's first task; HomeActivityTask's stage 0 waits for whoever completes it. */
    public final CompletableDeferred<Unit> primaryTask = CompletableDeferredKt.CompletableDeferred((Job) null);
    /** Where HomeActivityTask collects the package updates, off the main thread. */
    public final CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
    private final HomeComponent component = new HomeComponent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootCoordinator = new FrameLayout(this);
        setContentView(this.rootCoordinator);
    }

    public HomeUiController getUiController() {
        return uiController;
    }

    public HomeComponent appComponent() {
        return component;
    }

    public static final class Companion {
    }
}
