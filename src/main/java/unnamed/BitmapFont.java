/*
 * Draws text from one image per character. loadFont reads a PNG for every character of the
 * alphabet string into an array kept in the same order, and drawing finds each character's
 * position in that string to pick its image. Drawing takes two passes: drawAligned first sums the
 * image widths and takes the tallest height, then works out a centered start point and hands off
 * to a loop that draws each image and moves x right by its width. loadFont must run before any
 * drawing, because the image arrays are null until then.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap Font Class
 */
public final class BitmapFont
{
    /**
     * Order matters here: position i is both the image's slot in alphabetImages and the character
     * whose code names its file, so inserting a character shifts every later slot. The space is
     * appended at the end so that ' ' gets an image too.
     */
    public static String alphabet = "1234567890-'\".,:!?/ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz©" + ' ';
    //Alphabet Sprites
    private Image[] alphabetImages;
    //Number Sprites
    private Image[] numberImages;
    private static String digits = "1234567890-";
    //Symbol Sprites
    private Image[] symbolImages;
    private static String symbols = "1234567890-+x/:=., ";
    /**
     * Load Font
     * @param path path to the resource
     * @throws IOException if an image can't be loaded
     */
    public final void loadFont(final String path) throws IOException
    {
        //Load all images
        alphabetImages = new Image[alphabet.length()];
        BitmapFont.loadImages(path, alphabet, alphabetImages);
    }
    /**
     * Fills imageArray in step with chars, so the array must hold at least chars.length() slots.
     * The first missing resource throws IOException and leaves the later slots null.
     */
    private static void loadImages(String path, String chars, Image[] imageArray) throws IOException
    {
        String imageName;
        int length = chars.length();
        for (int i = 0; i < length; i++)
        {
            // Each image file is named after the char code and stored at the char's index in chars
            char c = chars.charAt(i);
            // For 'A' under path "font" this builds "/font/65.png", using the decimal char code.
            imageName = "/" + path + "/" + (int) c + ".png";
            imageArray[i] = Image.createImage(imageName);
        }
    }
    /**
     * Get the position of a char (id) in a given string
     *
     * @param c the char to get the index of
     * @param aString the string
     * @return int the position of the char in the string. Returns -1 if the char is not found.
     */
    private static int indexOfChar(char c, String aString)
    {
        // A linear scan that returns the first match. Callers use the result directly as an array
        // index, so a -1 result shows up as an ArrayIndexOutOfBoundsException.
        int length = aString.length();
        for (int i = 0; i < length; i++)
        {
            if (aString.charAt(i) == c)
            {
                return i;
            }
        }
        return -1;
    }
    private int drawChar(Graphics g, char c, int x1, int y1, String chars, Image[] image)
    {
        // Any character other than a space that is missing from chars is rejected here, before the
        // array lookup.
        if (c != ' ')
        {
            int charId = chars.indexOf(c);
            if (charId == -1)
            {
                throw new IllegalArgumentException("unsupported character");
            }
        }
        Image img = image[indexOfChar(c, chars)];
        int width = img.getWidth();
        g.drawImage(img, x1, y1, Graphics.TOP | Graphics.LEFT);
        // Returning the drawn width lets the caller advance the pen position.
        return width;
    }
    private int drawAlphabetText(Graphics g, String text, int x1, int y1)
    {
        int textLength = text.length();
        for (int i = 0; i < textLength; ++i)
        {
            char c = text.charAt(i);
            // x1 grows by each glyph width, so the returned value is the right edge of the drawn
            // text.
            x1 += drawChar(g, c, x1, y1, BitmapFont.alphabet, alphabetImages);
        }
        return x1;  //return X
    }
    private void drawNumberText(Graphics g, String text, int x1, int y1)
    {
        int textLength = text.length();
        for (int i = 0; i < textLength; ++i)
        {
            char c = text.charAt(i);
            x1 += drawChar(g, c, x1, y1, digits, numberImages);
        }
    }
    private void drawSymbolText(Graphics g, String text, int x1, int y1)
    {
        int textLength = text.length();
        for (int i = 0; i < textLength; ++i)
        {
            char c = text.charAt(i);
            x1 += drawChar(g, c, x1, y1, symbols, symbolImages);
        }
    }
    /**
     *
     * @param g Graphics
     * @param text text
     * @param x1 left starting point
     * @param y1 top starting point
     * @param maxWidth width of the box the text is centred in
     * @param maxHeight height of the box the text is centred in
     * @return int
     */
    protected final int drawText(Graphics g, String text, int x1, int y1, int maxWidth, int maxHeight)
    {
        // Uses the first image set that is loaded, preferring the alphabet, and centres the text
        // in the box at (x1, y1). Returns -1 when no set is loaded.
        if (alphabetImages != null)
        {
            return drawCentered(g, text, x1, y1, maxWidth, maxHeight);
        }
        else if (numberImages != null)
        {
            return drawAligned(g, text, x1, y1, maxWidth, maxHeight, digits, numberImages);
        }
        else if (symbolImages != null)
        {
            return drawAligned(g, text, x1, y1, maxWidth, maxHeight, symbols, symbolImages);
        }
        return -1;
    }
    private int drawAligned(Graphics g, String text,
                            int left, int top, int maxWidth, int maxHeight,
                            String aSymbols, Image[] aImage)
    {
        // offsetX collects the total text width and offsetY the tallest glyph height; together
        // they give the block size used for centering.
        int offsetX = 0,  offsetY = 0,  charId,  charWidth = 0,  charHeight = 0;
        char c;
        Image img;
        final int textLength = text.length();
        for (int i = 0; i < textLength; ++i)
        {
            c = text.charAt(i);
            // A character missing from aSymbols gives -1. The array access then throws, which the
            // catch below handles, so nothing is drawn and -1 is returned.
            charId = indexOfChar(c, aSymbols);
            try
            {
                img = aImage[charId];
                charWidth = img.getWidth();
                charHeight = img.getHeight();
                offsetX += charWidth;
                if (charHeight > offsetY)
                {
                    offsetY = charHeight;
                }
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                System.out.println("ERROR: " + c + '\n' + e.getMessage());
                return -1;
            }
        }
        // Centers the measured block in the box. With left 30, maxWidth 180 and text 60 pixels
        // wide, x1 = 30 + (90 - 30) = 90. Integer halving drops odd pixels, and with maxWidth 0
        // the start lands half the width to the left of left.
        int x1 = left + (maxWidth / 2 - offsetX / 2);
        int y1 = top + (maxHeight / 2 - offsetY / 2);
        // Compares the array reference itself to choose the drawing loop. If aImage is not one of
        // this font's own arrays, nothing is drawn but the width is still returned.
        if (aImage == alphabetImages)
        {
            drawAlphabetText(g, text, x1, y1);
        }
        else if (aImage == numberImages)
        {
            drawNumberText(g, text, x1, y1);
        }
        else if (aImage == symbolImages)
        {
            drawSymbolText(g, text, x1, y1);
        }
        // Returns the measured total width, not the end x position.
        return offsetX;
    }
    /**
     *
     * @param g Graphics
     * @param text text
     * @param left left position
     * @param top top position
     * @param maxWidth max width
     * @param maxHeight max height
     * @return int
     */
    public final int drawCentered(Graphics g, String text, int left, int top, int maxWidth, int maxHeight)
    {
        // Always uses the alphabet set, so it only works after loadFont.
        return drawAligned(g, text, left, top, maxWidth, maxHeight, alphabet, alphabetImages);
    }
}
