/*
 * Stand-in for the ad network's AdView, whose code can't be had here. It shows no ad: it hands
 * control straight back to the MIDlet, as the network's view does when its ad closes.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class AdView
{
    public AdView(MIDlet midlet, Hashtable params)
    {
        final Object showAt = params.get("showAt");
        if ("start".equals(showAt))
        {
            ((AppLifecycle) midlet).startMainApp();
        }
        else if ("mid".equals(showAt))
        {
            ((AppLifecycle) midlet).resumeMainApp();
        }
        else if ("end".equals(showAt))
        {
            midlet.notifyDestroyed();
        }
    }
}
