package app.sensor;

import android.media.MediaPlayer;

/**
 * Frees the player on error and consumes the error.
 */
public final class ReleasingErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
            // stop is not valid in the error state; reset below still applies.
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        // True marks the error handled, so the completion listener is not called.
        return true;
    }
}
