/*
 * Shows the about page: a centred stack of title, version and credit lines over the menu
 * background, with one back control that returns to the menu. getInstance keeps a single screen
 * and reruns initScreen on every call, so state goes back to 1 each time the screen is shown. On
 * keyboard type 2 the back control is the shared BACK soft command, handled by commandAction. On
 * other types it is an image button at the top-left whose click reaches onClick. Both paths play
 * the key sound and switch to MenuScreen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AboutScreen extends BaseScreen implements CommandListener, ClickListener
{
    
    ///////////////////////////////////////////////////////////////////////////
    public static BaseScreen getInstance(GameContext context)
    {
        // The screen is built only on the first call; later calls reuse it and only rerun
        // initScreen.
        if( instance == null )
        {
            instance = new AboutScreen(context);
        }
        
        try
        {
            // instance is typed BaseScreen, whose initScreen declares IOException, so the compiler
            // requires this catch even though this class's override throws none.
            instance.initScreen();
        }
        catch( IOException ex )
        {
            ex.printStackTrace();
        }
        
        return(instance);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private AboutScreen(GameContext context)
    {
        super(context);
        imageLoader = ImageCache.getInstance();
        // The font comes from SoundCache, which hands out bitmap fonts by name; "famiguy14b"
        // has to be loaded before this constructor runs.
        font = SoundCache.getInstance().getFont("famiguy14b");
        buildButtons();
    }
    
   
    ///////////////////////////////////////////////////////////////////////////
    protected final void initScreen()
    {
        // Setting state to 1 on each showing makes paint draw the credits page; any other value
        // draws only the background.
        state = 1;
        ready = false;
        
        // Đăng ký Back command
        if( GameConfig.keyboardType == 2 )
        {
            // Makes commandAction receive the BACK soft key while this screen is showing.
            super.app.setCommandListener(this);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void buildButtons()
    {
        Image back, backh;
        
        BitmapFont fontWhite = SoundCache.getInstance().getFont("manteka12w");
        
        // One button only: it sits at 4,4 and takes its size from the normal image, and the hit
        // image serves as both its pressed and its disabled image.
        buttons = new Button[1];
        back = imageLoader.getImage("images/game_btn_back.png");
        backh = imageLoader.getImage("images/game_btn_back_hit.png");
        int iw = back.getWidth(), ih = back.getHeight();
        buttons[0] = BaseScreen.createButton("",back,backh,backh, 4, 4, iw, ih, fontWhite, this);
        
        // With soft keys the on-screen button is hidden and BACK is used instead; backCommand is
        // static, so addBackCommand creates it only once for all screens.
        if( GameConfig.keyboardType == 2 )
        {
            addBackCommand();
            buttons[0].setVisible(false);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void update(int keyStates)
    {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void paint(Graphics g)
    {
        imageLoader.drawImage(g,"images/menu_bg.png", 0, GameConfig.keyboardType == 1 ? 0 : -40); 
        
        // Keyboard type 1 shifts the text 40 px down, matching the background, which is then drawn
        // at 0 instead of -40.
        final int offsetY = (GameConfig.keyboardType == 1 ? 40 : 0);
        switch( state )
        {
        case 1: //Giới thiệu game
        {
            final int space = 15;
            // With offsetY 0 the lines fall at 130 (title), 145 (version), 175, 190, and then
            // either 220, 235 and 250 for the free edition or 220 and 235 otherwise.
            int y = 130+offsetY;
            int boxHeight = 0;
            font.drawText(g, puzzleTitle, 0, y, getWidth(), boxHeight);
            y += space;
            font.drawText(g, "V" + GameConfig.version, 0, y, getWidth(), boxHeight);
            
            y += 30;
            font.drawText(g, Strings.fanGameTitle, 0, y, getWidth(), boxHeight);
            y += space;
            font.drawText(g, Strings.publishedBy, 0, y, getWidth(), boxHeight);
            y += 30;
            if( freeEdition )
            {
                font.drawText(g, gameTitle + Strings.character, 0, y, getWidth(), boxHeight);
                y += space;
                font.drawText(g, Strings.copyrightBy, 0, y, getWidth(), boxHeight);
                y += space;
                font.drawText(g, studioName, 0, y, getWidth(), boxHeight);
            }
            else
            {
                font.drawText(g, Strings.contentsBelong, 0, y, getWidth(), boxHeight);
                y += space;
                font.drawText(g, Strings.respectiveOwners, 0, y, getWidth(), boxHeight);
            }
            
            paintButtons(g, buttons);
            break;
        }
        default:
            break;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final int getWidth()
    {
        return(super.app.getWidth());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final int getHeight()
    {
        return(super.app.getHeight());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void pointerPressed(int x, int y)
    {
        // Only the first press position is kept; later presses leave it alone until a release
        // clears it.
        if( pressX == -1 )
        {
            pressX = x;
        }
        
        if( pressY == -1 )
        {
            pressY = y;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void pointerReleased(int x, int y)
    {
        // pressButtons runs only when no press position is recorded; after a recorded press, the
        // release just resets pressX and pressY to -1.
        if( pressX == -1 )
        {
            pressButtons(buttons, x, y);
        }
        else
        {
            pressX = pressY = -1;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private void openMenu()
    {
        super.app.setScreen(MenuScreen.getInstance(super.app));
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void onClick(UiElement w)
    {
        // The cast assumes only Buttons report to this listener, and the key sound plays for any
        // click before the button is checked.
        Button button = (Button) w;
        AudioManager.getInstance().play(GameConfig.keySoundPath);
        if( button == buttons[0] ) 
        {
            openMenu();
            return;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void commandAction(Command cmd, Displayable disp)
    {
        // Commands are matched by type, so any BACK-type command triggers this, not only
        // backCommand itself.
        if( cmd.getCommandType() == backCommand.getCommandType() )
        {
            AudioManager.getInstance().play(GameConfig.keySoundPath);
            openMenu();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private static BaseScreen instance;
    private ImageCache imageLoader;
    private BitmapFont font;
    private Button[] buttons;
    private int state;
    /**
     * -1 means no press position is recorded.
     */
    private int pressX = -1, pressY = -1;
    private boolean ready;
    
    
    /**
     * These are public and non-final, so other code can change the texts and the edition that
     * paint shows.
     */
    public static String puzzleTitle = "FLAPPY BIRD PUZZLE";
    public static String gameTitle = "FLAPPY BIRD";
    public static String studioName = ".BRIGHTLEAF LABS";
    public static boolean freeEdition = true;
    

}
