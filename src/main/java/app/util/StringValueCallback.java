/*
 * Callback interface delivering one string value to its listener.
 */
package app.util;

public interface StringValueCallback {
    void onValue(String value);
}
