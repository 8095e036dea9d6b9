package io.talbevo.sdk.rbch;

/**
 * Stand-in for the identity SDK's native root check (a JNI library shipped with the vendor's build;
 * the code loads none and none is here). No library is loaded, so libraryLoaded is false and
 * RootDetector logs that and goes on with its other checks; the native calls fail as an unloaded
 * library's would.
 */
public class RBN {
    public static final boolean libraryLoaded = false;

    public int checkForRoot(String[] paths) {
        throw new UnsatisfiedLinkError("no native root-check library");
    }

    public int setLogDebugMessages(boolean debug) {
        throw new UnsatisfiedLinkError("no native root-check library");
    }
}
