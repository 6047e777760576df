/*
 * A contract for a row: createView builds its View, given the ViewGroup it goes into.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** A row of the phone-use page. */
public interface TimePeriodsActivity {
    View createView(ViewGroup parent);
}
