/*
 * Coroutine block with two behaviours picked by mode, both working on a PackageQueryHost. Mode 0
 * returns the host's cached result. Any other mode sends the client a PackageRequest built from
 * the app's package name and the config identifier. invoke makes a new instance through create and
 * runs it once, and create keeps the mode family: 0 stays 0, and every other value becomes 1.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PackageInfoContinuation extends ContinuationImpl implements Continuation {
    public final int mode;
    public final PackageQueryHost context;

   public PackageInfoContinuation(PackageQueryHost context, Continuation3 continuation, int mode) {
    super(2, continuation);
    this.mode = mode;
    this.context = context;
   }

   @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation3 continuation = (Continuation3) p2;
        return switch (mode) {
            // Both branches are the same; the choice of behaviour is made inside create.
            case 0 -> ((PackageInfoContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default -> ((PackageInfoContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        };
    }

   @Override
   public final Object invokeSuspend(Object p0) {
      switch (mode) {
         case 0: {
            return resumeWithStoredValue(p0);
         }
         default: {
            return resumeWithPackageRequest(p0);
         }
      }
   }

   private Object resumeWithPackageRequest(Object p0) {
       // A failed earlier result is rethrown before any request is made.
       ResultUtils.throwIfFailure(p0);
       PackageQueryHost host = context;
       // host.config must be a ClientConfig, otherwise the cast throws ClassCastException.
       return host.client.request(new PackageRequest(host.appContext.getPackageName(), ((ClientConfig) host.config).identifier));
   }

   private Object resumeWithStoredValue(Object p0) {
       ResultUtils.throwIfFailure(p0);
       return context.cachedResult;
   }

   @Override
   public final Continuation3 create(Continuation3 p1, Object p0) {
      return switch (mode) {
         case 0 -> createForStoredValue(p1, p0);
         default -> createForPackageRequest(p1, p0);
      };
   }

    private Continuation3 createForPackageRequest(Continuation3 p1, Object p0) {
       return new PackageInfoContinuation(this.context, p1, 1);
   }

   private Continuation3 createForStoredValue(Continuation3 p1, Object p0) {
       return new PackageInfoContinuation(this.context, p1, 0);
   }
}
