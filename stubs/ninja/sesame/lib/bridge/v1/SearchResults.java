// Stand-in for the Sesame bridge library's search results (see SesameFrontend).
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public final class SearchResults {
    public final List<SesameShortcut> quickSearchResults;

    public SearchResults(List<SesameShortcut> quickSearchResults) {
        this.quickSearchResults = quickSearchResults;
    }
}
