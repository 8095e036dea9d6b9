/*
 * Declares an interface with no members; implementing it adds no behaviour.
 */
package app.markers;

public interface MarkerInterface {}
