/*
 * A loading screen that shows a progress bar while assets load in the background. The constructor
 * loads the background, the logo and two fonts. initScreen builds the bar, schedules a RepaintTask
 * every 30 ms and starts a thread that runs run(). run calls loadAssets, which loads images in ten
 * stages, moving the bar 10 at each stage and sleeping 200 ms between stages. It then sets loaded,
 * after which every update call invokes onLoaded, and cancels the repaint timer. paint draws
 * progressBar, so initScreen must run before the first paint.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;

/**
 * Loading Screen Class
 */
public class LoadingScreenBase extends BaseScreen implements Runnable
{
    protected ImageCache imageCache = ImageCache.getInstance();
    protected BitmapFont font;
    private boolean loaded;
    protected SoundCache fontManager;
    private Timer repaintTimer;
    private RepaintTask repaintTask;
    protected Widget progressBar;
    public LoadingScreenBase()
    {
        this(null);
    }
    /**
     * Load failures are only printed, which leaves later images unloaded and font possibly null.
     */
    public LoadingScreenBase(final GameContext context)
    {
        super(context);
        try
        {
            loadImages();
            loadFonts();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    protected void loadImages() throws IOException
    {
        this.imageCache.loadImage("bg.jpg");
        this.imageCache.loadImage("logo.png");
    }
    protected void loadFonts() throws IOException
    {
        // Fonts are kept in the SoundCache and fetched back by name. font is set to the smaller
        // one used for the loading caption.
        this.fontManager = SoundCache.getInstance();
        fontManager.loadFont("fontarcena16w");
        fontManager.loadFont("fontarchristy42w");
        this.font = fontManager.getFont("fontarcena16w");
    }
    protected void onLoaded()
    {
    }
    protected void createProgressBar()
    {
        // The bar's rectangle, 30,220 and 180 by 20, is the same box paint centers the "now
        // loading" caption in.
        progressBar = new ProgressBar(30, 220, 180, 20, 0xFFCC00);
    }
    protected void initScreen()
    {
        createProgressBar();
        // Reset on every initScreen call so that onLoaded does not fire again until this run's
        // loading has finished.
        loaded = false;
        repaintTimer = new Timer();
        repaintTask = new RepaintTask(progressBar);
        // Scheduled with no initial delay and a 30 ms period.
        repaintTimer.scheduleAtFixedRate(repaintTask, 0L, 30L);
        new Thread(this).start();
    }
    public void update(final int keyStates)
    {
        if (loaded)
        {
            // Runs on every update after loading ends, not just once, so overrides must cope with
            // being called repeatedly.
            onLoaded();
        }
    }
    public void paint(final Graphics g)
    {
        imageCache.drawImage(g, "bg.jpg", 0, 0);
        imageCache.drawImage(g, "logo.png", 3, 56);
        // Centering in this box puts the caption's middle at x = 30 + 90 = 120.
        font.drawCentered(g, "now loading", 30, 220, 180, 20);
        progressBar.render(g);
    }
    public void run()
    {
        try
        {
            //Assets Loading
            loadAssets(10.f);
            // Set only if every load succeeds. An exception leaves it false, so onLoaded never
            // fires.
            loaded = true;
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        // Loading is over either way, so the bar's repaint timer and its thread stop.
        repaintTimer.cancel();
    }
    protected void loadAssets(final float stepSize) throws InterruptedException, IOException
    {
        // There are ten update(10) calls in total, adding up to 100, and nine pauses, so loading
        // takes at least 1.8 seconds.
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("panelTop.png");
        imageCache.loadImage("panelBottom.png");
        imageCache.loadImage("aboutBg.png");
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("bomb.png");
        imageCache.loadImage("dynamite.png");
        progressBar.update(stepSize);
        pause();
        // Loop bounds fix the frame counts: 4 stars, 5 smoke frames and 6 explosion frames, named
        // with suffixes starting at 1.
        for (int i = 1; i <= 4; i++)
        {
            imageCache.loadImage("star" + i + ".png");
        }
        for (int i = 1; i <= 5; i++)
        {
            imageCache.loadImage("smoke" + i + ".png");
        }
        for (int i = 1; i <= 6; i++)
        {
            imageCache.loadImage("explosion" + i + ".png");
        }
        progressBar.update(stepSize);
        pause();
        // Loads four image variants for each index from 1 to 10, which is 40 images.
        for (int i = 1; i <= 10; i++)
        {
            imageCache.loadImage("ghost" + i + ".png");
            imageCache.loadImage("ghostCorrect" + i + ".png");
            imageCache.loadImage("ghostWrong" + i + ".png");
            imageCache.loadImage("ghostName" + i + ".png");
        }
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("icoLife.png");
        imageCache.loadImage("icoTime.png");
        imageCache.loadImage("icoScore.png");
        imageCache.loadImage("icoPause.png");
        imageCache.loadImage("icoPausePressed.png");
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("button/aboutButton.png");
        imageCache.loadImage("button/closeButton.png");
        imageCache.loadImage("button/cupButton.png");
        imageCache.loadImage("button/helpButton.png");
        imageCache.loadImage("button/learnButton.png");
        imageCache.loadImage("button/soundOnButton.png");
        imageCache.loadImage("button/soundOffButton.png");
        imageCache.loadImage("button/selectButton.png");
        imageCache.loadImage("button/backButton.png");
        imageCache.loadImage("button/downButton.png");
        imageCache.loadImage("button/moreGamesButton.png");
        imageCache.loadImage("button/uploadScoreButton.png");
        imageCache.loadImage("button/pageButton.png");
        imageCache.loadImage("button/chooseButton.png");
        imageCache.loadImage("button/fullVersionButton.png");
        imageCache.loadImage("button/reloadButton.png");
        for (int i = 1; i <= 4; i++)
        {
            imageCache.loadImage("button/button" + i + ".png");
        }
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("book.png");
        imageCache.loadImage("finger.png");
        imageCache.loadImage("ovi.png");
        progressBar.update(stepSize);
        pause();
        imageCache.loadImage("bgTileTanah.png");
        imageCache.loadImage("bgTileKembang.png");
        imageCache.loadImage("bgTileJeruk.png");
        imageCache.loadImage("tombstoneTanah.png");
        imageCache.loadImage("tombstoneKembang.png");
        imageCache.loadImage("tombstoneJeruk.png");
        progressBar.update(stepSize);
        pause();
        for (int i = 1; i <= 3; i++)
        {
            imageCache.loadImage("mission/missionName" + i + ".png");
            imageCache.loadImage("medalName" + i + ".png");
            imageCache.loadImage("medal" + i + ".png");
            imageCache.loadImage("medalLocked" + i + ".png");
        }
        imageCache.loadImage("locked.png");
        progressBar.update(stepSize);
    }
    /**
     * wait
     * @throws InterruptedException
     */
    protected static void pause() throws InterruptedException
    {
        // Blocks the loading thread only, not the thread that paints.
        Thread.sleep(200L);
    }
}
