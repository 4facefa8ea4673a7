/*
 * Shows a quote viewer with libGDX by drawing a background, the menu buttons and, when enabled,
 * the current quote text, and it keeps the position in two lists: all quotes and the user's
 * favourites. Favourites are stored in the "Favs" preferences as keys "Z0" to "Z(favCount-1)",
 * each holding a quote index, while "ZitatNr" holds the quote index and the background number. The
 * next, prev, addFav and changeState methods update these indices, flush the preferences and
 * report the new position and text through ZBGame.ExternalHandler. The constructor needs the
 * current input processor to already be an InputHandler, because it takes the background, buttons
 * and background list from it.
 */
package de.FENRELIA.Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;

import de.FENRELIA.FS14.ZBGame;

import java.util.List;

public class GameRenderer {
	public static BitmapFont font;
	private boolean init;
	private float countTop;
	private float countLeft;
	private float textTop;
	private float textBottom;
	private float textLeft;
	int skinNr;
	private int bgIndex = 0;
	private boolean mainState = true;
	private ZBGame game;
	private float screenWidth;
	private float screenHeight;
	private float zehntelHeight;
	private float midY;
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;
	private String[] Zitate;
	private Preferences favs;
	public int favNr;
	public int favCount;
	private Preferences prefs;
	private List<TextureRegion> bgs;
	private boolean multiBg;
	public int nr;
	public int favZnr;
	private TextureRegion bgRegion;
	private Texture bgTexture;
	private List<SimpleButton> Buttons;
	private String zitat;
	private GlyphLayout textBounds;
	private float tbHeight;
	private boolean drawZitat;
	private float textY;
	private float tbWidth;
	private float zehntelWidth;

	public GameRenderer(ZBGame game) {
		this.game = game;
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		zehntelWidth = screenWidth / 10;
		zehntelHeight = screenHeight / 10;
		midY = .5f * screenHeight;
		
		cam = new OrthographicCamera();
		// A y-down camera matches the fonts, which are loaded with flipping turned on, so text and
		// images share the same top-left origin.
		cam.setToOrtho(true, screenWidth, screenHeight);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		
		setSkin();
		((InputHandler) Gdx.input.getInputProcessor()).setRenderer(this);
		Zitate = new ZitateClass().Zitate;
		favs = Gdx.app.getPreferences("Favs");
		// Missing keys are created as 0 here so that later reads and increments start from a known
		// count and position.
		if (!favs.contains("favNr")) {
			favs.putInteger("favNr", 0);
			favs.flush();
		}
		if (!favs.contains("favCount")) {
			favs.putInteger("favCount", 0);
			favs.flush();
		}
		favNr = favs.getInteger("favNr");
		favCount = favs.getInteger("favCount");
		prefs = Gdx.app.getPreferences("ZitatNr");
		if (!prefs.contains("nr")) {
			prefs.putInteger("nr", 0);
			prefs.flush();
		}
		if (!prefs.contains("bgNr")) {
			prefs.putInteger("bgNr", 0);
			prefs.flush();
		}
		bgIndex = prefs.getInteger("bgNr");
		// Background number 0 uses the single skin region; any other stored number switches to the
		// indexed background list.
		if (bgIndex != 0) {
			bgs = ((InputHandler) Gdx.input.getInputProcessor()).getBGs();
			multiBg = true;
		}
		
		mainState = true;
		nr = prefs.getInteger("nr");
		favZnr = favs.getInteger("Z" + favNr);
		ZBGame.ExternalHandler.setNr(nr, Zitate.length);
		// The external handler decides whether render draws the quote itself; when it returns
		// false, the text only reaches it through setZitat.
		drawZitat = ZBGame.ExternalHandler.drawZitat();
		setZitat();
	}
	public void initDesktopFont(){
		// A font size is chosen by screen height, so a height of 720 loads kau62. Heights of 5000
		// or more leave font unchanged.
		if (screenHeight < 430) {
			font = new BitmapFont(Gdx.files.internal("data/kau30.fnt"), true);
		} else if (screenHeight < 700) {
			font = new BitmapFont(Gdx.files.internal("data/kau40.fnt"), true);
		} else if (screenHeight < 1100) {
			font = new BitmapFont(Gdx.files.internal("data/kau62.fnt"), true);
		} else if (screenHeight < 5000) {
			font = new BitmapFont(Gdx.files.internal("data/kau92.fnt"), true);
		}
	}
	public void initFont() {
		((InputHandler) Gdx.input.getInputProcessor()).getMargins();
		// These values are whatever setFontInit last stored, and they are all zero if it has not
		// been called.
		ZBGame.ExternalHandler.initFont(countTop,countLeft,textTop,textBottom,textLeft,skinNr);
	}

	public void render() {
		// Font setup runs once on the first frame rather than in the constructor.
		if (!init) {
			initFont();
			init = true;
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		// The background is drawn opaque, and blending is turned back on so that buttons and text
		// can use transparency.
		batcher.disableBlending();
		if (!multiBg)
			batcher.draw(bgRegion, 0, 0, screenWidth, screenHeight);
		else
			batcher.draw(bgs.get(bgIndex), 0, 0, screenWidth, screenHeight);
		batcher.enableBlending();
		for (SimpleButton button : Buttons) {
			button.draw(batcher,mainState);
		}
		if(drawZitat)
			drawZitat();

		batcher.end();

	}

	/**
	 * The text is chosen again on each frame with the same rules as setZitat, so an empty
	 * favourites list shows a fixed message instead of an index.
	 */
	public void drawZitat() {
		if (mainState)
			zitat = Zitate[nr];
		else if (favCount == 0)
			zitat = "noch keine Favoriten hinzugefügt";
		else
			zitat = Zitate[favZnr];
		// Text is measured and drawn at 9 tenths of the width from x = half a tenth.
		// For a width of 1000, that means x = 50 and width 900.
		textBounds = new GlyphLayout(font, zitat, font.getColor(), 9*zehntelWidth, Align.center, true);
		// long texts start near the top, short ones are centered vertically
		if(textBounds.height> .5f*screenHeight)
			textY = 2.5f*zehntelHeight;
		else
			textY = midY-textBounds.height*0.5f;
		// The text is drawn three tenths of a tenth lower than textY, which is 24 pixels on an
		// 800-high screen.
		font.draw(batcher, zitat, zehntelWidth / 2,
				textY + 0.3f*zehntelHeight, 9*zehntelWidth, Align.center, true);
	}

	public void next() {
		if (mainState) {
			// Both lists wrap around: with 50 quotes, index 49 moves to 0. In favourites mode with
			// favCount 0, the test fails and favNr stays 0.
			if (nr + 1 < Zitate.length)
				nr++;
			else {
				nr = 0;
			}
			prefs.putInteger("nr", nr);
			prefs.flush();
			ZBGame.ExternalHandler.setNr(nr, Zitate.length);
			setZitat();
		} else {
			// favZnr is reread after the move because the stored slot, not favNr, names the quote
			// that is shown.
			if (favNr + 1 < favCount)
				favNr++;
			else {
				favNr = 0;
			}
			favs.putInteger("favNr", favNr);
			favs.flush();
			favZnr = favs.getInteger("Z" + favNr);
			ZBGame.ExternalHandler.setNr(favNr, favCount);
			setZitat();
		}
	}

	public void prev() {
		if (mainState) {
			if (nr - 1 >= 0)
				nr--;
			else
				nr = Zitate.length - 1;
			prefs.putInteger("nr", nr);
			prefs.flush();
			ZBGame.ExternalHandler.setNr(nr, Zitate.length);
			setZitat();
		} else {
			if (favNr - 1 >= 0)
				favNr--;
			else
				favNr = favCount - 1;
			// With no favourites, wrapping yields favCount - 1 = -1, which is reset to 0 here.
			if (favNr == -1)
				favNr = 0;
			favs.putInteger("favNr", favNr);
			favs.flush();
			favZnr = favs.getInteger("Z" + favNr);
			ZBGame.ExternalHandler.setNr(favNr, favCount);
			setZitat();
		}
	}

	public void setZitat() {
		if (mainState)
			zitat = Zitate[nr];
		else if (favCount == 0)
			zitat = "noch keine Favoriten hinzugefügt";
		else
			zitat = Zitate[favZnr];
		ZBGame.ExternalHandler.setZitat(zitat);
	}

	public void setTeilen() {

		ZBGame.ExternalHandler.setTeilen(zitat);

	}

	public void addFav() {
		if (mainState) {
			// The current quote is appended at slot favCount without checking for duplicates.
			// favZnr is then refreshed in case this was the first favourite added.
			favs.putInteger("Z" + favCount, nr);
			favCount++;
			favs.putInteger("favCount", favCount);
			favs.flush();
			favZnr = favs.getInteger("Z" + favNr);
			ZBGame.ExternalHandler.toastAdd();
		} else {
			// Removal swaps the last slot into the current one. For Z0=5, Z1=8, Z2=12 with favNr
			// 1, the result is Z1=12, favCount 2, favNr 0 and favZnr 5.
			if (favCount > 0) {
				// the last favourite takes the place of the removed one
				int lastZnr = favs.getInteger("Z" + (favCount - 1));
				favs.putInteger("Z" + favNr, lastZnr);
				favCount--;
				favs.putInteger("favCount", favCount);
				if (favNr <= 0)
					favNr = 0;
				else
					favNr--;
				favs.putInteger("favNr", favNr);
				favs.flush();
				if (favCount != 0)
					favZnr = favs.getInteger("Z" + favNr);
				ZBGame.ExternalHandler.toastDelete();
				ZBGame.ExternalHandler.setNr(favNr, favCount);
				setZitat();
			}
		}
	}

	/**
	 * After toggling, the handler receives the position and size of whichever list is now active.
	 */
	public void changeState() {
		mainState = !mainState;
		if (mainState) {
			ZBGame.ExternalHandler.setNr(nr, Zitate.length);
		} else {
			ZBGame.ExternalHandler.setNr(favNr, favCount);
		}
		setZitat();
	}

	public void initBGs(List<TextureRegion> bgs) {
		this.bgs = bgs;
		multiBg = true;
	}

	public void nextBg() {
		// The index cycles through 0 to 13. Only the preference is saved, and the drawn background
		// uses the new index only when multiBg is already set.
		if (bgIndex >= 13)
			bgIndex = 0;
		else
			bgIndex++;
		prefs.putInteger("bgNr", bgIndex);
		prefs.flush();
	}

	public void setSkin() {
		bgRegion = ((InputHandler) Gdx.input.getInputProcessor()).getBg();
		Buttons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
	}

	public void setFont(int fontNr) {
		ZBGame.ExternalHandler.setFontNr(fontNr);
	}

	public void setFontSize(int fontSize) {
		ZBGame.ExternalHandler.setFontSize(fontSize);
	}

	public void setNr(int fontNr, int fontSize) {

		// The first argument is forwarded reduced by one, while the second is passed unchanged.
		ZBGame.ExternalHandler.setNr(fontNr - 1, fontSize);

	}
	public void setFontInit(float countTop, float countLeft, float textTop, float textBottom, float textLeft, int skinNr) {
		this.countTop = countTop;
		this.countLeft = countLeft;
		this.textTop = textTop;
		this.textBottom = textBottom;
		this.textLeft = textLeft;
		this.skinNr = skinNr;

	}


}
