/*
 * Navigation directions from the output screen to the camera screen, carrying a required Document,
 * an optional error and two optional Boolean flags. The constructor stores all four values in a
 * raw HashMap, the getters cast them back out, and getArguments converts the map into a Bundle for
 * the action returned by getActionId. equals, hashCode and toString read the same four entries, so
 * adding an argument means updating each of them.
 */
package io.talbevo.sdk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import io.talbevo.sdk.core.domain.model.Document;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public final class OutputToCameraArgs implements NavDirections {
    /**
     * Keyed by the same names that getArguments writes; every value except "document" may be null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only document is checked; error and both flags are stored even when null, so all four keys
     * are always present after construction.
     */
    public OutputToCameraArgs(Document document, Throwable th, Boolean bool, Boolean bool2) {
        if (document != null) {
            this.arguments.put("document", document);
            this.arguments.put("error", th);
            this.arguments.put("allowNonPhysicalDocuments", bool);
            this.arguments.put("disableTamperingRejection", bool2);
            return;
        }
        throw new IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.");
    }

    /**
     * Returns null when the flag was passed as null, so unboxing it directly can throw.
     */
    public final Boolean getAllowNonPhysicalDocuments() {
        return (Boolean) this.arguments.get("allowNonPhysicalDocuments");
    }

    public final Boolean getDisableTamperingRejection() {
        return (Boolean) this.arguments.get("disableTamperingRejection");
    }

    public final Document getDocument() {
        return (Document) this.arguments.get("document");
    }

    public final Throwable getError() {
        return (Throwable) this.arguments.get("error");
    }

    /**
     * Compares the four entries in turn: first whether each key is present in both maps, then the
     * values with equals, with two nulls counting as a match. The action id is not compared, since
     * it is the same constant for every instance.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && getClass() == object.getClass()) {
                OutputToCameraArgs that = (OutputToCameraArgs) object;
                if (this.arguments.containsKey("document") != that.arguments.containsKey("document")) {
                    return false;
                } else if (getDocument() != null) {
                    if (!getDocument().equals(that.getDocument())) {
                        return false;
                    }
                } else if (that.getDocument() != null) {
                    return false;
                }
                if (this.arguments.containsKey("error") != that.arguments.containsKey("error")) {
                    return false;
                } else if (getError() != null) {
                    // Throwable does not override equals, so this is identity unless the error's
                    // class overrides it; two separately created exceptions with the same message
                    // are unequal.
                    if (!getError().equals(that.getError())) {
                        return false;
                    }
                } else if (that.getError() != null) {
                    return false;
                }
                if (this.arguments.containsKey("allowNonPhysicalDocuments") != that.arguments.containsKey("allowNonPhysicalDocuments")) {
                    return false;
                } else if (getAllowNonPhysicalDocuments() != null) {
                    if (!getAllowNonPhysicalDocuments().equals(that.getAllowNonPhysicalDocuments())) {
                        return false;
                    }
                } else if (that.getAllowNonPhysicalDocuments() != null) {
                    return false;
                }
                if (this.arguments.containsKey("disableTamperingRejection") != that.arguments.containsKey("disableTamperingRejection")) {
                    return false;
                } else if (getDisableTamperingRejection() != null) {
                    if (!getDisableTamperingRejection().equals(that.getDisableTamperingRejection())) {
                        return false;
                    }
                } else if (that.getDisableTamperingRejection() != null) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int getActionId() {
        // The same constant also feeds hashCode and toString.
        return IdResources.action_output_fragment_to_camera_fragment;
    }

    /**
     * Each present key is written with putParcelable when its class is Parcelable or its value is
     * null, otherwise with putSerializable; a null value therefore goes in as a null Parcelable
     * entry.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("document")) {
            Document document = (Document) this.arguments.get("document");
            // Whether Document takes the Parcelable or the Serializable path depends on which
            // interface the Document class implements; if it implements neither,
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(Document.class) || document == null) {
                bundle.putParcelable("document", (Parcelable) Parcelable.class.cast(document));
            } else if (Serializable.class.isAssignableFrom(Document.class)) {
                bundle.putSerializable("document", (Serializable) Serializable.class.cast(document));
            } else {
                throw new UnsupportedOperationException(Document.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("error")) {
            Throwable th = (Throwable) this.arguments.get("error");
            // Throwable implements Serializable but not Parcelable, so a non-null error is stored
            // with putSerializable.
            if (Parcelable.class.isAssignableFrom(Throwable.class) || th == null) {
                bundle.putParcelable("error", (Parcelable) Parcelable.class.cast(th));
            } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
                bundle.putSerializable("error", (Serializable) Serializable.class.cast(th));
            } else {
                throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("allowNonPhysicalDocuments")) {
            Boolean bool = (Boolean) this.arguments.get("allowNonPhysicalDocuments");
            // Boolean is Serializable but not Parcelable, so TRUE or FALSE go through
            // putSerializable and only null reaches putParcelable.
            if (Parcelable.class.isAssignableFrom(Boolean.class) || bool == null) {
                bundle.putParcelable("allowNonPhysicalDocuments", (Parcelable) Parcelable.class.cast(bool));
            } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
                bundle.putSerializable("allowNonPhysicalDocuments", (Serializable) Serializable.class.cast(bool));
            } else {
                throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("disableTamperingRejection")) {
            Boolean bool2 = (Boolean) this.arguments.get("disableTamperingRejection");
            if (Parcelable.class.isAssignableFrom(Boolean.class) || bool2 == null) {
                bundle.putParcelable("disableTamperingRejection", (Parcelable) Parcelable.class.cast(bool2));
            } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
                bundle.putSerializable("disableTamperingRejection", (Serializable) Serializable.class.cast(bool2));
            } else {
                throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31, starting from 31 and ending with the action
        // id; null counts as 0, and Boolean contributes 1231 for true or 1237 for false. With a
        // document hash of 1 and the rest null the steps are 31 × 32 = 992, then 30752, 953312 and
        // 29552672, plus the action id. Int overflow wraps silently.
        return ((((31 * ((getDocument() != null ? getDocument().hashCode() : 0) + 31)) + (getError() != null ? getError().hashCode() : 0)) * 31 + (getAllowNonPhysicalDocuments() != null ? getAllowNonPhysicalDocuments().hashCode() : 0)) * 31 + (getDisableTamperingRejection() != null ? getDisableTamperingRejection().hashCode() : 0)) * 31 + IdResources.action_output_fragment_to_camera_fragment;
    }

    @Override
    public final String toString() {
        // Prints the action id, then each argument through its getter, so null values appear as
        // "null".
        StringBuilder append = new StringBuilder().append("ActionOutputFragmentToCameraFragment(actionId=").append(IdResources.action_output_fragment_to_camera_fragment).append("){");
        append.append("document=").append(getDocument());
        append.append(", error=").append(getError());
        append.append(", allowNonPhysicalDocuments=").append(getAllowNonPhysicalDocuments());
        append.append(", disableTamperingRejection=").append(getDisableTamperingRejection());
        append.append("}");
        return append.toString();
    }
}
