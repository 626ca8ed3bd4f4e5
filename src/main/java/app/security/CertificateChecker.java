/*
 * Declares one method that takes an X509Certificate and returns an X509Certificate.
 */
package app.security;

public interface CertificateChecker {
  java.security.cert.X509Certificate process(java.security.cert.X509Certificate x509Certificate);
}
