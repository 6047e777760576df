/*
 * Holds five suspend bodies in one class, selected by label. Label 0 drives a loading animation
 * and a slider from a LoadState and reports errors, label 1 copies an image plane's pixels into a
 * Bitmap, label 2 updates an Actions map and dispatches it, label 3 shows a hint chip, and any
 * other label writes three byte arrays to an OutputStream. invoke builds a fresh instance through
 * create and runs invokeSuspend once on it. The copy carries the captured arg1 to arg3 and
 * receives the invocation argument in arg0, and the body reads all four fields.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.media.Image;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ClientIsOutdatedException;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class WallpaperUpdateContinuation extends ContinuationImpl implements BinaryFunction {
    // Selects which of the bundled bodies runs.
    public final int label;

    /**
     * Not final because create assigns it after construction to the invoke argument; for label 1
     * it instead holds the Image.Plane passed in.
     */
    public Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Label 1 captures all four inputs here, so create for this label ignores its obj argument and
     * copies these fields instead.
     */
    public WallpaperUpdateContinuation(Image.Plane plane, Image image, ByteBuffer byteBuffer, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.arg0 = plane;
        this.arg1 = image;
        this.arg2 = byteBuffer;
        this.arg3 = bitmap;
    }

    /**
     * Used for every label except 1; arg0 stays null until create stores the invocation argument
     * in it.
     */
    public WallpaperUpdateContinuation(Object first, Object second, Object third, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch first rethrows a failed resume result through throwOnFailure, then runs
        // straight through without suspending and returns Unit.
        try {
            switch (this.label) {
                case 0:
                    LoadState state = (LoadState) this.arg0;
                    ResultUtils.throwOnFailure(result);
                    WallpaperViewModel viewModel = (WallpaperViewModel) this.arg1;
                    Object ref = viewModel.errorRef;
                    LoadingAnimationView loadingView = (LoadingAnimationView) this.arg2;
                    Slider notificationsTab = (Slider) this.arg3;
                    // Idle only hides the loading view, and Ready changes no view at all. Hidden
                    // and ErrorState use INVISIBLE, so the slider keeps its layout space.
                    if (StringUtils.isState(state, Idle.INSTANCE)) {
                        loadingView.hide();
                    } else if (StringUtils.isState(state, Loading.INSTANCE)) {
                        loadingView.show();
                        viewModel.fallbackCallback.onLoading();
                        notificationsTab.setVisibility(View.VISIBLE);
                    } else if (!StringUtils.isState(state, Ready.INSTANCE)) {
                        if (StringUtils.isState(state, Hidden.INSTANCE)) {
                            notificationsTab.setVisibility(View.INVISIBLE);
                        } else if (state instanceof ErrorState) {
                            notificationsTab.setVisibility(View.INVISIBLE);
                            // The reporter is read from the StateRef at the moment of reporting,
                            // not when this instance was created.
                            Reporter reporter = (Reporter) ((StateRef) ref).getValue();
                            Exception exc = ((ErrorState) state).exception;
                            ((ErrorSink) reporter).report("Failed to play video", exc);
                        } else if (StringUtils.isState(state, Outdated.INSTANCE)) {
                            ((ErrorSink) (Reporter) ((StateRef) ref).getValue()).report(null, new ClientIsOutdatedException());
                        } else {
                            // Any LoadState not matched above throws instead of being ignored.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    ByteBuffer buffer = (ByteBuffer) this.arg2;
                    ResultUtils.throwOnFailure(result);
                    Image.Plane plane = (Image.Plane) this.arg0;
                    // One pixel of pixelStride bytes is read into this scratch array. The packing
                    // below reads indexes 0 to 3, so the stride must be at least four.
                    int pixelStride = plane.getPixelStride();
                    byte[] localBuffer = new byte[pixelStride];
                    Image image = (Image) this.arg1;
                    int height = image.getHeight();
                    for (int i = 0; i < height; i++) {
                        ((Buffer) buffer).position(plane.getRowStride() * i);
                        int width = image.getWidth();
                        for (int j = 0; j < width; j++) {
                            // Bytes 0, 1, 2 and 3 become red, green, blue and alpha of an ARGB
                            // int. For example, 0x10, 0x20, 0x30, 0xFF give 0xFF102030. The & 0xff
                            // stops bytes above 0x7F from sign-extending into higher channels.
                            buffer.get(localBuffer, 0, pixelStride);
                            ((Bitmap) this.arg3).setPixel(j, i, ((localBuffer[3] & 0xff) << 24) | ((localBuffer[0] & 0xff) << 16) | ((localBuffer[1] & 0xff) << 8) | (localBuffer[2] & 0xff));
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    RequestKey requestKey = (RequestKey) this.arg2;
                    ResultUtils.throwOnFailure(result);
                    Actions actions = (Actions) this.arg0;
                    Object value = this.arg1;
                    // A non-null value is stored under the key. A null value clears the actions
                    // and also drops the key from pending.
                    if (value != null) {
                        actions.put(requestKey, value);
                    } else {
                        actions.clear();
                        actions.pending.remove(requestKey);
                    }
                    // Dispatch happens after the mutation, so the dispatcher sees the updated
                    // actions.
                    Dispatcher.dispatch((Dispatcher) this.arg3, actions);
                    return Unit.INSTANCE;
                case 3:
                    Chip chip = (Chip) this.arg1;
                    HintState hintState = (HintState) this.arg0;
                    ResultUtils.throwOnFailure(result);
                    // Ordinal 0 leaves the chip's text, icon and listener unchanged, and only the
                    // visibility logic below runs. Ordinals above 2 throw.
                    int ordinal = hintState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            chip.setText(R.string.wallpaper_drag_zoom_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_gesture_tap);
                            chip.setOnClickListener(null);
                            // Clearing the listener does not undo clickability, so the chip is
                            // made non-clickable explicitly.
                            chip.setClickable(false);
                        } else if (ordinal == 2) {
                            chip.setText(R.string.wallpaper_unavailable_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_alert);
                            // Setting a non-null listener makes the chip clickable again after
                            // ordinal 1 disabled it.
                            chip.setOnClickListener(new ViewClickListener(11, (WallpaperHost) this.arg2, (View) this.arg3));
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    boolean visible = hintState != HintState.HIDDEN;
                    // The fade runs only when the chip becomes visible from not visible; it starts
                    // at alpha 0 and reaches 1 over 300 ms. Hiding uses GONE at once, with no
                    // fade.
                    if (visible && chip.getVisibility() != View.VISIBLE) {
                        chip.setAlpha(0.0f);
                        chip.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300);
                    }
                    chip.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                default:
                    // arg0 is the stream passed to invoke, and the three arrays are written in
                    // order arg1, arg2, arg3. An IOException from any write leaves later arrays
                    // unwritten and escapes through sneakyThrow.
                    OutputStream os = (OutputStream) this.arg0;
                    ResultUtils.throwOnFailure(result);
                    os.write((byte[]) this.arg1);
                    os.write((byte[]) this.arg2);
                    os.write((byte[]) this.arg3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Every case runs the new copy to completion synchronously and returns Unit, whatever the
        // body did.
        switch (this.label) {
            case 0: {
                LoadState state = (LoadState) param1;
                WallpaperUpdateContinuation copy = (WallpaperUpdateContinuation) create((Continuation) param2, state);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) param1;
                // For label 1, create ignores the scope, so the copy only reuses the captured
                // plane, image, buffer and bitmap.
                WallpaperUpdateContinuation copy = (WallpaperUpdateContinuation) create((Continuation) param2, coroutineScope);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Actions actions = (Actions) param1;
                WallpaperUpdateContinuation copy = (WallpaperUpdateContinuation) create((Continuation) param2, actions);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                HintState hintState = (HintState) param1;
                WallpaperUpdateContinuation copy = (WallpaperUpdateContinuation) create((Continuation) param2, hintState);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            }
            default: {
                OutputStream os = (OutputStream) param1;
                WallpaperUpdateContinuation copy = (WallpaperUpdateContinuation) create((Continuation) param2, os);
                Unit unit = Unit.INSTANCE;
                copy.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each case keeps the captured fields in the same slots and passes the label along. The
        // default case always passes 4, so any label above 3 behaves the same.
        switch (this.label) {
            case 0: {
                WallpaperUpdateContinuation copy = new WallpaperUpdateContinuation((WallpaperViewModel) this.arg1, (LoadingAnimationView) this.arg2, (Slider) this.arg3, continuation, 0);
                copy.arg0 = obj;
                return copy;
            }
            case 1:
                // Copies arg0 from this instance rather than taking obj, matching the label 1
                // constructor.
                return new WallpaperUpdateContinuation((Image.Plane) this.arg0, (Image) this.arg1, (ByteBuffer) this.arg2, (Bitmap) this.arg3, continuation);
            case 2: {
                RequestKey requestKey = (RequestKey) this.arg2;
                Dispatcher dispatcher = (Dispatcher) this.arg3;
                WallpaperUpdateContinuation copy = new WallpaperUpdateContinuation(this.arg1, requestKey, dispatcher, continuation, 2);
                copy.arg0 = obj;
                return copy;
            }
            case 3: {
                WallpaperUpdateContinuation copy = new WallpaperUpdateContinuation((Chip) this.arg1, (WallpaperHost) this.arg2, (View) this.arg3, continuation, 3);
                copy.arg0 = obj;
                return copy;
            }
            default: {
                WallpaperUpdateContinuation copy = new WallpaperUpdateContinuation((byte[]) this.arg1, (byte[]) this.arg2, (byte[]) this.arg3, continuation, 4);
                copy.arg0 = obj;
                return copy;
            }
        }
    }

    // Rethrows checked exceptions (such as IOException from the stream writes) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime and any Throwable is rethrown as
        // is. The return type only lets callers write throw sneakyThrow(...), and the method never
        // returns.
        throw (T) thrown;
    }
}
