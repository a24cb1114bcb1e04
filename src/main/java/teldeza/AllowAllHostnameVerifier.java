/*
 * Supplies one shared hostname verifier for TLS connections, reachable through INSTANCE, whose
 * check returns true for any host and session.
 */
package teldeza;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    // Accepts every host name without checking it.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
