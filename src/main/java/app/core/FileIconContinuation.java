/*
 * Runs one of two suspendable jobs, chosen by kind. Kind 0 copies the file behind a FileSource's
 * handle to a target File and returns it in a CallResult. Any other kind passes a DrawableSource's
 * owner and a Drawable to DrawableConverter.convert. invoke calls create to build a fresh instance
 * with the same fields and the given completion, then runs that copy at once. The receiving
 * instance is only a template.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileIconContinuation extends SuspendBlock implements BinaryFunction {
   // 0 copies a file, anything else converts a drawable
   public final int kind;
   public final Object source;
   public final Object file;
   public final boolean overwrite;

   /**
    * The argument order differs from the field order: source, overwrite, file, completion, then
    * kind.
    */
   public FileIconContinuation(Object source, boolean overwrite, Object file, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.source = source;
      this.file = file;
      this.overwrite = overwrite;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.kind) {
         case 0: {
            // A failure carried in the resumed result is rethrown before any file work starts.
            ResultUtils.throwOnFailure(result);
            TempFileHandle handle = ((FileSource) this.source).handle;
            File file = (File) this.file;
            boolean overwrite = this.overwrite;
            CallResult callResult;
            try {
               // The overwrite flag is passed to the copy, and the target File itself is what the
               // CallResult wraps.
               FileUtil.copyTo(handle.getPath().toFile(), file, overwrite);
               callResult = new CallResult(file);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableUtil.closeFinally(handle, e);
               }
            }
            // The success path closes the handle with a null cause. Either way the handle is
            // closed once.
            CloseableUtil.closeFinally(handle, null);
            return callResult;
         }
         default:
            // The DrawableConverter call only happens after a failure in the resumed result has
            // been ruled out.
            ResultUtils.throwOnFailure(result);
            return DrawableConverter.convert(((DrawableSource) this.source).owner, (Drawable) this.file, null,
                  this.overwrite, 6);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // Kind 0 is rebuilt as kind 0. Every other kind is rebuilt as kind 1, so a kind of 7 becomes
      // 1 in the copy.
      switch (this.kind) {
         case 0: {
            FileSource source = (FileSource) this.source;
            File file = (File) this.file;
            return new FileIconContinuation(source, this.overwrite, file, completion, 0);
         }
         default: {
            DrawableSource source = (DrawableSource) this.source;
            Drawable drawable = (Drawable) this.file;
            return new FileIconContinuation(source, this.overwrite, drawable, completion, 1);
         }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TaskScope taskScope = (TaskScope) scope;
      Continuation completion = (Continuation) continuation;
      // UnitValue.INSTANCE is the starting result. It passes the throwOnFailure check because it
      // carries no failure.
      return ((FileIconContinuation) this.create(completion, taskScope)).invokeSuspend(UnitValue.INSTANCE);
   }
}
