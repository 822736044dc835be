package unnamed;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Loads bitmap fonts by name and caches them.
 */
public final class SoundCache {

    private Hashtable sounds;
    private static SoundCache instance;

    /**
     * Lazy singleton with no synchronisation.
     */
    public static SoundCache getInstance() {
        // lazy load
        if (instance == null) {
            instance = new SoundCache();
        }
        return instance;
    }

    protected SoundCache() {
        sounds = new Hashtable();
    }

    public final void loadSound(final String file) {
        try {
            if (file == null || file.length() == 0) {
                return;
            }

            // Each file is loaded only once.
            if (sounds.containsKey(file)) {
                return;
            }

            final BitmapFont font = new BitmapFont();
            font.loadFont(file);
            sounds.put(file, font);
        } catch (IOException e) {
            // On a load failure nothing is stored, so getSound returns null for that name.
            e.printStackTrace();
        }
    }

    public final BitmapFont getSound(final String name) {
        // Null, empty or never-loaded names give null.
        if (name == null || name.length() == 0) {
            return null;
        }
        if (!sounds.containsKey(name)) {
            return null;
        }

        final BitmapFont font = (BitmapFont) sounds.get(name);

        return font;
    }
}
