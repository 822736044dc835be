package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * For some of purposes to store the images (ONLY). use this class.
 * Also loads the images.
 */
public final class ImageCache {

    private Hashtable images;
    private static ImageCache instance;

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public ImageCache() {
        images = new Hashtable();
    }

    /* guna nya relative path dari Middlet
     * jadi image akan selalu refer pada root, jdi harus sebutkan
     * dulu nama folder nya sebelum nama file image ! */
    public final void loadImage(final String file) throws IOException {
        Image image = null;
        try {
            // Paths are taken from the resource root, so the folder must be part of the name.
            image = Image.createImage("/" + file);
        } catch (IOException e) {
            // Falls back to adding ".png"; if that also fails, the IOException reaches the caller
            // and nothing is stored.
            image = Image.createImage("/" + file + ".png");
        }
        // Stored under the name as given, so getImage needs the same string.
        images.put(file, image);
    }

    public final Image getImage(final String name) {
        // Gives null for names that were never loaded.
        return (Image) images.get(name);
    }
    
    /**
     * Draw Image on ImageCache.
     * @param graphics
     * @param file
     * @param x
     * @param y
     */
    public final void drawImage(final Graphics graphics, final String file, final int x, final int y) {
        // Null names and images that are not loaded are skipped without drawing.
        if (file == null) {
            return;
        }
        final Image image = (Image) images.get(file);
        if (image == null) {
            return;
        }
        graphics.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
