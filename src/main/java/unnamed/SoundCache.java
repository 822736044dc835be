package unnamed;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Loads bitmap fonts by name and caches them.
 */
public final class SoundCache {

    private Hashtable fonts;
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
        fonts = new Hashtable();
    }

    public final void loadFont(final String file) {
        try {
            if (file == null || file.length() == 0) {
                return;
            }

            // Each file is loaded only once.
            if (fonts.containsKey(file)) {
                return;
            }

            final BitmapFont font = new BitmapFont();
            font.loadFont(file);
            fonts.put(file, font);
        } catch (IOException e) {
            // On a load failure nothing is stored, so getFont returns null for that name.
            e.printStackTrace();
        }
    }

    public final BitmapFont getFont(final String name) {
        // Null, empty or never-loaded names give null.
        if (name == null || name.length() == 0) {
            return null;
        }
        if (!fonts.containsKey(name)) {
            return null;
        }

        return (BitmapFont) fonts.get(name);
    }
}
