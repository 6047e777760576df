/*
 * Click handler for one dot of a WormDotsIndicator that, when dots are clickable, scrolls the
 * pager's RecyclerView to that dot's position.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    public final int position;
    public final WormDotsIndicator indicator;

    public DotClickListener(WormDotsIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int indicatorConstant = WormDotsIndicator.jhPnoSqc0drwzOywuapkVvFww3;
        IndicatorBase dotsIndicator = this.indicator;
        if (dotsIndicator.getDotsClickable()) {
            DotsPager pager = dotsIndicator.getPager();
            // A missing pager gives a count of 0, so the bounds check below rejects every
            // position.
            int count = pager != null ? ((ViewPagerWrapper) pager).getCount() : 0;
            int index = this.position;
            // Positions at or past the page count are ignored.
            if (index < count) {
                ((RecyclerView) ((ViewPagerWrapper) dotsIndicator.getPager()).recycler).c5CRW49djo(index);
            }
        }
    }
}
