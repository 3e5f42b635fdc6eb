/*
 * Opens a key store whose type name comes from StringDecoder, loads it with no stream and no
 * password, and walks every alias, lower-casing each certificate's issuer name and testing it
 * against two decoded substrings. The first match returns 1010. No match, a null store or one of
 * the caught exceptions returns 0, printing the trace in the exception case.
 */
package detection;

import text.StringDecoder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class CertIssuerCheck {
    public static int checkCertIssuer() {
        try {
            KeyStore ks = KeyStore.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (ks != null) {
                // With a null stream a file-based store type starts out empty, so aliases can only
                // appear for a store type that fills itself.
                ks.load(null, null);
                Enumeration<String> aliases = ks.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                    // Because the issuer is lower-cased, an upper-case letter in a decoded
                    // substring can never match.
                    String issuer = cert.getIssuerDN().getName().toLowerCase();
                    if (issuer.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            || issuer.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        return 1010;
                    }
                }
            }
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
