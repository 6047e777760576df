/*
 * Wraps a single delegate object and exposes it through many unrelated callback interfaces, each
 * method casting the shared target field to the one type it expects. Which constructor built the
 * instance decides which methods can run. Calling a method whose expected type differs from the
 * stored target fails with a ClassCastException. Several interface methods ignore the target and
 * return fixed values, while the rest forward to list, menu, inset, permission, serialization or
 * content-provider objects held in it.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

/**
 * One instance serves only the interface methods whose cast matches its target. The other methods
 * compile but throw at their cast.
 */
public final class ViewBridge implements Releasable, AboutItemClickCallback, ItemDrawer, OffsetProvider, PlayerListener, MenuCallback, InsetsListener, SegmentIndex, FlingTarget, Consumer, BoundsCallback, ResponseDecoder, ContentQuery, AccessibilityCommand, ValueProvider, KeyLookup, ResultListener {
    /**
     * Set once in the static initializer at class load, so it is non-null before the default
     * branch of the int constructor reads it.
     */
    public static final IdFactory defaultFactory;
    /**
     * The only state: every delegating method casts this reference. It is final, so an instance
     * never switches to another role.
     */
    public final Object target;
    
    /**
     * Takes the builder's current value at construction, so later changes to the builder's value
     * field are not seen here.
     */
    public ViewBridge(final ValueBuilder valueBuilder) {
        this.target = (BuiltValue)valueBuilder.value;
    }
    
    public ViewBridge(final Object target) {
        this.target = target;
    }
    
    /**
     * The mode picks the target: 6 gives an empty AtomicReference, 13 gives a Handler on the main
     * looper, and every other value gives a composite converter factory.
     */
    public ViewBridge(final int mode) {
        switch (mode) {
            case 6:
                this.target = new AtomicReference<>(null);
                return;
            case 13: {
                final Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 a public factory creates the asynchronous handler; earlier releases
                // reach the three-argument constructor by reflection instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.createAsync(mainLooper);
                }
                else {
                    // Creates an async handler through the hidden constructor on older platforms
                    try {
                        handler = (Handler)Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        // If the constructor cannot be found, accessed or instantiated, a plain
                        // handler on the main looper is used, which is synchronous.
                        handler = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex) {
                        // The constructor itself threw: unchecked causes are rethrown unchanged so
                        // callers see the real failure, and a checked cause is wrapped in a
                        // RuntimeException.
                        final Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            default: {
                final ParserConfig config = ParserConfig.DEFAULT;
                // The base factory is listed before defaultFactory, and that order is handed to
                // the composite.
                final ConverterFactory[] factories = {ThemeUtil.baseFactory, defaultFactory};
                final CompositeConverterFactory compositeFactory = new CompositeConverterFactory(factories);
                final Charset charset = CharsetUtil.defaultCharset;
                this.target = compositeFactory;
                return;
            }
        }
    }
    
    /**
     * The observer keeps a reference to this bridge and is registered with observeForever, which
     * has no lifecycle owner, so it stays registered until something removes it.
     */
    public ViewBridge(final LiveSource liveSource, final BridgeTarget target) {
        this.target = target;
        final BridgeObserver observer = new BridgeObserver(0, this);
        ((LiveSourceImpl)liveSource).liveData.observeForever(observer);
    }
    
    public ViewBridge(final Context context, final Uri uri) {
        // The client is null when no provider matches the URI; close and query both check for that
        // instead of failing.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
    
    /**
     * This and the following segment-index methods return fixed values, except getDuration, which
     * passes its second argument back unchanged.
     */
    @Override
    public long computeDelay(final long n, final long n2) {
        return 0L;
    }
    
    @Override
    public long getFirstIndex(final long n, final long n2) {
        return 0L;
    }
    
    @Override
    public long getAvailableCount(final long n, final long n2) {
        return 1L;
    }
    
    @Override
    public long getDuration(final long n, final long n2) {
        return n2;
    }
    
    @Override
    public long getStartTime(final long n) {
        return 0L;
    }
    
    /**
     * Checks run in order and the first match returns, so release() is reached only when the
     * target is neither AutoCloseable nor an ExecutorService.
     */
    @Override
    public void close() {
        try {
            final ContentProviderClient contentProviderClient = (ContentProviderClient)this.target;
            if (contentProviderClient != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable)contentProviderClient).close();
                    return;
                }
                if (contentProviderClient instanceof ExecutorService) {
                    ExecutorUtil.shutdown((ExecutorService)contentProviderClient);
                    return;
                }
                contentProviderClient.release();
            }
        }
        catch (Throwable undeclared$) {
            // Any throwable, checked ones included, escapes unwrapped through rethrow$, because
            // close() declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }
    
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String[] selectionArgs) {
        // A null client, which the Uri constructor can store, gives a null cursor rather than an
        // exception.
        final ContentProviderClient contentProviderClient = (ContentProviderClient)this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection has one placeholder, so selectionArgs should hold exactly one value,
            // bound to the query column.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        }
        catch (RemoteException ex) {
            // A failed remote call also returns null, so callers cannot tell it apart from a
            // missing provider.
            return null;
        }
    }
    
    @Override
    public void dismissMenu(final MenuHolder menu) {
        // Forwards only when the ActionMenuView has a builder callback set; otherwise the
        // dismissal is dropped.
        final MenuModeCallback menuBuilderCallback = ((ActionMenuView)this.target).mMenuBuilderCallback;
        if (menuBuilderCallback != null) {
            menuBuilderCallback.dismissMenu(menu);
        }
    }
    
    @Override
    public void drawItem(final ItemState itemState, final DrawTarget drawTarget) {
        ((Canvas)drawTarget.canvasHolder.canvas).drawColor(itemState.color);
    }
    
    @Override
    public Object get() {
        // Each call builds a new ContextLoader from the held context; nothing is cached between
        // calls.
        final Context context = (Context)((ContextHolder)this.target).context;
        final LoaderOptions options = new LoaderOptions(1);
        final IdFactory factory = new IdFactory(0);
        return new ContextLoader(context, options, factory);
    }
    
    @Override
    public int getBottomOffset(final View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (MarginParams)view.getLayoutParams();
        // The margin widens the decorated edge: decorated bottom 200 and bottomMargin 16 give 216.
        return ViewGroupHolder.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }
    
    @Override
    public int getTopOffset(final View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (MarginParams)view.getLayoutParams();
        // The margin is subtracted going up: decorated top 50 and topMargin 8 give 42.
        return ViewGroupHolder.getDecoratedTop(view) - layoutParams.topMargin;
    }
    
    @Override
    public View getChildAt(final int n) {
        // Both child accessors delegate to the holder's menu children, not its plain view
        // children.
        return ((ViewGroupHolder)this.target).getMenuChildAt(n);
    }
    
    @Override
    public int getChildCount() {
        return ((ViewGroupHolder)this.target).getMenuChildCount();
    }
    
    @Override
    public float computeScrollY() {
        final RecyclerView recyclerView = (RecyclerView)this.target;
        float factor;
        // The vertical axis is checked first, so a layout that scrolls both ways uses the vertical
        // factor. With neither axis the result is 0.
        if (recyclerView.mLayout.canScrollVertically()) {
            factor = recyclerView.mScaledVerticalScrollFactor;
        }
        else {
            if (!recyclerView.mLayout.canScrollHorizontally()) {
                return 0.0f;
            }
            factor = recyclerView.mScaledHorizontalScrollFactor;
        }
        // Negated: a scaled factor of 64 returns -64.
        return -factor;
    }
    
    @Override
    public long getOne(final long n) {
        return 1L;
    }
    
    @Override
    public Object getMenuView(final ActionCallback callback, final Continuation3 continuation) {
        return (ItemState)this.target;
    }
    
    @Override
    public long getZero() {
        return 0L;
    }
    
    @Override
    public boolean fling(final float n) {
        final RecyclerView recyclerView = (RecyclerView)this.target;
        int velocityY;
        int velocityX;
        // Only the axis the layout manager scrolls gets the velocity, with vertical preferred; the
        // float is truncated, so a velocity of 0.7 becomes 0.
        if (recyclerView.mLayout.canScrollVertically()) {
            velocityY = (int)n;
            velocityX = 0;
        }
        else {
            if (recyclerView.mLayout.canScrollHorizontally()) {
                velocityX = (int)n;
            }
            else {
                velocityX = 0;
            }
            velocityY = 0;
        }
        // No scrollable axis, or a velocity that truncated to zero, means no fling and false.
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // The running scroll is stopped first so the new fling does not compete with it.
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }
    
    @Override
    public void stopFling() {
        ((RecyclerView)this.target).stopScroll();
    }
    
    @Override
    public boolean handleRequest(final PendingRequest request) {
        final RequestBase requestHolder = (RequestHolder)this.target;
        // The job is launched on the holder's scope and not awaited, so false is returned before
        // it runs.
        CoroutineLauncher.launch(requestHolder.scope, null, 0, new RequestJob(requestHolder, null, 1), 3);
        return false;
    }
    
    @Override
    public void onError(final Exception ex) {
        ((ErrorSink)this.target).setError(ex);
    }
    
    @Override
    public long getUnsetTime(final long n, final long n2) {
        return -9223372036854775807L;
    }
    
    @Override
    public WindowInsets onApplyWindowInsets(final View view, WindowInsets windowInsets) {
        final InsetsImpl impl = windowInsets.impl;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        // Work is done only when the insets differ from the last ones stored, so repeated
        // identical dispatches neither redraw nor relayout.
        if (!Objects.equals(coordinatorLayout.mLastInsets, windowInsets)) {
            coordinatorLayout.mLastInsets = windowInsets;
            coordinatorLayout.mDrawStatusBarBackground = (windowInsets.getSystemWindowInsetTop() > 0);
            // Drawing stays enabled while a status-bar background is needed or a background
            // drawable exists.
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.mDrawStatusBarBackground && coordinatorLayout.getBackground() == null);
            // Children are offered the insets only if the incoming set is not already consumed.
            if (!impl.isConsumed()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap viewMap = ViewHelper.viewMap;
                    final CoordinatorLayout.Behavior behavior = ((CoordinatorParams)child.getLayoutParams()).behavior;
                    // Only children that fit system windows and have a behavior take part, in
                    // child order.
                    if (child.getFitsSystemWindows() && behavior != null) {
                        // A behavior may consume the insets; the children after it then get none.
                        windowInsets = behavior.onApplyWindowInsets(coordinatorLayout, child, windowInsets);
                        if (windowInsets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Any change in insets triggers a layout pass, whether or not a child consumed them.
            coordinatorLayout.requestLayout();
        }
        return windowInsets;
    }
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    @Override
    public boolean isLoading() {
        return false;
    }
    
    @Override
    public void onRequestPermissionsResult(final Object o) {
        final Map map = (Map)o;
        final PermissionHolder permissionHolder = (PermissionHolder)this.target;
        // keySet and values of the same unmodified map iterate in matching order, which keeps each
        // permission paired with its result.
        final String[] permissions = (String[])map.keySet().toArray(new String[0]);
        final ArrayList list = new ArrayList<>(map.values());
        final int[] grantResults = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            // true becomes 0 and false becomes -1, the int form the fragment callback expects.
            grantResults[i] = (((Boolean)list.get(i)).booleanValue() ? 0 : -1);
        }
        // The oldest pending request is removed before its fragment is looked up, so if none is
        // pending or its fragment is gone the results are dropped.
        final PermissionRequest permissionRequest = (PermissionRequest)permissionHolder.pendingRequests.pollFirst();
        if (permissionRequest == null) {
            return;
        }
        final String who = permissionRequest.target;
        final Fragment fragment = permissionHolder.fragmentStore.findByWho(who);
        if (fragment == null) {
            return;
        }
        fragment.onRequestPermissionsResult(permissionRequest.requestCode, permissions, grantResults);
    }
    
    @Override
    public MenuRef asMenu(final long n) {
        return (MenuRef)this.target;
    }
    
    @Override
    public Object lookupKey(final Object o, final Object o2) {
        final String s = (String)o2;
        final LookupHolder lookupHolder = (LookupHolder)this.target;
        final IndexRange range = lookupHolder.range;
        final IndexMap indexMap = range.map;
        final List keys = lookupHolder.keys;
        // Positions are shifted by the range offset both ways: with offset 10 and the key at index
        // 2 the map is asked for 12; a reply of 15 selects keys.get(5). A key not in the list asks
        // for offset minus 1.
        final Number number = (Integer)indexMap.lookup(o, keys.indexOf(s) + range.offset);
        if (number != null) {
            return (String)keys.get(number.intValue() - range.offset);
        }
        return null;
    }
    
    @Override
    public Object decodeResponse(final TextBody body, final Storage storage) throws ParseServerResponseException {
        // The whole body is read as text first, then decoded with the serializer held as target.
        final String text = ThemeUtil.readText(body);
        try {
            return storage.decode(text, (KSerializer)this.target);
        }
        catch (SerializationException ex) {
            // Only SerializationException is converted; it becomes a ParseServerResponseException
            // carrying code 2 and the cause.
            throw new ParseServerResponseException(2, ex);
        }
    }
    
    @Override
    public int getRefreshCount() {
        final ViewGroupHolder viewGroupHolder = (ViewGroupHolder)this.target;
        // Height minus bottom padding: height 800 with padding 40 gives 760.
        return viewGroupHolder.height - viewGroupHolder.getPaddingBottom();
    }
    
    public void refreshScrollTime() {
        final ScrollState scrollState = (ScrollState)this.target;
        long timeValue;
        // The flag and the time are read together under one lock so a consistent pair is seen;
        // when disabled the fixed sentinel is stored instead.
        synchronized (ParcelWriter.unsetTime) {
            if (ParcelWriter.enabled) {
                timeValue = ParcelWriter.timeValue;
            }
            else {
                timeValue = -9223372036854775807L;
            }
        }
        scrollState.lastTime = timeValue;
        // The new time is stored on the state before update runs.
        scrollState.update(true);
    }
    
    public void reportError(final BrResponse response) {
        final ErrorHolder errorHolder = (ErrorHolder)this.target;
        if (response.code == 0) {
            // The holder is completed with a failure wrapping the response.
            errorHolder.complete(new ThemeFailure(new BrException(response)));
        }
        else {
            errorHolder.complete(new ThemeFailure(new BrException(response)));
        }
    }
    
    @Override
    public void dispatchMenuClosed(final MenuHolder menu, final boolean b) {
        final MenuPanelHost panelHost = (MenuPanelHost)this.target;
        final MenuHolder rootMenu = menu.getRootMenu();
        // For a submenu, the panel searched for is the one owned by its root menu.
        final boolean b2 = rootMenu != menu;
        MenuHolder searchedMenu = menu;
        if (b2) {
            searchedMenu = rootMenu;
        }
        final PanelState[] menuViews = panelHost.menuViews;
        int length;
        if (menuViews != null) {
            length = menuViews.length;
        }
        else {
            length = 0;
        }
        int i = 0;
        PanelState panel;
        // Linear scan for the first non-null panel whose parent menu matches; a null array counts
        // as zero panels.
        while (true) {
            panel = null;
            if (i >= length) {
                break;
            }
            final PanelState candidate = menuViews[i];
            if (candidate != null && candidate.parentMenu == searchedMenu) {
                panel = candidate;
                break;
            }
            ++i;
        }
        if (panel != null) {
            if (b2) {
                // For a submenu the root panel's view is dismissed and the panel fully closed,
                // regardless of b.
                panelHost.dismissView(panel.featureId, panel, rootMenu);
                panelHost.closeMenu(panel, true);
            }
            else {
                // Closing the root menu itself passes b through unchanged.
                panelHost.closeMenu(panel, b);
            }
        }
    }
    
    @Override
    public boolean dispatchMenuOpened(final MenuHolder menu) {
        final MenuPanelHost panelHost = (MenuPanelHost)this.target;
        // Only a root menu with an action bar is reported, and only while the window callback
        // exists and the host is not destroyed.
        if (menu == menu.getRootMenu() && panelHost.hasActionBar) {
            final Window.Callback callback = panelHost.window.getCallback();
            if (callback != null && !panelHost.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        // Returns true whether or not the window callback was called.
        return true;
    }
    
    @Override
    public boolean dismissView(final View view) {
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.target;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            // Layout direction 1 is right-to-left.
            final boolean b = view.getLayoutDirection() == 1;
            final int swipeDirection = swipeDismissBehavior.swipeDirection;
            boolean b2 = true;
            // Moves toward negative x when direction 0 meets a right-to-left layout or direction 1
            // meets a left-to-right one; otherwise it moves positive. Direction 0 in left-to-right
            // with width 300 moves by +300.
            if ((swipeDirection != 0 || !b) && (swipeDirection != 1 || b)) {
                b2 = false;
            }
            ViewHelper.translateView(view, b2 ? (-view.getWidth()) : view.getWidth());
            // Shifted a full width and made fully transparent, so the view is gone at once without
            // an animation.
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasBusyMenuItem(final MenuHolder menu, final MenuItem menuItem) {
        final ActionMenuView actionMenuView = (ActionMenuView)this.target;
        final MenuCore listener = actionMenuView.mOnMenuItemClickListener;
        if (listener != null) {
            // CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
            // the loop do not throw. The first provider that handles the item stops the loop with
            // true.
            for (final MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>)((Toolbar)((ToolbarHolder)listener).toolbar).mMenuHostHelper.mMenuProviders) {
                if (entry.provider.handleItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public void onResult(final ResultStatus status) {
        final ResultDispatcher dispatcher = (ResultDispatcher)this.target;
        // Code 0 delivers the dispatcher's current value; any other code goes to the failure
        // listener and is dropped if none is set.
        if (status.code == 0) {
            dispatcher.deliver(null, dispatcher.currentValue());
            return;
        }
        final FailureListener failureListener = dispatcher.failureListener;
        if (failureListener != null) {
            failureListener.onFailure(status);
        }
    }
    
    /**
     * The cast to T is erased at runtime, so the checked throwable propagates without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        // Runs before any constructor, so the default factory list never contains null here.
        defaultFactory = new IdFactory(22);
    }
}
