package dralalio.launcher.themes;

/** The artist credited for a theme: the page the credits dialog opens. */
public final class ArtistInformation {
    public final String url;

    public ArtistInformation(String url) {
        this.url = url;
    }
}
