/*
 * Starts on skin 7 and steps the installed InputHandler through skins 8 to 10, then back to 1.
 * After a frame it checks each skin's sizes and colours on the text views, the banner's place and
 * every menu button's regions. The second test drives the font setters on req directly.
 */
package de.FENRELIA.FS14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.FENRELIA.Renderer.InputHandler;
import de.FENRELIA.Renderer.SimpleButton;

/** Skins 1 to 10 and the quote's font, as the game hands them to the Android views. */
@RunWith(RobolectricTestRunner.class)
public class SkinsTest {

	// per skin: quote size, counter size, quote colour, counter colour
	private static final int[][] FONTS = {
		{28, 17, Color.BLACK, Color.BLACK}, {28, 17, Color.WHITE, Color.WHITE},
		{32, 16, Color.WHITE, Color.WHITE}, {23, 16, Color.WHITE, Color.GRAY},
		{28, 16, Color.BLACK, Color.BLACK}, {28, 17, Color.BLACK, Color.GRAY},
		{22, 17, Color.BLACK, Color.BLACK}, {28, 17, Color.BLACK, Color.BLACK},
		{26, 17, Color.BLACK, Color.BLACK}, {33, 16, Color.BLACK, Color.GRAY}};

	private Phone phone;
	private InputHandler input;

	@Before
	public void start(){
		phone = new Phone();
		// The handler the game installed in create, so its skin changes reach the views.
		input = (InputHandler)Gdx.input.getInputProcessor();
	}

	private void assertSkin(int nr){
		phone.frame();
		MainActivity main = phone.activity;
		// Rows are indexed from skin 1, so skin nr reads row nr - 1.
		int[] font = FONTS[nr - 1];
		assertEquals("skin " + nr, font[0], main.text.getTextSize(), 0);
		assertEquals("skin " + nr, font[1], main.textCount.getTextSize(), 0);
		assertEquals("skin " + nr, font[2], main.text.getCurrentTextColor());
		assertEquals("skin " + nr, font[3], main.textCount.getCurrentTextColor());
		// the banner sits on top for skin 4's font only, and the game view below it
		assertEquals("skin " + nr, nr == 4 ? 0 : 420, main.req.adV.getTop());
		assertEquals("skin " + nr, nr == 4 ? 50 : 0,
			((AndroidGraphics)main.getGraphics()).getView().getTop());
		// the camera looks down the y axis, so every region is drawn flipped once
		SpriteBatch batch = new SpriteBatch(){
			@Override
			public void draw(TextureRegion region, float x, float y, float width, float height){
				assertTrue("skin " + nr, region.isFlipY());
			}
		};
		for(SimpleButton button : input.getMenuButtons()){
			button.draw(batch, true);
			button.draw(batch, false);
		}
	}

	@Test
	public void everySkinLoadsAndHandsItsFontToTheViews(){
		// From skin 7, three nextThing calls reach 8, 9 and 10, and nine prevThing calls then walk
		// back from 9 to 1.
		for(int nr = 8; nr <= 10; nr++){
			input.nextThing();
			assertSkin(nr);
		}
		for(int nr = 9; nr >= 1; nr--){
			input.prevThing();
			assertSkin(nr);
		}
	}

	@Test
	public void fontSizeAndFontChangeTheQuote(){
		Typeface skin7 = phone.activity.text.getTypeface();
		phone.activity.req.setFontSize(40);
		phone.frame();
		assertEquals(40f, phone.activity.text.getTextSize(), 0);
		// setFontNr(3) applies skin 3's font, whose size 32 replaces the 40 set above.
		phone.activity.req.setFontNr(3);
		phone.frame();
		assertNotSame(skin7, phone.activity.text.getTypeface());
		assertEquals(32f, phone.activity.text.getTextSize(), 0);
	}
}
