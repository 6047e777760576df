package app.core;

import java.util.ArrayList;

/** The growing int list a query fills before it is copied out. */
public final class IntListBuilder extends ArrayList<Integer> {
}
