/*
 * A link action item whose work runs on the IO dispatcher, with a conversion function wrapped in a
 * ColorResolver for its superclass. performAction moves to IO and runs a
 * PerformActionContinuation. That continuation calls back into the inherited performAction through
 * the static bridge callSuperPerformAction, which calls the private superPerformAction.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class LinkActionItem extends SuspendActionItem {
   public final ActionTarget actionTarget;
   public final String actionLabel;
   public final Sorter conversionCallback;

   public LinkActionItem(String uri, SuspendFunction conversionFunction, ActionTarget actionTarget, String actionLabel, ActionScope scope, Sorter conversionCallback) {
      // The conversion function is not passed directly; it is wrapped in a ColorResolver that
      // refers to it by its synthetic suspend-conversion name and signature.
      super(scope, 0, uri, R.drawable.ic_ip_act_link_diagonal, new ColorResolver(2, conversionFunction, ColorResolver_.class, "suspendConversion0", "_init_$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 0), null, 23, false, null, 256);
      this.actionTarget = actionTarget;
      this.actionLabel = actionLabel;
      this.conversionCallback = conversionCallback;
   }

   // Lets the coroutine body reach the inherited performAction.
   public static final Object callSuperPerformAction(LinkActionItem item, Context context, boolean flag, PerformActionContinuation continuation) {
      return item.superPerformAction(context, flag, continuation);
   }

   @Override
   public final boolean isSuspendAllowed() {
      // Always false for link items, whatever the superclass returns.
      return false;
   }

   @Override
   public final Object performAction(Context context, boolean flag, Continuation2 continuation) {
      // The continuation is built with this item, the context and the flag, so the inherited
      // action later runs with the same arguments, only on IO.
      return ContextSwitcher.withContext(CoroutineDispatchers.IO, new PerformActionContinuation(this, context, flag, null, 1), continuation);
   }

   /**
    * A static method cannot call super on another instance, so this private method exposes
    * super.performAction to the static bridge above.
    */
   private Object superPerformAction(Context context, boolean flag, Continuation2 continuation) {
      return super.performAction(context, flag, continuation);
   }
}
