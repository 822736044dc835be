/*
 * Shows a language picker as a single shared screen: a background, the heading "CHOOSE LANGUAGE",
 * a column of five language buttons and a hidden back button. Releasing the pointer passes the
 * coordinates to pressButtons, and a clicked language button plays the key sound, overwrites the
 * shared static Strings texts with that language and switches the app to the MenuScreen instance.
 * getInstance builds the screen once but reruns initScreen on every call, so for keyboard type 2
 * this screen is registered again as the app's command listener. The layout in buildButtons and
 * the background offset in paint both depend on GameConfig.keyboardType and must change together.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LanguageMenu extends BaseScreen implements CommandListener, ClickListener
{
	/**
	 * Created lazily by getInstance and never reset here, so every later call reuses the same
	 * buttons and fonts.
	 */
	private static BaseScreen instance;
   
	/**
	 * Both fields are filled in the constructor before buildButtons runs, because buildButtons
	 * reads imageLoader and font.
	 */
	private ImageCache imageLoader;
	private BitmapFont font;
	/**
	 * Slot 0 is the back button and slots 1 to 5 are the languages in on-screen order; onClick
	 * tells clicks apart by comparing references against these slots, so the labels and the
	 * branches must keep the same order.
	 */
	private Button[] buttons;
	
	public static BaseScreen getInstance(GameContext app)
	{
		if (null == instance)
			instance = new LanguageMenu(app);
		
		// This runs on every fetch, not only on creation; an IOException is printed and the
		// instance is still returned.
		try { instance.initScreen(); } catch(IOException e) { e.printStackTrace(); }
		
		return instance;
	}
	
	/**
	 * Private, so getInstance is the only way to build the screen.
	 */
	private LanguageMenu(GameContext app) 
	{
		super(app);
		
		try
		{
			SoundCache fonts = SoundCache.getInstance();
			imageLoader = ImageCache.getInstance();
			
			// The BitmapFont comes from SoundCache.getFont. If this throws, font stays null and
			// is still passed to every button and used in paint.
			font = fonts.getFont("famiguy14b");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		buildButtons();
	}
	
	protected final void buildButtons()
	{
		// Six slots: one back button plus five languages.
		buttons = new Button[6];
		
		Image buttonImg = imageLoader.getImage("images/menu_btn.png");
		Image buttonImgHit = imageLoader.getImage("images/menu_btn_hit.png");
		Image btnBackImg = imageLoader.getImage("images/game_btn_back.png");
		Image btnBackImgHit = imageLoader.getImage("images/game_btn_back_hit.png");
		
		// The menu button size sets both the centred x position and the vertical spacing of the
		// column; the back button uses the size of its own image.
		int buttonWidth = buttonImg.getWidth();
		int buttonHeight = buttonImg.getHeight();
		
		int btnWidth = btnBackImg.getWidth();
		int btnHeight = btnBackImg.getHeight();
		
		// The back button gets this empty label, and the loop below reuses the variable.
		String str = ""; 
		
		// buttons[0] is the back button, hidden until a back command is used
		buttons[0] = createButton(str, btnBackImg, btnBackImgHit, btnBackImgHit, 4, 4, btnWidth, btnHeight, font, this);
		buttons[0].setVisible(false);
		
		// Centres the column, e.g. a 240-pixel screen and a 160-pixel button give 120 - 80 = 40.
		int posX = app.getWidth() / 2 - buttonWidth / 2;
		int posY = 140;

		// Must agree with the background offset in paint, where keyboard type 1 draws at y 0 and other
		// values at y -40. That 40-pixel shift is why the list starts at 180 in that case.
		if(GameConfig.keyboardType == 1)
			posY += 40;

		// Starts at 1 because slot 0 is already the back button; the default case is never reached
		// for 1 to 5.
		for(int i = 1; i < 6; i++)
		{
			switch(i)
			{
				case 1: str = "ENGLISH"; break;
				case 2: str = "ESPAÑOL"; break;
				case 3: str = "INDONESIA"; break;
				case 4: str = "PORTUGUÊS"; break;
				case 5: str = "TIẾNG VIỆT"; break;
				default: str = null; break;
			}
			
			buttons[i] = createButton(str, buttonImg, buttonImgHit, buttonImgHit, 
						     				posX, posY, 
						     				buttonWidth, buttonHeight, 
						     				font, this);
			
			// The step is 1.25 times the button height with integer division, e.g. height 40 gives
			// 50, so the rows start at 140, 190, 240, 290 and 340.
			posY += (buttonHeight * 5) / 4;
		}
		
		// With keyboard type 2 the back command is added here, and initScreen routes commands to this
		// screen for that same value only.
		if(GameConfig.keyboardType == 2)
			addBackCommand();
	}
	
	protected final void initScreen() throws IOException 
	{
		if(GameConfig.keyboardType == 2)
		{
			app.setCommandListener(this);
		}
	}
	
	/**
	 * Left empty: this screen changes only through pointer and command events.
	 */
	@Override
	public final void update(int keyStates) 
	{
		
	}

	@Override
	public final void paint(Graphics g) 
	{
		// This is the same 40-pixel shift that moves the button column in buildButtons.
		int y = (GameConfig.keyboardType == 1) ? 0 : -40;

		imageLoader.drawImage(g, "images/menu_bg.png", 0, y);

		// The heading spans the full screen width and sits at y 125, just above the first button
		// row at 140.
		font.drawText(g, "CHOOSE LANGUAGE", 0, 125, app.getWidth(), 0);
		
		paintButtons(g, buttons);
	}

	/**
	 * Left empty, so a button acts only when the pointer is released.
	 */
	@Override
	public final void pointerPressed(int x, int y) 
	{
		
	}

	@Override
	public final void pointerReleased(int x, int y) 
	{
	    pressButtons(buttons, x, y);
	}

	@Override
	public final void onClick(UiElement sender) 
	{
		// The cast relies on only Buttons reporting clicks to this listener.
		Button btn = (Button) sender;

		// The sound plays before any branch runs, so the back button plays it too.
		AudioManager.getInstance().play(GameConfig.keySoundPath);
		
		// Each language branch writes the same 22 Strings fields, so no text from a language
		// chosen earlier is left behind; a new field has to be added to all five branches.
		if(btn == buttons[2])
		{
			Strings.play = "JUGAR"; //spanish
			Strings.help = "AYUDA";
			Strings.about = "ACERCA";
			Strings.fanGameTitle = "JUEGO FAN OFICIAL EN BASE";
			Strings.publishedBy = "PUBLICADO POR BRIGHTPLAY. 2014";
			Strings.character = " PERSONAJE";
			Strings.copyrightBy = "COPYRIGHT POR ";
			Strings.contentsBelong = "CUALQUIER CONTENIDO PERTENENCE ";
			Strings.respectiveOwners = "A SUS RESPECTIVOS PROPIETARIOS.";
			Strings.tapPiece = "TAP UN PEDAZO DE IMAGEN";
			Strings.aroundRect = "ALREDEDOR DE NEGRO RECTANGULAR";
			Strings.swapPosition = "PARA CAMBIAR LA POSICION";
			Strings.betweenRect = "ENTRE EL RECTANGULO NEGRO Y";
			Strings.thatPiece = "QUE PEDAZO DE IMAGEN.";
			Strings.arrange = "ARREGLAR ESAS IMAGENES PARA SER";
			// The clear and image texts carry their own leading or trailing spaces because they
			// are meant to be joined with other text.
			Strings.clear = "CLARA ";
			Strings.image = " IMAGEN.";
			
			Strings.easy = "FACIL";
			Strings.medium = "MEDIO";
			Strings.hard = "DURO";
			Strings.extreme = "EXTREMO";
			Strings.congratulations = "ENHORABUENA!";
			
			// The return stops the back-button check below from running after the screen switch.
			openNextScreen();
			
			return;
		}
		else if(btn == buttons[1])
		{
			Strings.play = "PLAY"; //english
			Strings.help = "HELP";
			Strings.about = "ABOUT";
			Strings.fanGameTitle = "UNOFFICIAL FAN BASED GAME";
			Strings.publishedBy = "PUBLISHED BY BRIGHTPLAY. 2014";
			Strings.character = " CHARACTER";
			Strings.copyrightBy = "COPYRIGHT BY ";
			Strings.contentsBelong = "ANY CONTENTS BELONGS TO ";
			Strings.respectiveOwners = "THEIR RESPECTIVE OWNERS.";
			Strings.tapPiece = "TAP A PIECE OF PICTURE";
			Strings.aroundRect = "AROUND BLACK RECTANGLE";
			Strings.swapPosition = "TO SWAP THE POSITION";
			Strings.betweenRect = "BETWEEN BLACK RECTANGLE AND";
			Strings.thatPiece = "THAT PIECE OF PICTURE.";
			Strings.arrange = "ARRANGE THOSE PICTURES TO BE";
			Strings.clear = "CLEAR ";
			Strings.image = " IMAGE.";
			
			Strings.easy = "EASY";
			Strings.medium = "MEDIUM";
			Strings.hard = "HARD";
			Strings.extreme = "EXTREME";
			Strings.congratulations = "CONGRATULATIONS!";
			
			openNextScreen();
			
			return;
		}
		else if(btn == buttons[3])
		{
			Strings.play = "MAIN"; //indonesia
			Strings.help = "BANTUAN";
			Strings.about = "TENTANG";
			Strings.fanGameTitle = "GAME BERBASIS FANS TIDAK RESMI";
			Strings.publishedBy = "DIRILIS OLEH BRIGHTPLAY. 2014";
			Strings.character = " KARAKTER";
			Strings.copyrightBy = "HAK CIPTA OLEH ";
			Strings.contentsBelong = "SETIAP KONTEN DIMILIKI";
			Strings.respectiveOwners = "OLEH PEMILIKNYA MASING-MASING.";
			Strings.tapPiece = "TAP POTONGAN GAMBAR";
			Strings.aroundRect = "DI SEKITAR KOTAK HITAM";
			Strings.swapPosition = "UNTUK MENUKAR POSISI";
			Strings.betweenRect = "ANTARA KOTAK HITAM DAN";
			Strings.thatPiece = "POTONGAN GAMBAR TERSEBUT.";
			Strings.arrange = "SUSUN POTONGAN GAMBAR MENJADI";
			Strings.clear = "GAMBAR ";
			Strings.image = " YANG JELAS.";
			
			Strings.easy = "MUDAH";
			Strings.medium = "SEDANG";
			Strings.hard = "SUSAH";
			Strings.extreme = "EKSTRIM";
			Strings.congratulations = "SELAMAT!";
			
			openNextScreen();
			
			return;
		}
		else if(btn == buttons[4])
		{
			Strings.play = "JOGAR"; //PORTUGUES
			Strings.help = "AJUDA";
			Strings.about = "SOBRE";
			Strings.fanGameTitle = "JOGO NAO OFICIAL FAN BASE";
			Strings.publishedBy = "PUBLICADO POR BRIGHTPLAY. 2014";
			Strings.character = " PERSONAGEM";
			Strings.copyrightBy = "DIREITOS AUTORAIS POR ";
			Strings.contentsBelong = "QUALQUER CONTEUDO PERTENCE AOS ";
			Strings.respectiveOwners = "SEUS RESPECTIVOS PROPRIETARIOS.";
			Strings.tapPiece = "TOQUE UM PEDACO DA IMAGEM";
			Strings.aroundRect = "EM TORNO DO RETANGULO PRETO";
			Strings.swapPosition = "PARA TROCAR A POSICAO";
			Strings.betweenRect = "ENTRE O RETANGULO PRETO E";
			Strings.thatPiece = "AQUELE PEDACO DE IMAGENS.";
			Strings.arrange = "ORGANIZE ESSAS FOTOS PARA SER";
			Strings.clear = "CLARA ";
			Strings.image = " IMAGEM.";

			Strings.easy = "FACIL";
			Strings.medium = "MEDIO";
			Strings.hard = "DIFICIL";
			Strings.extreme = "EXTREMO";
			Strings.congratulations = "PARABENS!";
			
			openNextScreen();
			
			return;
		}
		else if(btn == buttons[5])
		{
			//Vietnam
			Strings.play = "CHƠI";
			Strings.help = "GIÚP";
			Strings.about = "GIỚI THIỆU";
			Strings.fanGameTitle = "FAN HÂM MỘ KHÔNG CHÍNH THỨC DỰA TRÊN ";
			Strings.publishedBy = "TRÒ CHƠI XUẤT BẢN BỞI BRIGHTPLAY. 2014";
			Strings.character = " NHÂN VẬT";
			Strings.copyrightBy = "BẢN QUYỀN BỞI ";
			Strings.contentsBelong = "BẤT KỲ NỘI DUNG THUỘC VỀ ";
			Strings.respectiveOwners = "NGƯỜI SỞ HỮU.";
			Strings.tapPiece = "BẤM VÀO MỘT MẢNH CỦA HÌNH ẢNH";
			Strings.aroundRect = "XUNG QUANH THÀNH PHỐ HÌNH CHỮ NHẬT";
			Strings.swapPosition = "MÀU ĐEN ĐỂ TRAO ĐỔI VỊ TRÍ GIỮA CÁC";
			Strings.betweenRect = "HÌNH CHỮ NHẬT MÀU ĐEN VÀ RẰNG";
			Strings.thatPiece = "MẢNH CỦA HÌNH ẢNH.";
			Strings.arrange = "SẮP XẾP NHỮNG HÌNH ẢNH ĐỂ LÀ ";
			Strings.clear = "HÌNH ẢNH ";
			Strings.image = ".";
			
			Strings.easy = "DỄ DÀNG";
			Strings.medium = "PHƯƠNG TIỆN";
			Strings.hard = "KHÓ KHĂN";
			Strings.extreme = "RẤT KHÓ";
			Strings.congratulations = "CHÚC MỪNG!";
			
			openNextScreen();
			
			return;
		}

		// This is reached only when no language button matched.
		if(btn == buttons[0])
		{
			app.exitGame();
			return;
		}
	}

	/**
	 * Both sizes come from the app rather than from this screen.
	 */
	@Override
	protected final int getWidth() 
	{
		return app.getWidth();
	}

	@Override
	protected final int getHeight() 
	{
		return app.getHeight();
	}
	
	/**
	 * The MenuScreen is fetched through its own getInstance, so it is also a shared instance.
	 */
	private void openNextScreen()
	{
		app.setScreen(MenuScreen.getInstance(app));
	}
	
	/**
	 * The match is by command type, not by identity, so any back-type command picks English
	 * through buttons[1], then sets the English texts and opens the menu.
	 */
	public final void commandAction(Command c, Displayable d)
	{
		if(c.getCommandType() == BaseScreen.backCommand.getCommandType())
		{
			onClick(buttons[1]);
		}
	}
}
