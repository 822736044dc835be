/*
 * Offers four difficulty buttons and a back button over the menu background. Each difficulty
 * button sets Config.GRID_SIZE and swaps in the screen from Config.getInstance. The back button,
 * or a back command when keyboardType is 2, opens MenuScreen. getScreen keeps one shared instance
 * and reruns initScreen on every request, which registers the command listener again. Buttons are
 * built once, in the constructor, from images that must already be in the image cache.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Level menu with a back button and four buttons, one for each board size.
 */
public final class MainMenu extends BaseScreen implements CommandListener, ClickListener {

    private static BaseScreen sharedScreen;

    private ImageCache imageCache;
    private BitmapFont bmFont;
    private Button[] buttons;

    public static BaseScreen getScreen(final GameContext context) {
        if (sharedScreen == null) {
            sharedScreen = new MainMenu(context);
        }
        try {
            sharedScreen.initScreen();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sharedScreen;
    }

    private MainMenu(final GameContext context) {
        super(context);

        try {
            final SoundCache fonts = SoundCache.getInstance();

            imageCache = ImageCache.getInstance();

            bmFont = fonts.getFont("famiguy14b");


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Initialize the buttons
        buildButtons();


    }

    protected final void buildButtons() {
        // Slot 0 is the back button; slots 1 to 4 are the board sizes.
        final int buttonCount = 5;

        buttons = new Button[buttonCount];
        final int idxBtn = 0;

        // graphics
        final Image upState = imageCache.getImage("images/menu_btn.png");
        final Image hoverState = imageCache.getImage("images/menu_btn_hit.png");

        final Image btnBack = imageCache.getImage("images/game_btn_back.png");
        final Image btnBackHover = imageCache.getImage("images/game_btn_back_hit.png");

        final int buttonWidth = upState.getWidth();
        final int buttonHeight = upState.getHeight();

        final int btnBack_width = btnBack.getWidth();
        final int btnBack_height = btnBack.getHeight();

        // The back button goes in slot 0 at 4,4 with its image's size; the menu buttons all use
        // the size of the plain button image.
        this.buttons[idxBtn] = createButton("", btnBack, btnBackHover, btnBackHover, 4, 4, btnBack_width, btnBack_height, bmFont, this);

        // menu buttons, centered horizontally
        int buttonX = ((super.app.getWidth() / 2) - (buttonWidth / 2));
        // Worked example: on a 240-wide screen with 120 by 30 buttons, x is 60 and the rows fall
        // at y 120, 165, 210 and 255; keyboardType 1 moves every row down 40.
        int buttonY = 120;
        if (GameConfig.keyboardType == 1) {
            buttonY += 40;
        }
        for (int i = 1; i < buttonCount; i++) {
            String text = "";
            switch (i) {
                case 1: {
                                        text = Strings.easy;
                    break;
                }

                case 2: {
                                        text = Strings.medium;
                    break;
                }

                case 3: {
                                        text = Strings.hard;
                    break;
                }

                case 4: {
                                        text = Strings.extreme;
                    break;
                }
            }
            this.buttons[i] = createButton(text, upState, hoverState, hoverState, buttonX, buttonY, buttonWidth, buttonHeight, bmFont, this);
            // Rows are spaced one and a half button heights apart using integer division, so a
            // 25-pixel button gives a step of 37.
            buttonY += (buttonHeight * 3) / 2;
        }

           // With keyboardType 2 the back command replaces the on-screen back button, which stays
           // in slot 0 but is hidden.
           if(GameConfig.keyboardType==2)
           {
           addBackCommand();
           this.buttons[0].setVisible(false);
           }
    }

    protected final void initScreen() {
        if(GameConfig.keyboardType == 2)
                    app.setCommandListener(this);
    }

    public final void update(int keyStates) {
    }

    public final void paint(Graphics g) {
                // Same background offset as the help screen: drawn at 0 when keyboardType is 1,
                // otherwise 40 pixels above the top.
                int y = -40;
        if(GameConfig.keyboardType == 1) {
            y += 40;
        }
        imageCache.drawImage(g, "images/menu_bg.png", 0, y);
        paintButtons(g, buttons);
    }

    /**
     * Presses, which come from drags, are ignored; every release, whether after a tap or a drag,
     * is checked against the buttons.
     */
    public final void pointerPressed(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
        pressButtons(buttons, x, y);
    }

    public final void onClick(final UiElement element) {
        final Button btn = (Button) element;

        AudioManager am = AudioManager.getInstance();
        // The key sound plays for every click, before the button is identified.
        am.play(GameConfig.keySoundPath);

           // The comparison is by identity, and the order matches the build order: button 1 sets
           // a 3x3 board, 2 sets 4x4, 3 sets 5x5, 4 sets 6x6.
           if (btn == buttons[2]) {
                        Config.GRID_SIZE = 4;
            openGame();
       } else if(btn == buttons[1]) {
                    Config.GRID_SIZE = 3;
            openGame();
        } else if (btn == buttons[0]) {
            // The back button leaves GRID_SIZE unchanged.
            openMenu();
        } else if (btn == buttons[3]) {
                        Config.GRID_SIZE = 5;
            openGame();
        } else if (btn == buttons[4]) {
                        Config.GRID_SIZE = 6;
            openGame();
        }

    }

    protected final int getWidth() {
        return super.app.getWidth();
    }

    protected final int getHeight() {
        return super.app.getHeight();
    }

    private void openGame() {
        // Config.getInstance deals a board of the GRID_SIZE set just before this call.
        super.app.setScreen(Config.getInstance(super.app));
    }

    private void openMenu() {
        super.app.setScreen(MenuScreen.getInstance(super.app));
    }

   public final void commandAction(Command c, Displayable d) {
             // Matches any command of the back command's type, then plays the key sound and
             // returns to the menu.
             if(c.getCommandType() == BaseScreen.backCommand.getCommandType())
                 {
            AudioManager am = AudioManager.getInstance();
            am.play(GameConfig.keySoundPath);
                openMenu();
            }
    }

}
