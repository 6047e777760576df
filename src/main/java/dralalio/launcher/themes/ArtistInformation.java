/*
 * Describes a credited artist. The one-argument constructor uses the url for both url and link,
 * and leaves name null and signatureRes 0.
 */
package dralalio.launcher.themes;

/** The artist credited for a theme: name, signature, and the page the credits dialog opens (link; url where set). */
public final class ArtistInformation {
    public final String url;
    public final String name;
    public final String link;
    public final int signatureRes;
    /**
     * signature is the only mutable field; it starts null and neither constructor sets it.
     */
    public ArtistSignature signature;

    public ArtistInformation(String url) {
        this(url, null, url, 0);
    }

    public ArtistInformation(String url, String name, String link, int signatureRes) {
        this.url = url;
        this.name = name;
        this.link = link;
        this.signatureRes = signatureRes;
    }
}
