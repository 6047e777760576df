/*
 * Shares one immutable empty list for code that has no sections.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class SectionDefaults {
    public static final List EMPTY_SECTIONS = Collections.emptyList();

    private SectionDefaults() {
    }
}
