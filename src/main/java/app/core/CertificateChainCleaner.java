/*
 * Rebuilds a server certificate chain into a path from the leaf to a trusted root. It starts from
 * the first presented certificate and repeatedly looks for its signer, first in the trust root
 * index and then among the remaining presented certificates. Signature and issuer checks are done
 * by verifySignedBy. The loop stops on a self-signed trusted root, returns early once a trusted
 * cert was reached and no further signer exists, and allows at most nine steps. Every failure
 * surfaces as an unchecked rethrow of SSLPeerUnverifiedException or the underlying error.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends CursorUtil {

    /**
     * Source of trusted root certificates; it alone defines equality and hashing.
     */
    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * depth is the number of certificates already between the leaf and this signer; a signer whose
     * getBasicConstraints is below depth is rejected. A non-CA certificate reports -1 and
     * therefore never signs. Any GeneralSecurityException from signature verification yields false
     * instead of propagating.
     */
    public static boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert, int depth) {
        if (StringUtils.equal(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= depth) {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof CertificateChainCleaner) && StringUtils.equal(((CertificateChainCleaner) other).trustRootIndex, this.trustRootIndex));
    }

    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    @Override
    public final List clean(String host, List chainToClean) {
        try {
            // Works on a copy so that used signers can be removed without touching the caller's
            // list. An empty chain makes removeFirst throw, and that exception is rethrown.
            ArrayDeque deque = new ArrayDeque(chainToClean);
            ArrayList arrayList = new ArrayList();
            arrayList.add(deque.removeFirst());
            boolean signedByKnownCert = false;
            // Caps the path at nine steps; leaving the loop means no root was reached and the
            // chain counts as too long.
            for (int c = 0; c < 9; c++) {
                X509Certificate toVerify = (X509Certificate) arrayList.get(arrayList.size() - 1);
                X509Certificate rootCa = this.trustRootIndex.findByCertificate(toVerify);
                if (rootCa == null) {
                    Iterator it = deque.iterator();
                    boolean removed = false;
                    while (it.hasNext()) {
                        X509Certificate signingCert = (X509Certificate) it.next();
                        // size - 1 is the depth the candidate signer would occupy above the leaf.
                        if (verifySignedBy(toVerify, signingCert, arrayList.size() - 1)) {
                            it.remove();
                            arrayList.add(signingCert);
                            removed = true;
                            break;
                        }
                    }
                    if (removed) {
                        continue;
                    } else if (signedByKnownCert) {
                        return arrayList;
                    } else {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                } else {
                    // Skips adding the root when the leaf itself is that trusted root, so it does
                    // not appear twice.
                    if (arrayList.size() > 1 || !toVerify.equals(rootCa)) {
                        arrayList.add(rootCa);
                    }
                    // A self-signed root ends the chain. Otherwise the search continues above the
                    // trusted cert, which is remembered in signedByKnownCert.
                    if (verifySignedBy(rootCa, rootCa, arrayList.size() - 2)) {
                        return arrayList;
                    }
                    signedByKnownCert = true;
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
