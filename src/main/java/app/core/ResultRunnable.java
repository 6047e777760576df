/*
 * Runs one token action picked by kind, which each constructor fixes: kind 0 opens a Session with
 * the token; kind 1 calls Holder.createAndRegister on the Session of the Wrapper's holder, closes
 * that Session, then clears the Wrapper's pending field.
 */
package app.core;

import java.util.Objects;

public final class ResultRunnable
 implements Runnable {
 // 0: target is a Session, 1: target is a Wrapper
 public final int kind;
 public final long token;
 public final TokenTarget target;
 public ResultRunnable(Session session, long token) {
  this.kind = 0;
  this.token = token;
 {{
    // A null argument throws NullPointerException before target is set, so run never sees a null
    // target.
    Objects.requireNonNull(session);
    this.target = session;
  }
 }}
 @Override
 public final void run() {
  switch (this.kind) {
  case 0 -> {
   ((Session)this.target).open(this.token);
   return;
  }
  default -> {
   Wrapper wrapper = (Wrapper)this.target;
   Session session = ((Holder)wrapper.holder).session;
  
    Holder.createAndRegister(session);
    session.close(this.token);
  
   wrapper.pending = null;
   return;
  }
  }
 }

 public ResultRunnable(Wrapper wrapper, long token) {
  this.kind = 1;
  this.token = token;
 {{
    Objects.requireNonNull(wrapper);
    this.target = wrapper;
  }
 }}
}
