/*
 * Adapts the platform fingerprint API to callers that pass untyped objects: each Object parameter
 * is cast to the matching FingerprintManager type, which throws ClassCastException for anything
 * else. toCryptoHolder and toCryptoObject convert between the platform CryptoObject and
 * CryptoWrapper, checking cipher, then signature, then mac, and returning null when none is set.
 */
package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public abstract class FingerprintHelper {
    public static void authenticate(Object fingerprintManager, Object cryptoObject, CancellationSignal cancellationSignal, int flags, Object callback, Handler handler) {
        ((FingerprintManager) fingerprintManager).authenticate((FingerprintManager.CryptoObject) cryptoObject, cancellationSignal, flags, (FingerprintManager.AuthenticationCallback) callback, handler);
    }

    public static FingerprintManager.CryptoObject getCryptoObject(Object authResult) {
        return ((FingerprintManager.AuthenticationResult) authResult).getCryptoObject();
    }

    public static FingerprintManager getFingerprintManager(Context context) {
        // API level 23 (M) gets the manager without a feature check.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            return context.getSystemService(FingerprintManager.class);
        }
        // On API 22 both branches fail, so the result is null. Above 23, the manager is returned
        // only when the fingerprint hardware feature is declared.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || !context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return null;
        }
        return context.getSystemService(FingerprintManager.class);
    }

    public static boolean hasEnrolledFingerprints(Object fingerprintManager) {
        return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected(Object fingerprintManager) {
        return ((FingerprintManager) fingerprintManager).isHardwareDetected();
    }

    public static CryptoWrapper toCryptoHolder(Object crypto) {
        FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) crypto;
        // A null crypto object yields null rather than an empty wrapper.
        if (cryptoObject == null) {
            return null;
        }
        if (cryptoObject.getCipher() != null) {
            return new CryptoWrapper(cryptoObject.getCipher());
        }
        if (cryptoObject.getSignature() != null) {
            return new CryptoWrapper(cryptoObject.getSignature());
        }
        if (cryptoObject.getMac() != null) {
            return new CryptoWrapper(cryptoObject.getMac());
        }
        return null;
    }

    public static FingerprintManager.CryptoObject toCryptoObject(CryptoWrapper cryptoWrapper) {
        if (cryptoWrapper == null) {
            return null;
        }
        if (cryptoWrapper.cipher != null) {
            return new FingerprintManager.CryptoObject(cryptoWrapper.cipher);
        }
        if (cryptoWrapper.signature != null) {
            return new FingerprintManager.CryptoObject(cryptoWrapper.signature);
        }
        if (cryptoWrapper.mac != null) {
            return new FingerprintManager.CryptoObject(cryptoWrapper.mac);
        }
        return null;
    }
}
