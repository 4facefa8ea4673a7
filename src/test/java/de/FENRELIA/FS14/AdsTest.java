/*
 * Each test builds a fresh Phone and reads MainActivity's fields. initFont and showAd go through
 * the static external handler, and phone.frame() follows each call so their posted work reaches
 * the views; quote changes come from taps on the next button.
 */
package de.FENRELIA.FS14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner's place and visibility and the interstitial's rhythm. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private Phone phone;
	private MainActivity main;

	@Before
	public void start(){
		phone = new Phone();
		main = phone.activity;
	}

	@Test
	public void bannerGoesOnTopForFont4WithTheMarginsBelowIt(){
		View gameView = ((AndroidGraphics)main.getGraphics()).getView();
		// Before any initFont, the 50-pixel banner sits below the 420-high game view on the
		// 470-high screen.
		assertEquals(420, main.req.adV.getTop());
		assertEquals(0, gameView.getTop());
		// The last argument 4 puts the banner on top, so the game view and both texts move down by
		// its 50 pixels: counter 10 + 50 = 60 and quote 20 + 50 = 70. The quote's bottom keeps 30
		// from the screen's foot, 470 - 30.
		ZBGame.ExternalHandler.initFont(10, 5, 20, 30, 8, 4);
		phone.frame();
		assertEquals(0, main.req.adV.getTop());
		assertEquals(50, gameView.getTop());
		assertEquals(60, main.textCount.getTop());
		assertEquals(70, main.text.getTop());
		assertEquals(470 - 30, main.text.getBottom());
		assertEquals(8, main.text.getLeft());
		assertEquals(320 - 8, main.text.getRight());
		// With 7 the banner returns below, and the quote's bottom margin is counted from the
		// banner's top: 470 - 50 - 30 = 390.
		ZBGame.ExternalHandler.initFont(10, 5, 20, 30, 8, 7);
		phone.frame();
		assertEquals(420, main.req.adV.getTop());
		assertEquals(0, gameView.getTop());
		assertEquals(10, main.textCount.getTop());
		assertEquals(5, main.textCount.getLeft());
		assertEquals(20, main.text.getTop());
		assertEquals(470 - 80, main.text.getBottom());
	}

	@Test
	public void interstitialLoadsOnThe15thChangeAndShowsOnThe16th(){
		assertEquals(1, main.counter);
		for(int change = 2; change <= 15; change++){
			phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
			assertEquals(change, main.counter);
		}
		assertFalse(main.adLoc);
		// The tap that would make the counter 16 resets it to 0 and sets adLoc; the next tap
		// counts from 1 again while the quote counter reads 17.
		phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
		assertEquals(0, main.counter);
		assertTrue(main.adLoc);
		phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
		assertEquals(1, main.counter);
		assertEquals("17 / 700", phone.counter());
	}

	@Test
	public void aFailedLoadIsTriedAgainOnTheNextChange(){
		// While every load fails the counter runs on to 16; once loads work again the next tap
		// still counts, to 17, and only the one after resets it.
		InterstitialAd.failLoads = true;
		for(int change = 2; change <= 16; change++){
			phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
		}
		InterstitialAd.failLoads = false;
		phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
		assertEquals(17, main.counter);
		phone.tap(MainActivityTest.RIGHT, MainActivityTest.BOTTOM);
		assertEquals(0, main.counter);
		assertTrue(main.adLoc);
	}

	@Test
	public void showAdHidesAndShowsTheBanner(){
		ZBGame.ExternalHandler.showAd(false);
		phone.frame();
		assertEquals(View.GONE, main.req.adV.getVisibility());
		ZBGame.ExternalHandler.showAd(true);
		phone.frame();
		assertEquals(View.VISIBLE, main.req.adV.getVisibility());
	}
}
