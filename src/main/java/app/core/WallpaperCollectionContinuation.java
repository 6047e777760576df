/*
 * Keeps WallpaperCollectionActivity.loadWallpapers's intermediate state between resumptions in its
 * fields. On resumption, invokeSuspend stores the result, sets bit 31 of this$0$iv, and calls
 * loadWallpapers again with this object. This lets the method continue from the state saved here.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;

public final class WallpaperCollectionContinuation extends ContinuationBase {
   public Object L$0;
   public Object L$1;
   public CollectionState array;
   public CollectionRequest request;
   public List dataset;
   public ServerConnectionException elapsedRealtime;
   public Object result$0;
   public final WallpaperCollectionActivity this$0;
   /**
    * invokeSuspend ORs in Integer.MIN_VALUE, which sets bit 31 and keeps the lower bits unchanged.
    */
   public int this$0$iv;

   public WallpaperCollectionContinuation(WallpaperCollectionActivity activity, ContinuationBase completion) {
      super(completion);
      this.this$0 = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result$0 = result;
      this.this$0$iv |= Integer.MIN_VALUE;
      // This returns whatever loadWallpapers returns for this call.
      return WallpaperCollectionActivity.loadWallpapers(this.this$0, this);
   }
}
