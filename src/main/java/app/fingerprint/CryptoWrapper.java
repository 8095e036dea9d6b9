/*
 * Holds exactly one cryptographic primitive (a Cipher, a Mac or a Signature); each constructor
 * sets its own field and leaves the other two null, so callers test the fields for null to find
 * which one is present.
 */
package app.fingerprint;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoWrapper {
    public final Cipher cipher;
    public final Mac mac;
    public final Signature signature;

    public CryptoWrapper(Signature signature) {
        this.signature = signature;
        this.mac = null;
        this.cipher = null;
    }

    public CryptoWrapper(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public CryptoWrapper(Mac mac) {
        this.mac = mac;
        this.cipher = null;
        this.signature = null;
    }
}
