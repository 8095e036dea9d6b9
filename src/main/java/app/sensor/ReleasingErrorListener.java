package app.sensor;

import android.media.MediaPlayer;

/**
 * Frees the player on error and consumes the error.
 */
public final class ReleasingErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // True marks the error handled, so the completion listener is not called.
        return true;
    }
}
