/*
 * Runs a sliding-tile picture puzzle screen with one shared instance, built once; each getInstance
 * call reshuffles the board through initScreen. The board is a GRID_SIZE square of tile numbers,
 * with -1 marking the gap. initScreen fills it at random and corrects its parity. paint cuts each
 * tile from a randomly chosen puzzle image. pointerReleased slides a touched tile into a
 * neighbouring gap and rechecks isSolved. A back button, or the back command on keyboard type 2,
 * returns to the menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Config extends BaseScreen implements CommandListener, ClickListener
{
	private static BaseScreen instance;

	/**
	 * paint draws rows from this y, and pointerReleased subtracts it to map a touch to a row, so
	 * both depend on the same value.
	 */
	private int boardTop = 80; // top y of the puzzle board

	// resources
	private ImageCache images;
	private BitmapFont textRenderer;

	// game loop
	private java.util.Timer tickTimer;
	private GameLoop gameLoop;
    private IdleTask tickTask;

	// buttons
	private Button backButton;	

	// state
	private boolean solved;

	// board state
	// Standard size
	public static int GRID_SIZE = 3;
	public static int gameId;
	// tile number, or -1 for empty
	private int[][] tiles;
	/**
	 * Set in initScreen by integer division, so a 241-pixel-wide image on a 3 grid gives 80 and
	 * its last pixel column is never drawn.
	 */
	private int tileWidth;
	private int tileHeight;
	private Image puzzleImage;
	
	public static int BORDER_COLOR = 0x523100;
	
	/**
	 * initScreen runs on every call, even for an existing instance, so each visit starts a fresh
	 * shuffle; an IOException is only printed, and the instance is still returned.
	 */
	public static BaseScreen getInstance(GameContext app)
	{
		if (instance == null)
		{
			instance = new Config(app);
		}
			
		try
		{
			instance.initScreen();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return instance;
	}
		
	private Config(GameContext app)
	{
			super(app);

			try
			{
				final SoundCache fonts = SoundCache.getInstance();
				this.images = ImageCache.getInstance();
				this.textRenderer = fonts.getFont("famiguy14b");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		buildButtons();
	}

	@Override
	protected void buildButtons()
	{
		// Starts the game loop's idle task immediately and repeats it with gameLoop.maxValue as
		// the period in milliseconds.
		this.tickTimer = new java.util.Timer();
        this.gameLoop = new SimpleGameCanvas();
        this.tickTask = new IdleTask(gameLoop);
        this.tickTimer.scheduleAtFixedRate(tickTask, 0, gameLoop.maxValue);

		RecordStoreManager.setMode(RecordStoreManager.MODE_PLAY);

		final Image BG_NORMAL = images.getImage("images/game_btn_back.png");
		final Image BG_HIT    = images.getImage("images/game_btn_back_hit.png");

		this.backButton = super.createButton
						("", BG_NORMAL, BG_HIT, BG_HIT, 4, 4, BG_NORMAL.getWidth(), BG_NORMAL.getHeight(), this.textRenderer, this);

		// Keyboard type 2 uses the soft-key back command instead of the on-screen button;
		// initScreen registers this screen as that command's listener.
		if (GameConfig.keyboardType == 2)
		{
			super.addBackCommand();
			backButton.setVisible(false);
		}
	} 

	@Override
	protected void initScreen()
	{
		if (GameConfig.keyboardType == 2)
		{
			super.app.setCommandListener(this);
		}

		int number = 0;
		tiles = new int[GRID_SIZE][GRID_SIZE];
        int TOTAL_TILES = GRID_SIZE*GRID_SIZE;
        int MAX_NUM = TOTAL_TILES-1;

        // 1. Initialize all spots as empty
        for (int r = 0; r < GRID_SIZE; r++) 
        {
            for (int c = 0; c < GRID_SIZE; c++) 
            {
                tiles[r][c] = -1;
            }
        }

        // 2. Place numbers 0 to MAX_NUM - 1 at random spots, leaving one empty
        java.util.Random rand = new java.util.Random();
        
        // Retries random cells until it finds an empty one, so each number is placed exactly once;
        // on a 3 grid, 0 to 7 fill eight cells and the ninth stays -1.
        while (number < MAX_NUM) 
        {
            int row = rand.nextInt(GRID_SIZE);
            int col = rand.nextInt(GRID_SIZE);

            // If empty, place the number and increment
            if (tiles[row][col] == -1) 
            {
                tiles[row][col] = number;
                number++;
            }
        }

        // 3. Only half of the layouts can reach the solved order: those whose count of tile pairs
        // out of order, plus on an even grid the empty cell's rows above the bottom, is even.
        // Swapping two tiles in a row without the empty cell turns an odd count even.
        int parity = 0, emptyRow = 0;
        // Cell i is at row i/GRID_SIZE, column i%GRID_SIZE; the gap's -1 is never greater than a
        // tile, so it adds no pairs. On 3x3, a board starting 1,0,2,3,... has one pair out of
        // order, so a swap follows.
        for (int i = 0; i < TOTAL_TILES; i++)
        {
            int tile = tiles[i / GRID_SIZE][i % GRID_SIZE];
            if (tile == -1) emptyRow = i / GRID_SIZE;
            for (int j = i + 1; j < TOTAL_TILES; j++)
            {
                int later = tiles[j / GRID_SIZE][j % GRID_SIZE];
                if (later != -1 && tile > later) parity++;
            }
        }
        if (GRID_SIZE % 2 == 0) parity += GRID_SIZE - 1 - emptyRow;
        if (parity % 2 != 0)
        {
            // Uses row 1 when the gap is in row 0 and row 0 otherwise, so the swapped pair never
            // contains the gap; this needs at least two rows and columns.
            int row = emptyRow == 0 ? 1 : 0;
            int swap = tiles[row][0];
            tiles[row][0] = tiles[row][1];
            tiles[row][1] = swap;
        }

        printBoard();

		int randomNum = new java.util.Random().nextInt(3) + 1;
    	puzzleImage = images.getImage("images/puzzle" + randomNum + ".png");
		tileWidth = puzzleImage.getWidth() / GRID_SIZE;
		tileHeight = puzzleImage.getHeight() / GRID_SIZE;
		
		// Reset last, so a reshuffled board starts unsolved even after a solved round.
		solved = false;
		
	}


	private void printBoard() 
	{
        System.out.println("BOX: ");
        for (int i = 0; i < GRID_SIZE; i++) 
        {
            for (int j = 0; j < GRID_SIZE; j++)
            	 System.out.print(tiles[i][j] + ",");			
			System.out.println();
        }

		System.out.println();
    }

	@Override
	public void update(int keyStates)
	{
	}
	
	@Override
	public void paint(Graphics g) 
	{


		this.images.drawImage(g, "images/game_bg_header.png", 0, 0);
        this.images.drawImage(g, "images/game_bg_footer.png", 0, 320);
		
		// draw puzzle
		int x = 0;
		int y = boardTop;
		
		if (solved)
		{
			g.drawImage(puzzleImage, 0, y, Graphics.TOP | Graphics.LEFT);
			this.textRenderer.drawText(g, Strings.congratulations, 0, boardTop - 10, getWidth(), 0);
		}
		else if (tiles != null)
		{
			for (int row = 0; row < GRID_SIZE; row++) 
			{
				for (int col = 0; col < GRID_SIZE; col++) 
				{
					int tile = tiles[row][col];
					
					if (tile == -1) 
					{
						g.setColor(0, 0, 0);
						g.fillRect(x, y, tileWidth, tileHeight);
					}
					else 
					{
						// A tile's source is its home cell in the image, wherever it sits now: on
						// a 3 grid, tile 5 comes from srcX 2*tileWidth, srcY tileHeight.
						int tileRow = tile / GRID_SIZE;
						int tileCol = tile % GRID_SIZE;
						int srcY = tileRow * tileHeight;
						int srcX = tileCol * tileWidth;
						
						g.drawRegion(
							puzzleImage,
							srcX, srcY,
							tileWidth, tileHeight,
							Sprite.TRANS_NONE,
							x, y,
							Graphics.TOP | Graphics.LEFT
						);
						g.setColor(0, 0, 0);
						// Draws a 20-pixel badge centred three quarters across and a quarter down
						// the cell; in an 80 by 80 cell its corner is at x+50, y+10. The badge
						// shows tile+1, so labels start at 1.
						final int TILE_NUMBER_X = x + (tileWidth * 3/4) - 10;
						final int TILE_NUMBER_Y = y + (tileHeight/4) - 10;
						g.fillRoundRect(TILE_NUMBER_X, TILE_NUMBER_Y, 20, 20, 20, 20);
						this.textRenderer.drawText(g, String.valueOf((tile + 1)), TILE_NUMBER_X, TILE_NUMBER_Y, 20, 20);
					}
					
					g.setColor(BORDER_COLOR);
					g.drawRect(x, y, tileWidth - 1, tileHeight - 1);				

					x += tileWidth;
				}
				x = 0;
				y += tileHeight;
			}
		}

		this.backButton.paint(g);
	}

	
	@Override
	public void pointerReleased(int x, int y) 
	{
		// if not solved, use releases to swap pieces
		int row, col, tile;
		int boardY = y - boardTop;
		if (boardY < 0)
		{
			// on the back button
			BaseScreen.hitTest(this.backButton, x, y);
            return;
		}

		// A touch below or right of the grid indexes past the array, and the caught exception
		// passes it to the back button instead.
		row = boardY / tileHeight;
		col = x / tileWidth;

		try
		{
			tile = tiles[row][col];
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			BaseScreen.hitTest(this.backButton, x, y);
			return;
		}

		if (solved)
		{
			// do nothing
			return;
		}
		// an empty cell cannot move; otherwise slide the tile into an adjacent empty cell
		if (tile == -1)
		{
			return;
		}

		// Checks up, down, left and right in that order; only one neighbour can be the gap because
		// the board holds a single -1.
		if (row > 0 && tiles[row-1][col] == -1)
		{
			tiles[row-1][col] = tile;
			tiles[row][col] = -1;
			solved = isSolved();
		}
		else if (row < GRID_SIZE - 1 && tiles[row+1][col] == -1)
		{
			tiles[row+1][col] = tile;
			tiles[row][col] = -1;
			solved = isSolved();
		}
		else if (col > 0 && tiles[row][col-1] == -1)
		{
			tiles[row][col-1] = tile;
			tiles[row][col] = -1;
				solved = isSolved();
		}
		else if (col < GRID_SIZE - 1 && tiles[row][col+1] == -1)
		{
			tiles[row][col+1] = tile;
			tiles[row][col] = -1;
			solved = isSolved();
		}
	}
	
	/**
	 * Compares cells in row-major order with 0, 1, 2 and so on. Reaching the last cell means the
	 * others hold 0 to TOTAL_TILES-2 in order, so the last must be the gap.
	 */
	private boolean isSolved()
	{
		int num = 0;
	
		for (int row = 0; row < GRID_SIZE; row++) 
		{
			for (int col = 0; col < GRID_SIZE; col++) 
			{
				if (row == GRID_SIZE - 1 && col == GRID_SIZE - 1)
				{
					// last piece must be empty to be solved
					return true;
				}
				
				if (tiles[row][col] != num++)
				{
					return false;
				}
			}
		}
		
		return true;
	}

	@Override
	public void pointerPressed(int x, int y){}

	protected int getWidth()
	{
		return super.app.getWidth();
	}

	protected int getHeight()
	{
		return super.app.getHeight();
	}
	
	public void onClick(UiElement elem)
	{
		AudioManager.getInstance().play(GameConfig.keySoundPath);
		if (elem  == this.backButton)
		{
			this.navigateBack();
		}
	}

	private void navigateBack()
	{
		GameConfig.showMidAd(this.app.getMidlet());
		this.app.setScreen(MenuScreen.getInstance(super.app));
	}

	public void commandAction(Command c, Displayable d)
	{
		// Matches on command type, so any command of the back command's type leaves the screen.
		if (c.getCommandType() == BaseScreen.backCommand.getCommandType())
		{
			AudioManager.getInstance().play(GameConfig.keySoundPath);
			navigateBack();
		}
	}
			
}
