package app.core;

import androidx.lifecycle.MutableLiveData;

/** The scrollbar's overlay rects, published to whoever draws over the list. */
public final class OverlayLiveData extends MutableLiveData<OverlayInfo> {
}
