/*
 * Declares an empty interface with no methods or constants.
 */
package com.swrve.sdk;

public interface SwrveMarker {
}
