package app.core;

import java.util.List;

import kotlin.Lazy;

/** The four-digit UTC-offset format (+HHMM), built once, that a header date's "GMT" offset uses. */
public final class LazyHolder {
    public static final Lazy<Object> valueLazy = HtmlFormatter.lazyStateRef(0, () -> new JIXgYTfbHo9VE6aL2sf(
            new ue1VHWkSzBg4gmJz(List.of(new GZ3HsJOpzweY(new L1JcqaOstcc(new DEXulG2F8zbTSe5pF2OM3R3())),
                    new L1JcqaOstcc(new j5uLE6fOmzoJu4nF())))));

    private LazyHolder() {
    }
}
