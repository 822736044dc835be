/*
 * Splash screen that loads the shared font and images and shows a progress bar with a NOW LOADING
 * caption, then hands over to the language menu. It supplies the progress bar, font loading, asset
 * loading and completion steps, and paint draws the background, the bar and the caption. loadFonts
 * sets the static label text offset to -5, and loadAssets puts it back to 0. The static BitmapFont
 * alphabet is assigned before the font is loaded.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends LoadingScreenBase {
    
    ///////////////////////////////////////////////////////////////////////////
    public static BaseScreen getInstance(GameContext context) {
        // Built once; each call reruns initScreen on the same instance.
        if (instance == null) {
            instance = new LoadingScreen(context);
        }
        
        try {
            instance.initScreen();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        return (instance);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private LoadingScreen(GameContext context) {
        super(context);
        // The keyboard type is detected here, so the background offset in paint is already set by
        // the first paint.
        GameConfig.detectKeyboardType();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void buildButtons() {
        GameConfig.detectKeyboardType();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void initScreen() {
        super.initScreen();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected final void createProgressBar() {
        // The bar box is x 30, y 290, 180 by 20; the caption in paint uses the same box moved 3 px
        // down, so the text sits over the bar.
        progressBar = new ProgressBar(30, 290, 180, 20, 0xEF6100);
    }
    
    protected final void onResume() {
    }
    
    protected final void loadFonts() {
        // Assigned before the font is loaded; it is a static on BitmapFont and so is shared by
        // every font.
        BitmapFont.alphabet = "aA\u00e0\u00c0\u1ea3\u1ea2\u00e3\u00c3\u00e1\u00c1\u1ea1\u1ea0\u0103\u0102\u1eb1\u1eb0\u1eb3\u1eb2\u1eb5\u1eb4\u1eaf\u1eae\u1eb7\u1eb6\u00e2\u00c2\u1ea7\u1ea6\u1ea9\u1ea8\u1eab\u1eaa\u1ea5\u1ea4\u1ead\u1eacbBcCdD\u0111\u0110eE\u00e8\u00c8\u1ebb\u1eba\u1ebd\u1ebc\u00e9\u00c9\u1eb9\u1eb8\u00ea\u00ca\u1ec1\u1ec0\u1ec3\u1ec2\u1ec5\u1ec4\u1ebf\u1ebe\u1ec7\u1ec6fFgGhHiI\u00ec\u00cc\u1ec9\u1ec8\u0129\u0128\u00ed\u00cd\u1ecb\u1ecajJkKlLmMnNoO\u00f2\u00d2\u1ecf\u1ece\u00f5\u00d5\u00f3\u00d3\u1ecd\u1ecc\u00f4\u00d4\u1ed3\u1ed2\u1ed5\u1ed4\u1ed7\u1ed6\u1ed1\u1ed0\u1ed9\u1ed8\u01a1\u01a0\u1edd\u1edc\u1edf\u1ede\u1ee1\u1ee0\u1edb\u1eda\u1ee3\u1ee2pPqQrRsStTuU\u00f9\u00d9\u1ee7\u1ee6\u0169\u0168\u00fa\u00da\u1ee5\u1ee4\u01b0\u01af\u1eeb\u1eea\u1eed\u1eec\u1eef\u1eee\u1ee9\u1ee8\u1ef1\u1ef0vVwWxXyY\u1ef3\u1ef2\u1ef7\u1ef6\u1ef9\u1ef8\u00fd\u00dd\u1ef5\u1ef4zZ1234567890-'\".,:!?/\u00a9\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff\u0160\u017d\u0161\u017e\u0178 ";
        // Raises label text 5 px; loadAssets resets the offset to 0.
        ImageLabel.globalOffsetY = -5;
        fontManager = SoundCache.getInstance();
        fontManager.loadFont("famiguy14b");
        font = fontManager.getFont("famiguy14b");
    }

    protected final void loadAssets(float stepSize) throws InterruptedException, IOException {
        ////////////////////////////////////////////////////////////////
        Button.threshold = 10;
        ImageLabel.globalOffsetY = 0;
        ////////////////////////////////////////////////////////////////
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        // These are the image paths that AboutScreen and MenuScreen later read from ImageCache:
        // the background, the menu and quit buttons, and the back button.
        imageCache.loadImage("images/menu_bg.png");
        ///////////////////////////////////////////////////////////////////////////////////////////
        ///game bg
        imageCache.loadImage("images/game_bg_footer.png");
        imageCache.loadImage("images/game_bg_header.png");
        imageCache.loadImage("images/puzzle1.png");
        imageCache.loadImage("images/puzzle2.png");
        imageCache.loadImage("images/puzzle3.png");
        ///////////////////////////////////////////////////////////////////////////////////////////
        //menu
        imageCache.loadImage("images/menu_btn.png");
        imageCache.loadImage("images/menu_btn_hit.png");
        imageCache.loadImage("images/menu_btn_quit.png");
        imageCache.loadImage("images/menu_btn_quit_hit.png");
        ///////////////////////////////////////////////////////////////////////////////////////////
        //common
        imageCache.loadImage("images/game_btn_back.png");
        imageCache.loadImage("images/game_btn_back_hit.png");
        
        // The remaining nine steps load nothing; they only advance the bar and pause.
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
        
        progressBar.update(stepSize);
        LoadingScreenBase.pause();
    }

    protected final void onLoaded() {
        // Loading hands over to LanguageMenu, not to MenuScreen.
        super.app.setScreen(LanguageMenu.getInstance(super.app));
    }

    public final void paint(Graphics g) {
        // Same background offset as the other screens: 0 for keyboard type 1, -40 otherwise.
        imageCache.drawImage(g,"images/menu_bg.png", 0, GameConfig.keyboardType == 1 ? 0 : -40); 
        
        ////////////////////////////////////////////////////////////////////////
        progressBar.render(g);
        //////////////////////////////////////////////////////////////////////// 
        
        if (font != null) {
            font.drawText(g, "NOW LOADING", 30, 293, 180, 20);
        }
    }

    public final void update(int keyStates) {
        super.update(keyStates);
    }

    protected final int getWidth() {
        return (super.app.getWidth());
    }

    protected final int getHeight() {
        return (super.app.getHeight());
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private static BaseScreen instance;
}
