/*
 * Holds the navigation argument "scan" for the output screen; fromBundle builds it from a Bundle
 * and getScan reads it back. The value lives in a raw HashMap under the key "scan", and equals,
 * hashCode and toString all derive from that one entry.
 */
package io.talbevo.sdk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import io.talbevo.sdk.scanner.domain.model.Scan;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public final class OutputFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OutputFragmentArgs fromBundle(Bundle bundle) {
        OutputFragmentArgs outputFragmentArgs = new OutputFragmentArgs();
        // The class loader is set before reading so the Scan value can be restored from the bundle
        // with this class's loader.
        bundle.setClassLoader(OutputFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scan")) {
            // This checks the Scan class itself, not the value, and fails only if Scan implements
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Scan.class) && !Serializable.class.isAssignableFrom(Scan.class)) {
                throw new UnsupportedOperationException(Scan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                Scan scan = (Scan) bundle.get("scan");
                // A present key holding null is rejected just like a missing key, so a successful
                // call always stores a non-null Scan.
                if (scan == null) {
                    throw new IllegalArgumentException("Argument \"scan\" is marked as non-null but was passed a null value.");
                } else {
                    outputFragmentArgs.arguments.put("scan", scan);
                    return outputFragmentArgs;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"scan\" is missing and does not have an android:defaultValue");
        }
    }

    public final Scan getScan() {
        return (Scan) this.arguments.get("scan");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && getClass() == object.getClass()) {
                OutputFragmentArgs that = (OutputFragmentArgs) object;
                // Presence of the key is compared first, then the scans with Scan.equals; two
                // instances with null scans count as equal.
                if (this.arguments.containsKey("scan") != that.arguments.containsKey("scan")) {
                    return false;
                } else if (getScan() != null) {
                    if (!getScan().equals(that.getScan())) {
                        return false;
                    }
                } else if (that.getScan() != null) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Returns 31 plus the scan's hash, so a null scan gives 31 and a scan hashing to 5 gives
        // 36.
        return (getScan() != null ? getScan().hashCode() : 0) + 31;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("OutputFragmentArgs{").append("scan=").append(getScan());
        append.append("}");
        return append.toString();
    }
}
