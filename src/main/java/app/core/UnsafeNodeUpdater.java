/*
 * Gives lock-free field updates on SyncNode and WaitNode objects through sun.misc.Unsafe and field
 * offsets found once when the class loads. The compare-and-set methods swap the state, value and
 * first-waiter fields atomically. readState and getFirstWaiter build on them to atomically take
 * the current value and leave NONE in its place. setThread and setNextWaiter are plain, non-atomic
 * writes to WaitNode fields.
 */
package app.core;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeNodeUpdater extends Delays {
   public static final Unsafe UNSAFE;
   public static final long waitersOffset;
   public static final long stateOffset;
   public static final long valueOffset;
   public static final long threadOffset;
   public static final long nextWaiterOffset;

   static {
      Unsafe unsafe;
      try {
         // Unsafe.getUnsafe throws SecurityException when the caller is not loaded by the boot
         // class loader, which is why the privileged fallback exists.
         unsafe = Unsafe.getUnsafe();
      } catch (SecurityException e) {
         // Direct access was refused; fetch the instance through a privileged action.
         try {
            unsafe = AccessController.doPrivileged(new UnsafeAccessAction_());
         } catch (PrivilegedActionException e1) {
            throw new RuntimeException("Could not initialize intrinsics", e1.getCause());
         }
      }

      // UNSAFE is set only after all five offsets are found; a missing field makes class
      // initialization throw, and this class cannot be used after that.
      try {
         waitersOffset = unsafe.objectFieldOffset(SyncNode.class.getDeclaredField("waiters"));
         stateOffset = unsafe.objectFieldOffset(SyncNode.class.getDeclaredField("state"));
         valueOffset = unsafe.objectFieldOffset(SyncNode.class.getDeclaredField("value"));
         threadOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("thread"));
         nextWaiterOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("nextWaiter"));
         UNSAFE = unsafe;
      } catch (NoSuchFieldException e) {
         throw new RuntimeException(e);
      }

   }

   @Override
   public final boolean compareAndSetState(SyncNode $this$compareAndSetState, ReadState nodeState, ReadState readState) {
      return UnsafeOps.compareAndSwapObject(UNSAFE, $this$compareAndSetState, stateOffset, nodeState, readState);
   }

   @Override
   public final boolean compareAndSetValue(SyncNode $this$compareAndSetValue, Object expect, Object update) {
      return UnsafeOps.compareAndSwapObject(UNSAFE, $this$compareAndSetValue, valueOffset, expect, update);
   }

   @Override
   public final void setNextWaiter(WaitNode $this$setNextWaiter, WaitNode waiter) {
      UNSAFE.putObject($this$setNextWaiter, nextWaiterOffset, waiter);
   }

   @Override
   public final ReadState readState(SyncNode $this$readState) {
      ReadState right;
      ReadState current;
      // Acts as a get-and-set to NONE. If the state is S, the CAS from S to NONE succeeds and S is
      // returned. If another thread changes it first, the CAS fails and the loop reads again. If
      // the state is already NONE, it returns NONE without writing.
      do {
         current = $this$readState.state;
         right = ReadState.NONE;
      } while(right != current && !this.compareAndSetState($this$readState, current, right));

      return current;
   }

   @Override
   public final WaitNode getFirstWaiter(SyncNode $this$firstWaiter) {
      WaitNode right;
      WaitNode current;
      // The same take-and-clear loop as readState, applied to the head of the waiters list, so the
      // caller gets the list and the node is left holding WaitNode.NONE.
      do {
         current = $this$firstWaiter.waiters;
         right = WaitNode.NONE;
      } while(right != current && !this.compareAndSetFirstWaiter($this$firstWaiter, current, right));

      return current;
   }

   @Override
   public final boolean compareAndSetFirstWaiter(SyncNode $this$compareAndSetFirstWaiter, WaitNode expect, WaitNode update) {
      return UnsafeOps.compareAndSwapObject(UNSAFE, $this$compareAndSetFirstWaiter, waitersOffset, expect, update);
   }

   @Override
   public final void setThread(WaitNode $this$setThread, Thread thread) {
      UNSAFE.putObject($this$setThread, threadOffset, thread);
   }
}
