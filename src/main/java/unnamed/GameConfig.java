/*
 * Static settings and helpers for ads and input. showStartAd and showEndAd read saved record 1 as
 * GameSettings; if the tutorial is not done they build an AdView with the zone id and a showAt
 * value and return true. A missing record or any load error falls back to fresh default settings,
 * which counts as tutorial not done. showMidAd shows an ad unconditionally. detectKeyboardType
 * maps a platform property to keyboardType.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Application Configuration
 */
public final class GameConfig
{
    public static String version = "1.6.5";
    public static String zoneId = "YOUR_ZONE_ID";
    /**
     * When false, showStartAd and showEndAd return false at once without reading the store.
     */
    public static boolean enabled = true;
    public static String keySoundPath = "/sounds/KeyboardKeyPressed.wav";
    public static int keyboardType = 0;
    public static boolean showStartAd(MIDlet midlet)
    {
        if (!enabled)
        {
            return false;
        }
        // Uses the shared store. If getInstance was called earlier with another name, that name
        // stays in use.
        SaveStore store = RecordStoreManager.getInstance(RecordStoreManager.storeName);
        SaveRecord settings;
        try
        {
            // Record id 1 is the only record read for the settings.
            settings = store.loadData(1);
            if (settings == null)
            {
                settings = new GameSettings("ExampleStudio");
            }
        }
        catch (Exception ex)
        {
            // Any failure falls back to defaults, so an unreadable save leads to an ad being
            // shown.
            settings = new GameSettings("ExampleStudio");
        }
        //If the tutorial is not done yet, show advertisements.
        if (!((GameSettings) settings).isTutorialDone())
        {
            final Hashtable params = new Hashtable();
            params.put("zoneId", zoneId);
            params.put("showAt", "start");
            params.put("viewMandatory", "true");
            // The ad comes from constructing AdView; the object is not kept.
            new AdView(midlet, params);
            return true;
        }
        return false;
    }
    /**
     * Unlike the other two, this skips the enabled check and the tutorial state and always builds
     * the ad.
     */
    public static void showMidAd(MIDlet midlet)
    {
        final Hashtable params = new Hashtable();
        params.put("zoneId", zoneId);
        params.put("showAt", "mid");
        params.put("viewMandatory", "true");
        new AdView(midlet, params);
    }
    /**
     * Same flow as showStartAd, differing only in showAt "end".
     */
    public static boolean showEndAd(MIDlet midlet)
    {
        if (!enabled)
        {
            return false;
        }
        SaveStore store = RecordStoreManager.getInstance(RecordStoreManager.storeName);
        SaveRecord settings;
        try
        {
            settings = store.loadData(1);
            if (settings == null)
            {
                settings = new GameSettings("ExampleStudio");
            }
        }
        catch (Exception ex)
        {
            settings = new GameSettings("ExampleStudio");
        }
        //If the tutorial is not done yet, show advertisements.
        if (!((GameSettings) settings).isTutorialDone())
        {
            final Hashtable params = new Hashtable();
            params.put("zoneId", zoneId);
            params.put("showAt", "end");
            params.put("viewMandatory", "true");
            new AdView(midlet, params);
            return true;
        }
        return false;
    }
    public static void detectKeyboardType()
    {
        // 0: multi-key keypad, 1: no keypad, 2: one key plus back
        String keyboardSupport = System.getProperty("com.nokia.keyboard.type");
        if (keyboardSupport != null)
        {
            // Lowercasing makes the match case-insensitive. Any value other than the two below,
            // like an absent property, gives 0.
            keyboardSupport = keyboardSupport.toLowerCase();
            if (keyboardSupport.equals("none"))
            {
                GameConfig.keyboardType = 1;
            }
            else if (keyboardSupport.equals("onekeyback"))
            {
                GameConfig.keyboardType = 2;
            }
            else
            {
                GameConfig.keyboardType = 0;
            }
        }
        else
        {
            GameConfig.keyboardType = 0;
        }
    }
}
