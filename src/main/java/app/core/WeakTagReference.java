/*
 * A weak reference to a TrackedObject that also holds a strong tag. The tag stays readable after
 * the referent is collected.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakTagReference extends WeakReference {
   public final Object tag;

   public WeakTagReference(TrackedObject referent, Object tag) {
      super(referent);
      this.tag = tag;
   }
}
