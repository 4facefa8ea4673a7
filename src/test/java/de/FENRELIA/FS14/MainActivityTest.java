/*
 * Each test starts a fresh Phone on skin 7 and taps buttons at fixed screen points. It then checks
 * the shown quote and counter, toasts, started intents and the values saved in libGDX preferences.
 * Indexes into quotes and into the saved values start at 0 while the counter shows them from 1. A
 * new Phone in the same test reads back whatever earlier taps saved.
 */
package de.FENRELIA.FS14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.FENRELIA.Renderer.ZitateClass;

/** The jobs on skin 7, each through MainActivity and libGDX's own touch input. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// skin 7 on the 320 x 420 game view at the top of Robolectric's 320 x 470 screen
	static final float LEFT = 43, SHARE = 121, ADD = 199, RIGHT = 276, BOTTOM = 376;
	/**
	 * The top row's two buttons: MAIN switches between all quotes and the favourites, and COLOR
	 * steps the background.
	 */
	static final float MAIN = 120, COLOR = 280, TOP = 27;

	private final String[] quotes = new ZitateClass().Zitate;
	private Phone phone;

	@Before
	public void start(){
		phone = new Phone();
	}

	/**
	 * Reads libGDX preferences directly, so a test sees what was saved rather than only what is
	 * shown.
	 */
	private static int saved(String prefs, String key){
		return Gdx.app.getPreferences(prefs).getInteger(key);
	}

	@Test
	public void startShowsTheSavedQuoteInSkin7sFont(){
		assertEquals(quotes[0], phone.quote());
		assertEquals("1 / 700", phone.counter());
		assertEquals(22f, phone.activity.text.getTextSize(), 0);
		assertEquals(Color.BLACK, phone.activity.text.getCurrentTextColor());
		assertTrue((phone.activity.getWindow().getAttributes().flags
			& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void nextQuoteIsSavedAndWrapsAfter700(){
		phone.tap(RIGHT, BOTTOM);
		assertEquals(quotes[1], phone.quote());
		assertEquals("2 / 700", phone.counter());
		assertEquals(1, saved("ZitatNr", "nr"));
		// Writes the last index by hand; the new Phone reads it at start, and the next tap wraps
		// 699 to 0.
		Gdx.app.getPreferences("ZitatNr").putInteger("nr", 699).flush();
		phone = new Phone();
		assertEquals("700 / 700", phone.counter());
		phone.tap(RIGHT, BOTTOM);
		assertEquals(quotes[0], phone.quote());
		assertEquals("1 / 700", phone.counter());
	}

	@Test
	public void previousQuoteWrapsTo700AndIsSaved(){
		phone.tap(LEFT, BOTTOM);
		assertEquals(quotes[699], phone.quote());
		assertEquals("700 / 700", phone.counter());
		assertEquals(699, saved("ZitatNr", "nr"));
		phone.tap(LEFT, BOTTOM);
		assertEquals("699 / 700", phone.counter());
	}

	@Test
	public void addFavouriteAddsTheShownQuote(){
		phone.tap(RIGHT, BOTTOM);
		phone.tap(ADD, BOTTOM);
		assertEquals("Favorit hinzugefügt", phone.toast());
		// A favourite is saved as favCount plus keys Z0, Z1 and so on holding the quote's index,
		// here 1 for quote 2 of 700.
		assertEquals(1, saved("Favs", "favCount"));
		assertEquals(1, saved("Favs", "Z0"));
	}

	@Test
	public void favouritesModeShowsTheFavouritesAndGoesBack(){
		phone.tap(RIGHT, BOTTOM);
		phone.tap(MAIN, TOP);
		assertEquals("noch keine Favoriten hinzugefügt", phone.quote());
		phone.tap(MAIN, TOP);
		assertEquals(quotes[1], phone.quote());
		assertEquals("2 / 700", phone.counter());
		// Adds index 1 and moves on to index 2, then opens the favourites (1 / 1); leaving them
		// shows the main quote at index 2 again.
		phone.tap(ADD, BOTTOM);
		phone.tap(RIGHT, BOTTOM);
		phone.tap(MAIN, TOP);
		assertEquals(quotes[1], phone.quote());
		assertEquals("1 / 1", phone.counter());
		phone.tap(MAIN, TOP);
		assertEquals(quotes[2], phone.quote());
		assertEquals("3 / 700", phone.counter());
	}

	/** Adds quotes 1, 2 and 3 as favourites and turns to the favourites. */
	private void threeFavourites(){
		// Starting at index 0, each pass saves the shown quote and moves on, so Z0 to Z2 hold 0, 1
		// and 2 and the main quote ends at index 3.
		for(int i = 0; i < 3; i++){
			phone.tap(ADD, BOTTOM);
			phone.tap(RIGHT, BOTTOM);
		}
		phone.tap(MAIN, TOP);
	}

	@Test
	public void browsingFavouritesWraps(){
		threeFavourites();
		assertEquals(quotes[0], phone.quote());
		assertEquals("1 / 3", phone.counter());
		phone.tap(LEFT, BOTTOM);
		assertEquals(quotes[2], phone.quote());
		assertEquals("3 / 3", phone.counter());
		phone.tap(RIGHT, BOTTOM);
		assertEquals(quotes[0], phone.quote());
		phone.tap(RIGHT, BOTTOM);
		assertEquals(quotes[1], phone.quote());
		assertEquals("2 / 3", phone.counter());
	}

	@Test
	public void removingAFavouriteMovesTheLastIntoItsPlace(){
		threeFavourites();
		// Removes the second favourite and the last one takes its slot, so the list becomes
		// indexes 0 and 2 and the view goes back to the first.
		phone.tap(RIGHT, BOTTOM);
		phone.tap(ADD, BOTTOM);
		assertEquals("Favorit entfernt", phone.toast());
		assertEquals(quotes[0], phone.quote());
		assertEquals("1 / 2", phone.counter());
		phone.tap(RIGHT, BOTTOM);
		assertEquals(quotes[2], phone.quote());
		assertEquals("2 / 2", phone.counter());
	}

	@Test
	public void shareOffersTheShownQuoteInAChooser(){
		phone.tap(RIGHT, BOTTOM);
		phone.tap(SHARE, BOTTOM);
		// peek leaves the chooser queued, so phone.shared() below can still take it.
		Intent chooser = org.robolectric.Shadows.shadowOf(phone.activity).peekNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Spruch teilen", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(quotes[1], phone.shared());
	}

	@Test
	public void colourButtonStepsThroughFourteenBackgrounds(){
		// bgNr starts at 0 and steps by one per tap; the fourteenth tap wraps 13 back to 0.
		for(int i = 1; i <= 13; i++){
			phone.tap(COLOR, TOP);
			assertEquals(i, saved("ZitatNr", "bgNr"));
		}
		phone.tap(COLOR, TOP);
		assertEquals(0, saved("ZitatNr", "bgNr"));
	}

	@Test
	public void restartComesBackAtTheSavedQuoteFavouritesAndBackground(){
		phone.tap(RIGHT, BOTTOM);
		phone.tap(ADD, BOTTOM);
		phone.tap(RIGHT, BOTTOM);
		phone.tap(COLOR, TOP);
		phone.tap(COLOR, TOP);
		// The new Phone starts from the saved preferences: quote index 2, one favourite at index 1
		// and bgNr 2, which one more tap makes 3.
		phone = new Phone();
		assertEquals(quotes[2], phone.quote());
		assertEquals("3 / 700", phone.counter());
		phone.tap(COLOR, TOP);
		assertEquals(3, saved("ZitatNr", "bgNr"));
		phone.tap(MAIN, TOP);
		assertEquals(quotes[1], phone.quote());
		assertEquals("1 / 1", phone.counter());
	}

	@Test
	public void aTouchReleasedOnAnotherButtonDoesNothing(){
		// A down on next and an up on previous fire neither button. A down below the buttons and
		// an up on next fire nothing either, as next was not pressed. Only the full tap afterwards
		// moves on.
		phone.touch(MotionEvent.ACTION_DOWN, RIGHT, BOTTOM);
		phone.touch(MotionEvent.ACTION_UP, LEFT, BOTTOM);
		phone.touch(MotionEvent.ACTION_DOWN, LEFT, BOTTOM + 100);
		phone.touch(MotionEvent.ACTION_UP, RIGHT, BOTTOM);
		assertEquals("1 / 700", phone.counter());
		assertNull(phone.shared());
		phone.tap(RIGHT, BOTTOM);
		assertEquals("2 / 700", phone.counter());
	}
}
