/*
 * Turns a certificate file into a public-key pin: it parses an X.509 certificate from the file,
 * takes the encoding of its public key, hashes it with SHA-256 and Base64-encodes the 32-byte
 * digest. Any failure is printed and the stream is closed in finally on every path.
 */
package com.ralrerel.iocl.utils;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class PeerCertificateExtractor {

    // Returns the "sha256/<base64>" pin of the certificate's public key, or "" on failure
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static String extract(File file) {

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);

            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate certificate =
                    (X509Certificate) cf.generateCertificate(inputStream);

            // getEncoded gives the SubjectPublicKeyInfo, so the pin covers key and algorithm and
            // stays the same across certificates reusing the key.
            byte[] spki = certificate.getPublicKey().getEncoded();
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] pin = sha256.digest(spki);

            byte[] base64Pin = {};

            // java.util.Base64 needs API 26. Below that, android.util.Base64 gives the same
            // unwrapped, padded encoding.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64Pin = Base64.getEncoder().encode(pin);
            } else {
                base64Pin = android.util.Base64.encode(pin, android.util.Base64.NO_WRAP);
            }

            // Base64 output is ASCII, so the platform charset does not change it; 32 bytes encode
            // to 44 characters ending in one '='.
            return "sha256/" + new String(base64Pin);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return "";
    }
}
