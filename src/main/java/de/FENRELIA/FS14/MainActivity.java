/*
 * Hosts the libGDX game view full screen in portrait, inside a layout that also holds a banner ad,
 * a counter label and a full-size quote label over the game. onCreate builds these views and gives
 * the game a RequestHandler that holds the banner, the counter label and this activity. That
 * handler calls back into setNr, setZitat, setFont, initFont and the other public methods on the
 * UI thread. initFont stores the text offsets and picks a skin with setFont, which sets adTop;
 * changeAdPosistion then places the banner, game view and labels. Each setNr call counts toward an
 * interstitial ad.
 */
package de.FENRELIA.FS14;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication{

	private static final String AD_UNIT_ID_BANNER      = "YOUR_BANNER_AD_UNIT_ID";
	private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String HINZUFUEGEN             = "Favorit hinzugefügt";
	private static final String ENTFERNEN               = "Favorit entfernt";
	private static final int adFreq                     = 15; //Anzeigen alle x Klick
	protected boolean isBlack                           = true;
	/**
	 * Set only by setFont. True puts the banner at the top and pushes the game view down; false
	 * puts it at the bottom.
	 */
	protected boolean adTop;
	protected TextView text;
	protected TextView textCount;
	protected float width;
	protected float height;
	protected float zehntelHeight, zehntelWidth;
	/**
	 * Number of setNr calls since the last interstitial that was shown.
	 */
	protected int counter                               = 0;
	protected Typeface tf;
	/**
	 * Pixel offsets stored by initFont, with addHeight already added to countTop and textTop;
	 * changeAdPosistion subtracts it again when the banner is at the bottom.
	 */
	protected float countTop, countLeft;
	protected float textTop, textBottom, textLeft;
	/**
	 * Banner height in pixels, used as a margin to keep the game view and labels clear of the ad.
	 */
	protected int addHeight;
	// full screen mit Anzeigen
	RelativeLayout.LayoutParams gameViewParams;
	RelativeLayout.LayoutParams adParams;
	RelativeLayout.LayoutParams textParams, textCountParams;
	protected AdView adView;
	protected RequestHandler req;
	private InterstitialAd interstitialAd;
	protected boolean adLoc                             = false;    //AdPosition unten/oben
	protected boolean develop                           = false;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final RelativeLayout layout = new RelativeLayout(this);
		gameViewParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Must run before any content is added, and setContentView comes last in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		//Ad
		AdView adView = new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID_BANNER);
		adView.setAdSize(AdSize.SMART_BANNER);
		// The height is read before any ad loads, so the game view reserves room for a top banner
		// from the start.
		addHeight = adView.getAdSize().getHeightInPixels(this);
		gameViewParams.topMargin = addHeight;
		textCount = new TextView(this);
		// The handler gets this same banner instance, so showAd toggles the view that is added to
		// the layout below.
		req = new RequestHandler(adView, textCount, this);
		//Interaktionseinbindung
		View gameView = initializeForView(new ZBGame(req), cfg);
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.setBackgroundColor(Color.TRANSPARENT);
		adView.loadAd(adRequest);
		layout.addView(gameView, gameViewParams);
		adParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);
		// The interstitial starts unloaded; its first load happens only when setNr reaches adFreq.
		// The listener does nothing on load or close.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded(){
			}

			@Override
			public void onAdClosed(){
			}
		});
		//Größe auslesen (Schriftgröße setzen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		zehntelHeight = height / 10;
		zehntelWidth = width / 10;
		//Text Zähler
		textCountParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(textCount, textCountParams);
		textCountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		textCountParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textCount.setText("");
		textCount.setBackgroundColor(Color.TRANSPARENT);
		textCount.setTextColor(Color.BLACK);
		textCount.setVisibility(View.VISIBLE);
		//Text
		text = new TextView(this);
		textParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT);
		// Children draw in the order they were added, so the transparent quote label, which
		// matches the parent, sits on top of the game.
		layout.addView(text, textParams);
		text.setText("");
		text.setBackgroundColor(Color.TRANSPARENT);
		text.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		text.setVisibility(View.VISIBLE);
		// Hauptaktivität
		setContentView(layout);
	}

	/**
	 * The work is posted to the UI thread. A loaded ad is shown; otherwise a load starts, so a
	 * first call after startup only loads. Any exception thrown while posting is swallowed.
	 */
	public void showOrLoadInterstital(){
		try{
			runOnUiThread(new Runnable(){
				public void run(){
					if(interstitialAd.isLoaded()){
						interstitialAd.show();
					}else{
						AdRequest interstitialRequest = new AdRequest.Builder()
							.addTestDevice("YOUR_TEST_DEVICE_ID").build();
						interstitialAd.loadAd(interstitialRequest);
					}
				}
			});
		}catch(Exception e){
		}
	}

	/**
	 * Offers the text through a chooser to any app that handles plain-text ACTION_SEND.
	 */
	public void share(String satz){
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, satz);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Spruch teilen"));
	}

	/**
	 * Example with addHeight 100 and initFont countTop 20, which is stored as 120. At the top, the
	 * counter gets topMargin 120 and the game view topMargin 100. At the bottom, the counter gets
	 * 20, the game view gets bottomMargin 100, and the text bottom margin grows by 100.
	 */
	public void changeAdPosistion(){
		if(adTop){
			gameViewParams.topMargin = addHeight;
			gameViewParams.bottomMargin = 0;

			textCountParams.topMargin = (int)countTop; //Nr Text
			textCountParams.leftMargin = (int)countLeft;
			textParams.topMargin = (int)textTop; //Text
			textParams.bottomMargin = (int)textBottom;
			textParams.leftMargin = (int)textLeft;
			textParams.rightMargin = (int)textLeft;

			// A rule value of 0 removes that rule, so only one of the two vertical rules remains
			// set.
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		}else{
			gameViewParams.topMargin = 0;
			gameViewParams.bottomMargin = addHeight;

			textCountParams.topMargin = (int)(countTop - addHeight); //Nr Text
			textCountParams.leftMargin = (int)countLeft;
			textParams.topMargin = (int)(textTop - addHeight); //Text
			textParams.bottomMargin = (int)(textBottom + addHeight);
			textParams.leftMargin = (int)textLeft;
			textParams.rightMargin = (int)textLeft;

			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		}
	}

	public void setZitat(String Zitat){ // Text setzen
		text.setText(Zitat);
	}

	public void toastAdd(){
		Toast.makeText(this, HINZUFUEGEN, Toast.LENGTH_SHORT).show();
	}

	public void toastDelete(){
		Toast.makeText(this, ENTFERNEN, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The count runs with adFreq 15. Call 15 shows or loads an interstitial. From call 16 on, each
	 * call shows a loaded ad or else loads again, as a load may have failed, and the counter goes
	 * back to 0 only once an ad was loaded and shown.
	 */
	public void setNr(int nr, int count){
		// nr arrives from RequestHandler already raised by 1, so an index of 0 out of 40 shows as
		// "1 / 40".
		this.textCount.setText(nr + " / " + count);  // Setzt Zähler
		counter++;
		if(counter == adFreq){
			showOrLoadInterstital();  // Anzeige anzeigen
		}
		if(counter > adFreq){
			if(interstitialAd.isLoaded()){
				showOrLoadInterstital(); // Anzeige anzeigen
				counter = 0;
				if(adLoc){
					adLoc = false;
				}else{
					adLoc = true;
				}

			}else{
				showOrLoadInterstital(); // erneut laden
			}
		}
	}

	/**
	 * Resets both colours to black and adTop to false, then overrides them per skin 1 to 10; sizes
	 * are in scaled pixels. Any other number keeps the previous typeface and sizes, with both
	 * labels black.
	 */
	public void setFont(int nr){ //Setzen der Texte
		//Base
		text.setTextColor(Color.BLACK);
		textCount.setTextColor(Color.BLACK);
		adTop = false;
		//Pro Font
		switch(nr){
		case 1:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
			text.setTextSize(28);
			textCount.setTextSize(17);
			break;
		case 2:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
			text.setTextSize(28);
			textCount.setTextSize(17);
			text.setTextColor(Color.WHITE);
			textCount.setTextColor(Color.WHITE);
			break;
		case 3:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font3.otf");
			text.setTextSize(32);
			textCount.setTextSize(16);
			text.setTextColor(Color.WHITE);
			textCount.setTextColor(Color.WHITE);
			break;
		case 4:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
			text.setTextSize(23);
			textCount.setTextSize(16);
			text.setTextColor(Color.WHITE);
			textCount.setTextColor(Color.GRAY);
			// The only skin that puts the banner at the top.
			adTop=true;
			break;
		case 5:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
			text.setTextSize(28);
			textCount.setTextSize(16);
			break;
		case 6:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font6.ttf");
			text.setTextSize(28);
			textCount.setTextSize(17);
			textCount.setTextColor(Color.GRAY);
			break;
		case 7:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font7.ttf");
			text.setTextSize(22);
			textCount.setTextSize(17);
			break;
		case 8:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
			text.setTextSize(28);
			textCount.setTextSize(17);
			break;
		case 9:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
			text.setTextSize(26);
			textCount.setTextSize(17);
			break;
		case 10:
			tf = Typeface.createFromAsset(getAssets(), "fonts/font10.otf");
			text.setTextSize(33);
			textCount.setTextSize(16);
			textCount.setTextColor(Color.GRAY);
			break;
		default:
			break;
		}
		// Only the quote label gets the typeface; the counter keeps its own.
		text.setTypeface(tf); //Font einlesen
	}

	/**
	 * Changes only the quote label; the next setFont call overwrites it.
	 */
	public void setFontSize(int nr){
		text.setTextSize(nr); //setzen der Schriftgröße
	}

	public void initFont(float countTop, float countLeft, float textTop, float textBottom,
		float textLeft, int skinNr){
		// The order matters here: changeAdPosistion reads the adTop value that setFont has just
		// set.
		this.countTop = addHeight + countTop;
		this.countLeft = countLeft;
		this.textTop = addHeight + textTop;
		this.textBottom = textBottom;
		this.textLeft = textLeft;
		setFont(skinNr);
		changeAdPosistion();
	}

	//Ende Mainactivity
}
