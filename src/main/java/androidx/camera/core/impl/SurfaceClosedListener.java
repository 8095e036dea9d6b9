package androidx.camera.core.impl;

/**
 * Implementations supply the single action invoked through CFu9UjXler.
 */
public interface a1_2 {
    void CFu9UjXler();
}
