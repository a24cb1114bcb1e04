/*
 * Holds a one-element TrustManager array whose X509TrustManager logs the auth type on client and
 * server checks and reports no accepted issuers.
 */
package teldeza;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificates {
    public String tag = TrustAllCertificates.class.getSimpleName();
    public final TrustManager[] trustManagers = {new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) {
            // This returns without throwing, which under the X509TrustManager contract accepts the
            // given chain.
            System.out.println(TrustAllCertificates.this.tag + ": authType: " + authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) {
            // This returns without throwing, so the server chain is accepted under the same
            // contract.
            System.out.println(TrustAllCertificates.this.tag + ": authType: " + authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array means no issuers are advertised.
            return new X509Certificate[0];
        }
    }};
}
