// Stand-in for the Sesame app's bridge library, which no registry serves. The real library asks the separately
// installed Sesame app for shortcuts; no Sesame app runs on this host, so every search finds none.
package ninja.sesame.lib.bridge.v1;

import java.util.Collections;

public final class SesameFrontend {
    private SesameFrontend() {
    }

    public static SearchResults search(String query, int maxQuickResults, int maxResults, boolean includeApps,
            Object filter, int flags) {
        // Every argument, the query included, is ignored here.
        return new SearchResults(Collections.<SesameShortcut>emptyList());
    }
}
