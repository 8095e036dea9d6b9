/*
 * Three-state progress marker: still loading, finished, or failed.
 */
package io.talbevo.sdk;

public enum LoadState {
    LOADING,
    DONE,
    ERROR
}
