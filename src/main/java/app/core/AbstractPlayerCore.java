/*
 * Exposes player, playlist, view-state and debug operations on one base whose meaning depends on
 * `type` and the untyped `data` set by the chosen constructor. Player methods cast `this` to
 * PlayerImpl, so they only work on that subclass. Other methods cast `data` to a List, Window,
 * ViewHolder or PendingHolder, so each needs the matching constructor. `seekTo` and
 * `setMediaSources` follow the same path: compute a new PlaybackInfo locally, send a numbered
 * message to the event handler, then publish the result through `updatePlaybackInfo`.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.exoplayer.dash.DashMediaSource$Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class AbstractPlayerCore implements PlaybackSource, PlayerControls, PlayerEvents {
    /**
     * Set by the constructors: the no-arg form gives 1 and the PendingHolder form gives 6, while
     * the others take the caller's value. `toString` treats only 0 specially.
     */
    public final int type;
    /**
     * Untyped payload that each method casts to the type it expects. A method reached on an
     * instance built with another payload fails with ClassCastException.
     */
    public Object data;

    /**
     * Leaves `data` null, so any method that dereferences `data` fails unless it is assigned
     * later.
     */
    public AbstractPlayerCore(int callRedirect) {
        this.type = callRedirect;
    }


    public abstract int getPlaybackState();

    /**
     * Returns true only when the playback state is 3, `playWhenReady` is set and
     * `suppressionReason` is 0. The internal state is verified before each read.
     */
    public boolean isReadyToPlay() {
        PlayerImpl player = (PlayerImpl) this;
        player.verifyInternalState();
        if (player.playbackInfo.playbackState == 3) {
            player.verifyInternalState();
            if (player.playbackInfo.playWhenReady) {
                player.verifyInternalState();
                if (player.playbackInfo.suppressionReason == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when there is no current window (index -1). It also does nothing when the
     * timeline is non-empty and the index is not below its window count.
     */
    public void seekTo( long positionMs) {
        PlayerImpl player = (PlayerImpl) this;
        int currentWindowIndex = player.getCurrentWindowIndex();
        player.verifyInternalState();

        if (currentWindowIndex == -1) {
            return;
        }

        AsyncBuilders.checkArgument(currentWindowIndex >= 0);
        Timeline timeline = player.playbackInfo.timeline;
        if (timeline.isEmpty() || currentWindowIndex < timeline.getWindowCount()) {
            // The flag is set before sending, so repeated seeks add no second front-of-queue
            // message while it stays set.
            if (!player.messages.isProcessing) {
                Message message = player.messages.obtainMessage();
                player.messages.isProcessing = true;
                player.messages.sendMessageAtFrontOfQueue(message, -1, new Callback(24));
            }

            // Counted before the ad check, so a seek ignored during an ad still raises the count.
            player.pendingSeekCount++;

            // While an ad plays, the playback info is left unchanged; instead a type-1
            // PlayerMessage built from the current info is posted to the inner player's handler.
            if (player.isAdPlaying()) {
                HtmlFormatter.warn("seekTo ignored because an ad is playing");
                PlayerMessage pendingSeek = new PlayerMessage(player.playbackInfo);
                pendingSeek.setType(1);
                PlayerImpl playerImpl = player.playerImpl.type;
                playerImpl.handler.post(new SeekTask(23, playerImpl, pendingSeek));
                return;
            }

            PlaybackInfo newPlaybackInfo = player.playbackInfo;
            int i = newPlaybackInfo.playbackState;
            // For example, a state of 3 becomes 2, and a state of 4 becomes 2 only when the
            // timeline has windows; any other state is kept.
            if (i == 3 || (i == 4 && !timeline.isEmpty())) {
                newPlaybackInfo = player.playbackInfo.copyWithState(2);
            }

            int currentWindowIndex1 = player.getCurrentWindowIndex();
            // The period position is computed from the index read at entry, while the index
            // re-read just above is passed last to `updatePlaybackInfo`.
            newPlaybackInfo = player.seekInfoFor(newPlaybackInfo, timeline, player.getPeriodPositionUs(timeline, currentWindowIndex, positionMs));
            long usTime = Util.msToUs(positionMs);

            // 创建 SeekRunnable 对象并将其发送给 handler
            SeekRunnable seekRunnable = new SeekRunnable(timeline, currentWindowIndex, usTime);
            // Message 3 carries the window index and microsecond position to the event handler;
            // the locally computed info is published only afterwards.
            player.eventHandler.handler.obtainMessage(3, seekRunnable).getPlaybackState();

            int periodIndex = player.getCurrentPeriodIndex(newPlaybackInfo);

            player.updatePlaybackInfo(newPlaybackInfo, 0, true, 1, periodIndex, currentWindowIndex1);
        }
    }

    public Bounds normalize( Bounds bounds) {
        return bounds;
    }


    /**
     * An empty list counts as empty. A single item counts as empty when that item is full-window,
     * and two or more items never do.
     */
    @Override
    public boolean isEmpty() {
        List mediaItemList = (List) this.data;
        if (mediaItemList.isEmpty()) {
            return true;
        }

        if (mediaItemList.size() == 1) {
            MediaItem item = (MediaItem) mediaItemList.get(0);
            return item.isFullWindow();
        }

        return false;
    }

    @Override
    public List getItems() {
        return (List)this.data;
    }

    /**
     * Reads the entry directly from the timeline holder's windows after verifying state; no bounds
     * check is done here.
     */
    public boolean getItemAt(int index) {
        PlayerImpl player = (PlayerImpl) this;
        player.verifyInternalState();
        return player.timelineHolder.timeline.windows.get(index);
    }

    public void setMediaSources( MediaSource mediaSource){
        ResolvedList list = ListUtil.toResolved(mediaSource);
        PlayerImpl player = (PlayerImpl) this;
        player.verifyInternalState();

        ArrayList arrayList = new ArrayList<>();
        // Builds one Entry per resolved source, all sharing the factory's settings. The
        // MediaSourceInfo is wrapped in `Wrapper(5, …)` only when the source has tags.
        for (int i = 0; i < list.size; i++) {
            MediaSource source = (MediaSource) list.get(i);
            DashMediaSource$Factory dashMediaSourceFactory = player.factory;
            // `getClass` throws NullPointerException on a null receiver, so a null factory or
            // inner source fails before any player state changes.
            dashMediaSourceFactory.getClass();
            source.source.getClass();
            MediaSourceInfo obj = new MediaSourceInfo();

            List list3 = source.source.tags;
            Holder holder = list3.isEmpty() ? obj : new Wrapper(5, obj, list3);

            SourceFactory sourceHolder1 = dashMediaSourceFactory.hr6w8F1xgDLJqEYpSY1pgI2;
            InfoFactory sourceInfo1 = dashMediaSourceFactory.busyNyRPCiEaH4zSYX7sPMFvC;
            Logger2 logger = dashMediaSourceFactory.NOwLXAAds6gS30J7hN4B;
            dashMediaSourceFactory.f7WNcjc1Udt79Rj8ZAO.getClass();
            source.source.getClass();
            source.source.getClass();
            Layout layout = dashMediaSourceFactory.UFEu3echvHjSXDcg;
            long startMs = dashMediaSourceFactory.so57Q3P6QemTA;
            long endMs = dashMediaSourceFactory.h5FegC3Xwb6U;

            arrayList.add(new Entry(source, sourceHolder1, holder, sourceInfo1, logger, layout, startMs, endMs));
        }

        player.verifyInternalState();

        player.dispatchPending(player.playbackInfo);
        // Pending work is dispatched and internal state reset before the playlist is cleared, then
        // the pending count is raised as in `seekTo`.
        player.resetInternal();
        player.pendingSeekCount += 1;

        ArrayList arrayList4 = player.pendingItems;
        if (!arrayList4.isEmpty()) {
            int size = arrayList4.size();
            // Removes every existing item, back to front.
            for (int i2 = size - 1; i2 >= 0; i2--) {
                arrayList4.remove(i2);
            }

            // 从随机顺序中移除已删除条目的索引，并将其余索引前移
            ShuffleOrder shuffleOrder = player.shuffleOrder;
            int[] iArr = shuffleOrder.indices;
            int[] iArr2 = new int[iArr.length - size];
            int i5 = 0;
            // Example with size 2 and indices [3,0,2,1]: 0 and 1 are dropped, 3 becomes 1 and 2
            // becomes 0, giving [1,0]. Negative values are copied unchanged.
            for (int i6 = 0; i6 < iArr.length; i6++) {
                int i7 = iArr[i6];
                if (i7 < 0 || i7 >= size) {
                    iArr2[i6 - i5] = i7 >= 0 ? i7 - size : i7;
                } else {
                    i5++;
                }
            }

            // The replacement order's generator is seeded from the old one.
            Random random = shuffleOrder.random;
            player.shuffleOrder = new ShuffleOrder(iArr2, new Random(random.nextLong()));
        }

        ArrayList arrayList5 = new ArrayList();
        // The list was emptied above, so inserting at i9 leaves `pendingItems` holding only the
        // new entries, in source order.
        for (int i9 = 0; i9 < arrayList.size(); i9++) {
            MediaEntry e = (MediaEntry) arrayList.get(i9);
            SourceHolder wrapper = new SourceHolder(e, player.isShuffled);
            arrayList5.add(wrapper);

            Pair entry = new Pair(wrapper.holder, wrapper.info);

            player.pendingItems.add(i9, entry);
        }
        player.shuffleOrder = player.shuffleOrder.cloneAndInsert(arrayList5.size());

        Timeline2 timeline2 = new Timeline2(player.pendingItems, player.shuffleOrder);
        boolean isEmpty = timeline2.isEmpty();
        int windowCount = timeline2.window;
        // Throws only for a non-empty timeline whose window value is -1 or less.
        if (!isEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }

        int firstWindowIndex = timeline2.getFirstWindowIndex(false);
        PlaybackInfo playbackInfo = player.seekInfoFor(player.playbackInfo, timeline2, player.getPeriodPositionUs(timeline2, firstWindowIndex, -9223372036854775807L));

        // When there is a first window and the state is not 1, the state becomes 2 if the index is
        // below the window count and 4 otherwise. Example: state 3, first window 0, two windows
        // gives 2.
        int i10 = playbackInfo.playbackState;
        if (firstWindowIndex != -1 && i10 != 1) {
            if (!timeline2.isEmpty() && firstWindowIndex < windowCount) {
                i10 = 2;
            } else {
                i10 = 4;
            }
        }

        PlaybackInfo newPlaybackState = PlayerImpl.copyWithState(playbackInfo, i10);

        long usTime = Util.msToUs(-9223372036854775807L);

        // 创建 SetSourcesRunnable 实例并通过 eventHandler 发送消息
        player.eventHandler.handler.obtainMessage(17, new SetSourcesRunnable(arrayList5, player.shuffleOrder, firstWindowIndex, usTime)).getPlaybackState();

        // True only when the window id changes and the old timeline was non-empty, so loading into
        // an empty player gives false.
        boolean z = (player.playbackInfo.periodId.windowId.equals(newPlaybackState.periodId.windowId) || player.playbackInfo.timeline.isEmpty()) ? false : true;

        // Unlike `seekTo`, this passes reason 4 and -1 in place of a window index.
        player.updatePlaybackInfo(newPlaybackState, 0, z, 4, player.getCurrentPeriodIndex(newPlaybackState), -1);
    }

    public abstract Rect computeBounds(AbstractPlayerCore playerCore, Rect rect);

    public abstract void prepare();

    public AbstractPlayerCore(int i, Object obj) {
        this.type = i;
        this.data = obj;
    }

    /**
     * Returns the same sentinel used in `setMediaSources` when the timeline is empty. Otherwise it
     * fills the Window in `data` for the current index and converts its position, so it needs the
     * no-arg constructor.
     */
    public long getContentPosition() {
        PlayerImpl player = (PlayerImpl) this;
        Timeline iTimeline = player.getTimeline();
        if (iTimeline.isEmpty()) {
            return -9223372036854775807L;
        } else {
            return Util.getPeriodPositionUs(iTimeline.getWindowPositionUs(player.getCurrentWindowIndex(), (Window) this.data, 0L).getWindowPositionUs);
        }
    }

    /**
     * The fresh Window is reused by `getContentPosition` as the object it fills.
     */
    public AbstractPlayerCore() {
        this.type = 1;
        this.data = new Window();
    }

    /**
     * Maps the view to a code: no view gives 0; alpha 0 while VISIBLE gives 4; VISIBLE gives 2,
     * INVISIBLE gives 4 and GONE gives 3; any other visibility throws.
     */
    public boolean isViewStateConsistent(){
        ViewHolder viewHolder = (ViewHolder) this.data;
        View view = viewHolder.state.view;
        int visibilityType = 0;

        if (view != null) {
            float alpha = view.getAlpha();
            int visibility = view.getVisibility();

            if (alpha == 0.0F && visibility == 0) {
                visibilityType = 4;
            } else {
                if (visibility == 0) {
                    visibilityType = 2;
                } else if (visibility == 4) {
                    visibilityType = 4;
                } else if (visibility == 8) {
                    visibilityType = 3;
                } else {
                    throw new IllegalArgumentException(DialogBuilders.appendInt("Unknown visibility ", visibility));
                }
            }
        }

        // Codes match, or neither is 2. Example: a GONE view (3) with holder type 4 passes, while
        // a visible view (2) with type 4 fails.
        return visibilityType == viewHolder.type || (visibilityType != 2 && viewHolder.type != 2);
    }

    public abstract void reset();

    public abstract String getDebugString();

    @Override
    public PlaybackParams getPlaybackParams(){
        throw null;
    }

    @Override
    public Period getCurrentPeriod() {
        throw null;
    }

    /**
     * Needs the PendingHolder constructor; the static callback runs on the state before the
     * state's own dispatch.
     */
    public void dispatchPending() {
        PendingHolder pendingHolder = (PendingHolder) this.data;
        PendingState pendingState = pendingHolder.pendingState;
        PendingHolder.dispatchPendingCallback(pendingState);
        pendingState.dispatchPending();
    }

    @Override
    public PendingState getTrackGroups() {
        throw null;
    }

    @Override
    public Layout getLayout() {
        throw null;
    }

    public abstract int getRepeatMode();

    public abstract Rect getFocusBounds( int i,  Rect rect);

    public abstract MediaItemInfo withUpdatedTimeline( MediaItemInfo mediaItemInfo,  List list);

    public abstract void setPlayerListener(PlayerListenerHolder holder);

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public String toString() {
        // For type 0 the list prints as "values=[a, b]", or as an empty string when the list is
        // empty.
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.data;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AbstractPlayerCore(PendingHolder pendingHolder) {
        super();
        // Stores the holder as `data` with type 6, the form that `dispatchPending` reads.
        this.type = 6;
        Delays.requireNonNull(pendingHolder);
        this.data = pendingHolder;
    }

    }
