/*
 * Shows the puzzle's rules as lines of bitmap-font text over the menu background, with one back
 * button that returns to MenuScreen. getScreen keeps a single shared instance, built on first use,
 * and calls initScreen on every request. That call resets the state and, when keyboardType is 2,
 * registers this screen as the command listener. With keyboardType 2 the on-screen button is
 * hidden and a back command is used instead. A click and a back command both play the key sound
 * and open the menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Help screen: the rules as text, with a back button.
 */
public final class LevelMenu extends BaseScreen implements CommandListener, ClickListener {

    private static BaseScreen sharedScreen;

    private ImageCache imageCache;
    private BitmapFont bmFont;
    private Button[] buttons;

    /**
     * paint draws the text only while this is 1; initScreen sets it.
     */
    private int state;

    /**
     * Hold the first drag position, or -1 when none is pending.
     */
    private int pressX = -1;
    private int pressY = -1;

    private boolean active;

    public static BaseScreen getScreen(final GameContext context) {
        if (sharedScreen == null) {
            sharedScreen = new LevelMenu(context);
        }
        try {
            sharedScreen.initScreen();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sharedScreen;
    }

    private LevelMenu(final GameContext context) {
        super(context);

        imageCache = ImageCache.getInstance();

        final SoundCache fonts = SoundCache.getInstance();
        bmFont = fonts.getFont("famiguy14b");

        // Initialize the buttons
        buildButtons();
    }

    protected final void initScreen() {
        state = 1;
        active = false;
        
    if(GameConfig.keyboardType == 2) {
                    app.setCommandListener(this);
    }
    }

    protected final void buildButtons() {
        final int buttonCount = 1;

        final SoundCache fonts = SoundCache.getInstance();
        final BitmapFont fnt = fonts.getFont("manteka12w");

        this.buttons = new Button[buttonCount];
        int idxBtn = 0;

        // graphics
        final Image btnBack = imageCache.getImage("images/game_btn_back.png");
        final Image btnBackHover = imageCache.getImage("images/game_btn_back_hit.png");


        final int btnBack_width = btnBack.getWidth();

        final int btnBack_height = btnBack.getHeight();
        //creating button
        this.buttons[idxBtn] = createButton("", btnBack,btnBackHover,btnBackHover, 4, 4, btnBack_width, btnBack_height, fnt, this);

           if(GameConfig.keyboardType==2)
           {
           addBackCommand();

           this.buttons[idxBtn].setVisible(false);

           }
    }

    public final void update(int keyStates) {
    }

    public final void paint(Graphics g) {
          // The background is drawn 40 pixels above the top unless keyboardType is 1, in which
          // case it starts at 0; the text block moves down by the same 40.
          int y = -40;
        if(GameConfig.keyboardType == 1) {
           y += 40;
        }
        imageCache.drawImage(g, "images/menu_bg.png", 0, y);
          y = 0;

        if(GameConfig.keyboardType == 1) {
            y += 40;
        }
        switch (this.state) {
            case 1: {
                final int x = 0;
                // Worked example with keyboardType 1: lines start at 170 and step 15 to 230, the
                // gap of 30 puts the next line at 260, and the last line is at 275.
                y += 130;
                final int h = 15;

                bmFont.drawText(g, Strings.tapPiece, x, y, getWidth(), 0);
                y += h;
                bmFont.drawText(g, Strings.aroundRect, x, y, getWidth(), 0);
                y += h;
                bmFont.drawText(g, Strings.swapPosition, x, y, getWidth(), 0);
                y += h;
                bmFont.drawText(g, Strings.betweenRect, x, y, getWidth(), 0);
                y += h;
                bmFont.drawText(g, Strings.thatPiece, x, y, getWidth(), 0);

                y += h * 2;
                bmFont.drawText(g, Strings.arrange, x, y, getWidth(), 0);
                y += h;
                bmFont.drawText(g, Strings.clear+AboutScreen.gameTitle+Strings.image, x, y, getWidth(), 0);

                paintButtons(g, buttons);
            }
                break;
            default:
        }
    }

    protected final int getWidth() {
        return super.app.getWidth();
    }

    protected final int getHeight() {
        return super.app.getHeight();
    }

    public final void pointerPressed(int x, int y) {
        // Presses reach this screen only from drags, since the context forwards drags as presses;
        // only the first position of a drag is kept.
        if (pressX == -1) {
            pressX = x;
        }
        if (pressY == -1) {
            pressY = y;
        }
    }

    public final void pointerReleased(int x, int y) {
        // A release with no recorded drag is a tap and is checked against the buttons; a release
        // that ends a drag only clears the recorded position, so dragging never clicks.
        if (pressX == -1) {
            pressButtons(buttons, x, y);
        } else {
            pressX = -1;
            pressY = -1;
        }
    }

    private void openMenu() {
    super.app.setScreen(MenuScreen.getInstance(super.app));
    }

    public final void onClick(final UiElement element) {
        final Button btn = (Button) element;

        final AudioManager am = AudioManager.getInstance();
        am.play(GameConfig.keySoundPath);

            if (btn == buttons[0]) {
            openMenu();
        }

    }

  public final void commandAction(Command c, Displayable d) {
                 // Any command whose type matches the back command's type returns to the menu.
                 if(c.getCommandType() == BaseScreen.backCommand.getCommandType()) {
                    final AudioManager am = AudioManager.getInstance();
                    am.play(GameConfig.keySoundPath);
                        openMenu();
                 }
        }

}
