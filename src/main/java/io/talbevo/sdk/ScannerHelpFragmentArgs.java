/*
 * Rebuilds a screen's navigation arguments from a Bundle, requiring a non-null document under the
 * key "document" and storing it in a map. An instance made with the constructor starts with an
 * empty map, so getDocument returns null until the key is put. equals and hashCode both depend
 * only on the stored document.
 */
package io.talbevo.sdk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import io.talbevo.sdk.core.domain.model.Document;

import java.io.Serializable;
import java.util.HashMap;

public final class ScannerHelpFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ScannerHelpFragmentArgs fromBundle(Bundle bundle) {
        ScannerHelpFragmentArgs __result = new ScannerHelpFragmentArgs();
        // Lets the bundle unparcel the Document class with this class's loader; without it, a
        // custom class may not be found.
        bundle.setClassLoader(ScannerHelpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("document")) {
            // Tests the Document type rather than the value, so this branch comes out the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(Document.class) || Serializable.class.isAssignableFrom(Document.class)) {
                Document document = (Document) bundle.get("document");
                if (document == null) {
                    throw new IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("document", document);
            } else {
                throw new UnsupportedOperationException(Document.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final Document getDocument() {
        return (Document) arguments.get("document");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScannerHelpFragmentArgs that = (ScannerHelpFragmentArgs) object;
        if (arguments.containsKey("document") != that.arguments.containsKey("document")) {
            return false;
        }
        if (getDocument() != null ? !getDocument().equals(that.getDocument()) : that.getDocument() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With no document the hash is 31 * 1 + 0 = 31; equal documents give equal hashes,
        // matching equals.
        result = 31 * result + (getDocument() != null ? getDocument().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ScannerHelpFragmentArgs{"
                + "document=" + getDocument()
                + "}";
    }
}
