/*
 * X509TrustManager whose check methods only verify that their arguments are non-null. Any
 * certificate chain and auth type therefore pass without an exception.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.security.cert.X509Certificate;
import java.util.logging.Logger;

import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificatesManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) {
        Intrinsics.checkNotNullParameter(certs, "certs");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) {
        Intrinsics.checkNotNullParameter(certs, "certs");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers by returning a new empty array on each call.
        return new X509Certificate[0];
    }

    static {
        Logger.getLogger("TrustEverythingManager");
    }
}
