/*
 * Base for every screen: it holds the GameContext, builds image buttons, and paints and hit-tests
 * them. The first screen constructed starts one shared Timer that runs the shared ButtonRegistry
 * every 500 ms, and createButton registers each new button with that registry. Subclasses supply
 * initScreen and paint. Touch input reaches pointerPressed and pointerReleased, which do nothing
 * at this level.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseScreen {
    
    ///////////////////////////////////////////////////////////////////////////
    protected BaseScreen(GameContext context) {
        app = context;
        // timer is static, so only the first screen starts it; the ticker, a TimerTask, runs at
        // once and then every 500 ms.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(ticker, 0, 500);
        }
        lastUpdate = -1;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected abstract void initScreen() throws IOException;
    
    ///////////////////////////////////////////////////////////////////////////
    protected void buildButtons() {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public void update(int keyStates) {
        if (lastUpdate != -1L) {
            System.currentTimeMillis();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public abstract void paint(Graphics g);
    
    public void pointerPressed(int x, int y) {
    }
    
    public void pointerReleased(int x, int y) {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void addBackCommand() {
        // backCommand is static, so it is created and added to the app only once, however many
        // screens call this.
        if (backCommand == null) {
            backCommand = new Command("BACK", Command.BACK, 1);
            app.addCommand(backCommand);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public static Button createButton(String label, Image nrml, Image pres, Image dis, int x, int y, int w, int h, BitmapFont f, ClickListener l) {
        Button b = new Button();
        b.setNormalImage(nrml);
        b.setPressedImage(pres);
        // The pressed image doubles as the focus image.
        b.setFocusImage(pres);
        b.setDisabledImage(dis);
        b.posX = x;
        b.posY = y;
        b.width = w;
        b.height = h;
        b.setText(label);
        b.setFont(f);
        b.setListener(l);
        
        // Registering hands the button to the static ticker that the shared timer runs.
        BaseScreen.ticker.register(b);
        return b;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void paintButtons(Graphics g, Button buttons[]) {
        // A null array paints nothing, but each element in a non-null array must be non-null.
        if (buttons != null) {
            int len = buttons.length;
            for (int i = 0; i < len; i++) {
                buttons[i].paintAt(g, 0, 0);
            }
        }
    }
    
    /**
     * Every button is tested, not only the first hit, and the result is true if any was hit;
     * unlike paintButtons, this does not accept a null array.
     */
    protected final boolean pressButtons(Button buttons[], int x, int y) {
        boolean changed = false;
        for (Button button : buttons) {
            boolean has = hitTest(button, x, y);
            if (has) {
                changed = true;
            }
        }
        return changed;
    }
    
    protected static boolean hitTest(Button b, int x, int y) {
        // Bounds are half-open: a button at posX 4 with width 40 covers x from 4 to 43, so x 44
        // misses. A hit only sets pressed, and nothing here clears it.
        if (x >= b.posX && x < b.posX + b.width
                && y >= b.posY && y < b.posY + b.height) {
            b.setPressed(true);
            return true;
        }
        return false;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected int getWidth() {
        return (app.getWidth());
    }
    
    protected int getHeight() {
        return (app.getHeight());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected GameContext app;
    
    private static ButtonRegistry ticker = new ButtonRegistry(true, 100);
    private static java.util.Timer timer;
    private long lastUpdate;
    protected static Command backCommand; // Back soft key command
}
