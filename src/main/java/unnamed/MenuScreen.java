/*
 * Main menu: a quit button in the top-right corner and three stacked buttons labelled play, help
 * and about, drawn over the menu background. One instance is kept, and getInstance rewires the
 * soft key listener on each call. onClick maps buttons by index: 1 opens MainMenu, 2 opens
 * LevelMenu, 3 opens AboutScreen, and 0 saves the player data through RecordStoreManager and
 * exits. On keyboard type 2 the quit button is hidden and the BACK soft key takes the same
 * save-and-exit path.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends BaseScreen implements CommandListener, ClickListener
{
    
    ///////////////////////////////////////////////////////////////////////////
    public static BaseScreen getInstance(GameContext context)
    {
        if (instance == null)
        {
            instance = new MenuScreen(context);
        }
        
        try
        {
            instance.initScreen();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        
        return instance;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private MenuScreen(GameContext context)
    {
        super(context);
        
        // If a lookup throws, the trace is printed and construction continues, leaving the failed
        // field null for buildButtons.
        try
        {
            SoundCache fonts = SoundCache.getInstance();
            imageLoader = ImageCache.getInstance();
            font = fonts.getFont("famiguy14b");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        buildButtons();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void buildButtons()
    {
        buttons = new Button[4];
        Image btn,btnH, btnQuit, btnQuitH;
        btn = imageLoader.getImage("images/menu_btn.png");
        btnH = imageLoader.getImage("images/menu_btn_hit.png");
        btnQuit = imageLoader.getImage("images/menu_btn_quit.png");
        btnQuitH = imageLoader.getImage("images/menu_btn_quit_hit.png");
        // The three menu buttons share the normal image's size; the quit button uses its own
        // image's size.
        int iw = btn.getWidth(), ih = btn.getHeight();
        int isw = btnQuit.getWidth(), ish = btnQuit.getHeight();
        // Quit sits 4 px from the right edge and 6 px from the top: on a 240 px wide screen with a
        // 30 px image, x is 206.
        buttons[0] = BaseScreen.createButton("",btnQuit,btnQuitH,btnQuitH, super.app.getWidth()-isw-4, 6, isw, ish, font, this);
        // The column is centred horizontally and starts at y 120, or at 160 on keyboard type 1.
        int pos = super.app.getWidth()/2 - iw/2, y = 120+(GameConfig.keyboardType == 1 ? 40 : 0);
        
        for (int i = 1; i < 4; i++)
        {
            String name = null;
            switch (i)
            {
                case 1:
                    name = Strings.play;
                    break;
                case 2:
                    name = Strings.help;
                    break;
                case 3:
                    name = Strings.about;
                    break;
            }
            buttons[i] = BaseScreen.createButton(name, btn, btnH, btnH, pos,y, iw, ih, font, this);
            // Each next button is 1.5 heights lower; with ih 40 the buttons sit at 120, 180 and
            // 240.
            y += ih * 3 / 2;
        }
        
        // With soft keys the quit button is hidden and BACK replaces it.
        if( GameConfig.keyboardType == 2 )
        {
            addBackCommand();
            buttons[0].setVisible(false);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void initScreen()
    {
        // Rerun on each getInstance call, so this screen takes the soft key commands again each
        // time it is shown.
        if( GameConfig.keyboardType == 2 )
        {
            super.app.setCommandListener(this);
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
        paintButtons(g, buttons);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void pointerPressed(int x, int y)
    {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void pointerReleased(int x, int y)
    {
        // Unlike in AboutScreen, every release is hit-tested and presses are ignored.
        pressButtons(buttons, x, y);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void onClick(UiElement w)
    {
        // The key sound plays before the index is checked, so it sounds for any button.
        Button button = (Button) w;
        AudioManager mgr = AudioManager.getInstance();
        mgr.play(GameConfig.keySoundPath);
        // buttons[2] carries the help label and opens LevelMenu, while buttons[1], labelled play,
        // opens MainMenu.
        if (button == buttons[2])
        {
            super.app.setScreen(LevelMenu.getScreen(super.app));
        }
        else if (button == buttons[1])
        {
            super.app.setScreen(MainMenu.getScreen(super.app));
        }
        else if (button == buttons[0])
        {
            // The player data is written to the record store before exitGame is called.
            RecordStoreManager.getInstance(RecordStoreManager.storeName).saveData(super.app.getPlayerData());
            super.app.exitGame();
        }
        else if( button == buttons[3] )
        {
            super.app.setScreen(AboutScreen.getInstance(super.app));
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final int getWidth()
    {
        return (super.app.getWidth());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final int getHeight()
    {
        return (super.app.getHeight());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void commandAction(Command cmd, Displayable disp)
    {
        // The BACK soft key here does the quit path's job: it saves, then calls exitGame.
        if (cmd.getCommandType() == backCommand.getCommandType())
        {
            AudioManager mgr = AudioManager.getInstance();
            mgr.play(GameConfig.keySoundPath);
            RecordStoreManager.getInstance(RecordStoreManager.storeName).saveData(super.app.getPlayerData());
            super.app.exitGame();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private static BaseScreen instance;
    private ImageCache imageLoader;
    private BitmapFont font;
    private Button[] buttons;
}
