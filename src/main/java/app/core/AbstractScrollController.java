/*
 * Keeps the geometry of a section index column and draws it. prepareSections derives the column's
 * rectangle and scroll range from textSize, the view's height and width. onDraw places one label
 * per section inside that rectangle. setViewWidth and textSize must be set before prepareSections
 * runs, since both feed the rectangle. Subclasses supply the sections, the item count and the
 * horizontal shift.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * A scrollbar painted by the view that holds it: the view passes its width and its canvas on. A section scrollbar
 * lays its section labels out in a column at the view's edge and draws them, shifted by computeScrollOffset.
 */
public abstract class AbstractScrollController {
    public final View view;
    public final Context context;
    public final Resources resources;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LayoutCache layoutCache = new LayoutCache();
    public final RectF sectionBounds = new RectF();
    public int width;
    public float textSize;
    public float sectionHeight;
    public float contentLeft;
    public float currentOffset;
    public float targetOffset;
    public float minScroll;
    public float maxScroll;
    public int handleSize;
    public boolean darkIcons;

    public AbstractScrollController() {
        this(null);
    }

    /**
     * A null view leaves context and resources null; prepareSections reads the view's height and
     * layout direction, so it needs a real view.
     */
    public AbstractScrollController(View view) {
        this.view = view;
        this.context = view != null ? view.getContext() : null;
        this.resources = context != null ? context.getResources() : null;
        // Centred alignment lets onDraw pass the column's centre as the text's x.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewWidth(int width) {
        this.width = width;
    }

    public final void drawScrollbar(Canvas canvas) {
        onDraw(canvas);
    }

    public List getSections() {
        return SectionDefaults.EMPTY_SECTIONS;
    }

    public int getItemCount() {
        return 0;
    }

    public float computeScrollOffset(float fraction) {
        return 0f;
    }

    public void resetSelection() {
        sectionBounds.setEmpty();
    }

    /** One slice of twice the text size per section, in a column three text sizes wide at the end edge, centred. */
    public void prepareSections() {
        int count = getSections().size();
        sectionHeight = textSize * 2;
        handleSize = (int) sectionHeight;
        float column = textSize * 3;
        // Example: textSize 20 gives sectionHeight 40; 5 sections in a 600 px view make a 200 px
        // block, so top = (600 - 200) / 2 = 200. A block taller than the view starts at 0.
        float top = Math.max(0f, (view.getHeight() - count * sectionHeight) / 2);
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In right-to-left layouts the column spans 0 to column; otherwise it spans width - column
        // to width. For example, width 1000 and textSize 20 give 940 to 1000.
        sectionBounds.set(rtl ? 0 : width - column, top, rtl ? column : width, top + count * sectionHeight);
        contentLeft = sectionBounds.left;
        minScroll = sectionBounds.top;
        // maxScroll is the top of the last slice, so a one-slice highlight stops at the block's
        // bottom. With the example above the range is 200 to 360.
        maxScroll = sectionBounds.bottom - sectionHeight;
    }

    /** The top of the highlighted block for the list's first visible position. */
    public float computeTargetOffset(int position) {
        int count = getItemCount();
        // The position is divided by the last index and capped at 1; with fewer than two items the
        // fraction is 0. For example, 11 items at position 5 give 5/10 = 0.5, the midpoint of
        // minScroll and maxScroll.
        float fraction = count > 1 ? Math.min(1f, position / (float) (count - 1)) : 0f;
        return minScroll + fraction * (maxScroll - minScroll);
    }

    public void applyOffset() {
        // Pulls currentOffset back into the range prepareSections computed.
        currentOffset = Math.max(minScroll, Math.min(maxScroll, currentOffset));
    }

    public void onDraw(Canvas canvas) {
        List sections = getSections();
        float height = sectionBounds.height();
        for (int i = 0; i < sections.size(); i++) {
            // Each label sits at the centre of its slice. The fraction passed on is that centre's
            // place in the block, from 0 at the top to 1 at the bottom.
            float y = sectionBounds.top + (i + 0.5f) * sectionHeight;
            float x = sectionBounds.centerX() + computeScrollOffset((y - sectionBounds.top) / height);
            // A third of the text size is added to lower the baseline, so the glyphs appear
            // centred on y. Every section entry must be a SectionItem for the cast.
            canvas.drawText(((SectionItem) sections.get(i)).section.label, x, y + textSize / 3, paint);
        }
    }
}
