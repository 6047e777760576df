/*
 * Stores the delivered result, sets the high bit of the state field, and then hands itself back to
 * the owner's static suspend routine, which continues the work.
 */
package app.core;

public final class ContinuationWrapper2 extends ContinuationBase {
   public Object result;
   public int state;
   public final CoroutineSuspender owner;

   public ContinuationWrapper2(CoroutineSuspender owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= 0x80000000;
      return CoroutineSuspender.suspend(this.owner, this);
   }
}
