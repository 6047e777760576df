package app.core;

import java.security.cert.X509Certificate;

/** The trusted root certificates, looked up by the certificate they signed. */
public interface TrustRootIndex {
    /** The trusted certificate that signed cert, or null when none did. */
    X509Certificate findByCertificate(X509Certificate cert);
}
