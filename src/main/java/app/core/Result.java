/*
 * Boxes one value, which callers set to either a plain outcome or a Failure holding the exception;
 * nothing here tells the two apart or unwraps them. Companion is a single empty instance.
 * applyShadow is a separate static paint helper.
 */
package app.core;

/**
 * Kotlin's Result under a mangled name, in its boxed form: value is the outcome, or a Failure that
 * carries the exception (kotlin.Result's box cannot be built from Java). Open so that its other
 * names (Outcome, ResultBox) can be subclasses of it.
 */
public class Result {
    public static final Companion Companion = new Companion();

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /** Sets the shadow on the paint; NONE clears it. */
    public static void applyShadow(android.graphics.Paint paint, TextShadow shadow) {
        // Only the NONE constant clears the layer; every other shadow passes its radius, offset
        // and color to setShadowLayer.
        if (shadow == TextShadow.NONE) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
    }
}
