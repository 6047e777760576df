/*
 * Draws a clock as one large background string with a horizontal band cut out of its glyphs, and a
 * row of smaller inner text segments drawn across that band. Setting either text runs
 * recomputeLayout and then computeInnerTextSpacing. recomputeLayout measures both paints, picks
 * the wrap-content size and rebuilds the cut path. computeInnerTextSpacing spreads the segments
 * over the current width, and onSizeChanged repeats it once a width is known. onDraw centres both
 * layers in the padded area, while paint colours decide which shadow updateTextShadows applies and
 * touches go first to a gesture detector.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.core.ClockGestureListener;
import app.core.ClockStyleable;
import app.core.ColorContrast;
import app.core.HighlightSegment;
import app.core.HtmlFormatter;
import app.core.Result;
import app.core.StringUtils;
import dralalio.launcher.ataglance.clock.TextSegment;
import app.core.TextSegments;
import app.core.TextShadow;
import app.core.TypeCodec;
import app.core.ViewCompanion;
import app.core.ColorResolver;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;

public final class MinimalistTextClockView extends View {

    public static final ViewCompanion Companion = new ViewCompanion();

    /**
     * Large text drawn behind the segments; assigning this field directly skips the path and
     * spacing rebuild that setBackgroundText performs.
     */
    public String backgroundText = "";
    public List<TextSegment> innerTextSegments = TextSegments.EMPTY;

    /**
     * getWidth() is 0 before the first layout, so the spacing step returns early then and
     * onSizeChanged does it later.
     */
    public final void setBackgroundText(String text) {
        backgroundText = text;
        recomputeLayout();
        computeInnerTextSpacing(getWidth());
    }

    public final String getBackgroundText() {
        return backgroundText;
    }

    /**
     * The given list itself is stored, so later edits to it are only measured after another set
     * call.
     */
    public final void setInnerTextSegments(List<? extends TextSegment> value) {
        innerTextSegments = (List<TextSegment>) value;
        recomputeLayout();
        computeInnerTextSpacing(getWidth());
    }

    public final List<TextSegment> getInnerTextSegments() {
        return innerTextSegments;
    }

    /**
     * backgroundPaint is centre-aligned so its text path is centred on x = 0, while innerPaint
     * stays left-aligned because segments are placed from their left edge.
     */
    public final Paint backgroundPaint;
    public final Paint innerPaint;

    /**
     * The shadow last applied to each paint, so that it is only applied again when it changes.
     */
    public TextShadow currentBackgroundShadow = TextShadow.NONE, currentInnerShadow = TextShadow.NONE;

    /**
     * Stores the shadow for dark text colours and reapplies shadows at once.
     */
    private final void setLightClockTextShadow(TextShadow value) {
        lightClockTextShadow = value;
        updateTextShadows();
    }

    public TextShadow lightClockTextShadow = TextShadow.NONE;
    /**
     * updateTextShadows uses darkClockTextShadow for light paint colours; being final and NONE, it
     * leaves light text unshadowed.
     */
    public final TextShadow darkClockTextShadow = TextShadow.NONE;

    /**
     * recomputeLayout fills backgroundTextBounds with innerPaint's bounds of a digit sample and
     * innerTextBounds with backgroundPaint's bounds of backgroundText.
     */
    public final Rect backgroundTextBounds = new Rect();
    public final Rect innerTextBounds = new Rect();

    /**
     * backgroundTextPath is the background glyph outline minus gapPath, built around the origin so
     * onDraw only translates to the view centre; highlightRect is reused across draws.
     */
    public final Path backgroundTextPath = new Path();
    public final Path gapPath = new Path();
    public final RectF highlightRect = new RectF();

    public final GestureDetector gestureDetector;

    public View.OnClickListener onClockClickListener;

    public View.OnClickListener onOutsideClockClickListener;

    /**
     * innerTextSpacing and innerTextTotalWidth come from computeInnerTextSpacing;
     * innerTextPaddingVertical widens the cut band above and below the digit sample height.
     */
    public float innerTextPaddingVertical;
    public float innerTextSpacing;
    public float innerTextTotalWidth;

    /**
     * Sum of the segments' glyph-bound widths, without any spacing.
     */
    public float innerTextWidthSum;

    /**
     * Content size used by onMeasure before padding; recomputeLayout only updates it when a
     * wrap_content dimension is set.
     */
    public float measuredWidth, measuredHeight;

    /**
     * Bounds on the gap between segments; both start at 0.
     */
    public float minInnerTextSpacing;
    public float maxInnerTextSpacing;

    public MinimalistTextClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        backgroundPaint = new Paint();
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);

        gestureDetector = new GestureDetector(context, new ClockGestureListener(this));

        setLayerType(LAYER_TYPE_HARDWARE, null);

        // Attributes are read by index: 3 is the colour, 0 the background text size, 2 the inner
        // text size and 1 the vertical padding, each falling back to a theme colour or dimension
        // resource; recycle in finally runs even if a lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, ClockStyleable.ATTRS, 0, 0);
        try {
            int color = a.getColor(3, TypeCodec.resolveAttr(context, R.attr.onWallpaperColor, null, 6));
            backgroundPaint.setColor(color);
            innerPaint.setColor(color);

            backgroundPaint.setTextSize(
                a.getDimension(
                    0,
                    a.getResources().getDimension(R.dimen.minimalist_clock_default_background_text_size))
            );
            innerPaint.setTextSize(
                a.getDimension(2, a.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_size))
            );
            innerTextPaddingVertical = a.getDimension(
                1,
                a.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical)
            );
        } finally {
            a.recycle();
        }

        {
            // A shadow is built only when the shadow colour resolves to non-zero; the setter then
            // applies it through updateTextShadows.
            TextShadow shadow = TextShadow.NONE;
            int shadowColor = ColorResolver.resolveColor(context, R.color.shadow);
            if (shadowColor != 0) {
                shadow = new TextShadow(
                    shadowColor,
                    getResources().getInteger(R.integer.shadow_radius),
                    getResources().getInteger(R.integer.shadow_dx),
                    getResources().getInteger(R.integer.shadow_dy)
                );
            }
            setLightClockTextShadow(shadow);
        }

        // Without layout params this builds the path and bounds but leaves measuredWidth and
        // measuredHeight at 0.
        recomputeLayout();
    }

    /**
     * Each paint gets the dark shadow when its colour is light and the light shadow otherwise;
     * applyShadow runs only when that choice differs from the recorded current shadow, so
     * unchanged colours just invalidate.
     */
    public final void updateTextShadows() {
        if (!StringUtils.areEqual(
                (ColorContrast.forColor(backgroundPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow),
                currentBackgroundShadow)
        ) {
            Result.applyShadow(backgroundPaint, (ColorContrast.forColor(backgroundPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow));
            currentBackgroundShadow = (ColorContrast.forColor(backgroundPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow);
        }
        if (!StringUtils.areEqual(
                (ColorContrast.forColor(innerPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow),
                currentInnerShadow)
        ) {
            Result.applyShadow(innerPaint, (ColorContrast.forColor(innerPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow));
            currentInnerShadow = (ColorContrast.forColor(innerPaint.getColor()).isLight() ? darkClockTextShadow : lightClockTextShadow);
        }
        invalidate();
    }

    public final void recomputeLayout() {
        {
            // A fixed digit sample keeps the band height independent of the segment text.
            String sampleText = "12345";
            innerPaint.getTextBounds(sampleText, 0, sampleText.length(), backgroundTextBounds);
        }

        float innerTextSegmentsTotalWidth = 0F;

        // An empty list leaves the sum at 0.
        for (Iterator<TextSegment> it = innerTextSegments.iterator(); it.hasNext(); ) {
            TextSegment segment = it.next();
            Rect segmentBounds = new Rect();
            innerPaint.getTextBounds(segment.text, 0, segment.text.length(), segmentBounds);
            innerTextSegmentsTotalWidth += segmentBounds.width();
        }

        innerTextWidthSum = innerTextSegmentsTotalWidth;

        backgroundPaint.getTextBounds(backgroundText, 0, backgroundText.length(), innerTextBounds);

        float componentWidth;

        // If the segments at minimum spacing are narrower than the background text plus 40dp each
        // side, the background sets the width: its own width for zero or one segment, plus 16dp
        // each side for two, plus 40dp each side for more. At density 2 with a 200px background
        // that is 200, 264 or 360px.
        if (
            innerTextWidthSum + minInnerTextSpacing * (innerTextSegments.size() - 1)
                < innerTextBounds.width() + 2 * (40 * getContext().getResources().getDisplayMetrics().density)
        ) {
            if (innerTextSegments.size() < 2) {
                componentWidth = innerTextBounds.width();
            } else if (innerTextSegments.size() == 2) {
                componentWidth = innerTextBounds.width() + 16 * getContext().getResources().getDisplayMetrics().density * 2F;
            } else {
                componentWidth = innerTextBounds.width() + (40 * getContext().getResources().getDisplayMetrics().density) * 2f;
            }
        } else {
            // Otherwise the row of segments at minimum spacing is wider and sets the width.
            componentWidth = innerTextWidthSum + minInnerTextSpacing * (innerTextSegments.size() - 1);
        }

        // Height follows the background text only.
        int componentHeight = innerTextBounds.height();

        backgroundTextPath.rewind();
        // A baseline at -exactCenterY puts the glyphs' vertical centre on y = 0.
        backgroundPaint.getTextPath(backgroundText, 0, backgroundText.length(), 0, -innerTextBounds.exactCenterY(), backgroundTextPath);
        // Cut a gap out of the background text where the inner text is drawn
        float gapWidth = innerTextBounds.width() + (8 * getContext().getResources().getDisplayMetrics().density);
        gapPath.rewind();
        // The band is the background text width plus 4dp on each side, and the digit sample height
        // plus innerTextPaddingVertical above and below, centred on the origin; DIFFERENCE removes
        // it from the outline.
        gapPath.addRect(-gapWidth / 2, -(backgroundTextBounds.height() / 2f + innerTextPaddingVertical), gapWidth / 2f, backgroundTextBounds.height() / 2f + innerTextPaddingVertical, Path.Direction.CW);
        backgroundTextPath.op(gapPath, Path.Op.DIFFERENCE);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a wrap_content dimension uses the computed size; fixed sizes just redraw.
        if (lp != null && (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            // A new size is only requested when the computed size differs from the last one, so
            // repeated calls with the same text do not start extra layout passes. This path
            // also calls invalidate(), since the frame may keep its size.
            if (componentWidth != measuredWidth || componentHeight != measuredHeight) {
                measuredWidth = componentWidth;
                measuredHeight = componentHeight;
                requestLayout();
                invalidate();
                return;
            }
        }

        invalidate();
    }

    public final void setTextColors(int backgroundColor, int innerColor) {
        // Nothing happens when both colours are unchanged; otherwise shadows are rechosen, since a
        // colour's lightness may have flipped.
        if (backgroundPaint.getColor() != backgroundColor || innerPaint.getColor() != innerColor) {
            backgroundPaint.setColor(backgroundColor);
            innerPaint.setColor(innerColor);
            updateTextShadows();
            invalidate();
        }
    }

    public final View.OnClickListener getOnClockClickListener() {
        return onClockClickListener;
    }

    public final void setOnClockClickListener(View.OnClickListener value) {
        onClockClickListener = value;
        // The view stays clickable while either listener is set.
        setClickable(onOutsideClockClickListener != null || onClockClickListener != null);
    }

    public final View.OnClickListener getOnOutsideClockClickListener() {
        return onOutsideClockClickListener;
    }

    public final void setOnOutsideClockClickListener(View.OnClickListener value) {
        onOutsideClockClickListener = value;
        setClickable(onOutsideClockClickListener != null || onClockClickListener != null);
    }

    /**
     * Uses the same branch test as recomputeLayout, so the row fills the width that method chose;
     * the result is stored in innerTextSpacing and innerTextTotalWidth.
     */
    public final void computeInnerTextSpacing(int w) {
        if (w <= 0) return;

        int availableWidth = w - getPaddingLeft() - getPaddingRight();

        if (
            innerTextWidthSum + minInnerTextSpacing * (innerTextSegments.size() - 1)
                < innerTextBounds.width() + 2 * (40 * getContext().getResources().getDisplayMetrics().density)
        ) {
            if (innerTextSegments.size() < 2) {
                innerTextSpacing = 0;
            } else if (innerTextSegments.size() == 2) {
                // With two segments summing 100px, a 200px background and density 2, the threshold
                // is 264, so spacing is 164 and the row is 264px wide.
                float snapThreshold = innerTextBounds.width() + 16 * getContext().getResources().getDisplayMetrics().density * 2F;
                innerTextSpacing =
                    innerTextWidthSum + minInnerTextSpacing * (innerTextSegments.size() - 1) <= snapThreshold
                        ? (snapThreshold - innerTextWidthSum) / (innerTextSegments.size() - 1)
                        : minInnerTextSpacing;
            } else {
                // With three segments summing 150px, a 200px background, density 2 and 1000px
                // available, spacing is (min(360, 1000) - 150) / 2 = 105.
                innerTextSpacing =
                    (
                        Math.min(
                            innerTextBounds.width() + (40 * getContext().getResources().getDisplayMetrics().density * 2f),
                            availableWidth
                        ) - innerTextWidthSum
                    ) / (innerTextSegments.size() - 1);
            }
        } else {
            // Too wide a row keeps the minimum gap; otherwise segments spread over the available
            // width, with the gap capped at maxInnerTextSpacing.
            innerTextSpacing =
                innerTextWidthSum + minInnerTextSpacing * (innerTextSegments.size() - 1) > availableWidth
                    ? minInnerTextSpacing
                    : Math.min(
                        (availableWidth - innerTextWidthSum) / (innerTextSegments.size() - 1),
                        maxInnerTextSpacing
                    );
        }

        innerTextTotalWidth = innerTextWidthSum + innerTextSpacing * (innerTextSegments.size() - 1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Both layers are centred on the padded area's centre.
        float x = availableWidth / 2f + getPaddingLeft();
        float y = availableHeight / 2f + getPaddingTop();

        int saveCount = canvas.save();
        canvas.translate(x, y);
        try {
            // The background path is already centred on the origin, so translating to the centre
            // places it.
            canvas.drawPath(backgroundTextPath, backgroundPaint);
        } finally {
            canvas.restoreToCount(saveCount);
        }

        if (!innerTextSegments.isEmpty()) {
            // The baseline offset centres the digit sample's glyphs vertically on the band.
            float textStartX = x - innerTextTotalWidth / 2;
            float textStartY = y - backgroundTextBounds.exactCenterY();

            List<TextSegment> segments = innerTextSegments;
            float spacing = innerTextSpacing;
            Paint paint = innerPaint;

            int saveCount2 = canvas.save();
            canvas.translate(textStartX, textStartY);
            try {
                float currentX = 0;
                for (Iterator<TextSegment> it = segments.iterator(); it.hasNext(); ) {
                    TextSegment segment = it.next();
                    canvas.drawText(segment.text, currentX, 0, paint);
                    // Advance uses measureText plus the spacing, drawing segments left to right.
                    float segmentWidth = paint.measureText(segment.text);
                    if (segment instanceof HighlightSegment) {
                        // Records the highlighted segment in view coordinates, widened by half a
                        // gap each side, clamped at 0 on the left and spanning the canvas height;
                        // a later highlighted segment overwrites an earlier one.
                        highlightRect.set(
                            Math.max(textStartX + currentX - spacing / 2, 0),
                            0,
                            textStartX + currentX + segmentWidth + spacing / 2,
                            canvas.getHeight()
                        );
                    }
                    currentX += segmentWidth + spacing;
                }
            } finally {
                canvas.restoreToCount(saveCount2);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is the stored content size plus padding, at least the suggested minimum,
        // then resolved against the parent's spec.
        int desiredWidth = HtmlFormatter.roundToInt(measuredWidth) + getPaddingStart() + getPaddingEnd();
        int desiredHeight = HtmlFormatter.roundToInt(measuredHeight) + getPaddingTop() + getPaddingBottom();

        int measuredWidth =
            View.resolveSizeAndState(
                Math.max(desiredWidth, getSuggestedMinimumWidth()),
                widthMeasureSpec,
                0
            );

        int measuredHeight =
            View.resolveSizeAndState(
                Math.max(desiredHeight, getSuggestedMinimumHeight()),
                heightMeasureSpec,
                0
            );
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Spacing depends on width, so it is recomputed whenever the size changes.
        computeInnerTextSpacing(w);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // If the gesture detector consumes the event, the default View touch handling is skipped.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
