/*
 * Frees a MediaPlayer when playback finishes by stopping, resetting and then releasing it; the
 * player cannot be reused afterwards.
 */
package app.sensor;

import android.media.MediaPlayer;

public
final class ReleasingCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
