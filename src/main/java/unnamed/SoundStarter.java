/*
 * Starts the AudioManager's player on its own thread, apart from the caller's thread; a missing
 * player is skipped and any exception is dropped.
 */
package unnamed;

import javax.microedition.media.MediaException;

final class SoundStarter extends Thread {

    private final AudioManager audioManager;

    SoundStarter(final AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public final void run() {

        try {
            if (audioManager.player != null) {
                audioManager.player.start();
            }
        } catch (final MediaException e) {
            return;
        } catch (final Exception e) {
            return;
        }

    }

}
