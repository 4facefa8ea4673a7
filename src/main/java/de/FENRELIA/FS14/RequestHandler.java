/*
 * Passes calls from the game to MainActivity. Each IReqHandler method stores its arguments in
 * fields and posts an empty message, and the message's what code picks the action. The handler
 * runs that action on the thread whose Looper created it, which is the UI thread here, because
 * MainActivity builds this object in onCreate. Arguments live in shared fields, so a second call
 * made before the first message is handled overwrites the values that both messages read.
 */
package de.FENRELIA.FS14;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class RequestHandler implements IReqHandler{

	protected MainActivity main;
	protected AdView adV;
	protected TextView textCount;
	private boolean drawZitat = false;
	protected int nr, count;
	protected String zitat, teilen;
	protected int fontNr, skinNr, fontSize;
	protected float countTop, countLeft, textTop, textBottom, textLeft;
	protected int adHeight = 10;
	
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int TEILEN = 2;
	private final int BIG = 3;
	private final int ADD = 4;
	private final int DELETE = 5;
	private final int NR = 6;
	private final int ZITAT = 7;
	private final int FONT = 8;
	private final int FONTSIZE= 9;
	private final int INIT = 10;
	
	// Führt die Anfragen des Spiels auf dem UI-Thread aus
	protected Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case SHOW_ADS:
				adV.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
				adV.setVisibility(View.GONE);
				break;
			case TEILEN:
				main.share(teilen);
				break;
			case ADD:
				main.toastAdd();
				break;
			case DELETE:
				main.toastDelete();
				break;
			case NR:
				main.setNr(nr,count);
				break;
			case ZITAT:
				main.setZitat(zitat);
				break;
			case FONT:
				main.setFont(fontNr);
				break;
			case FONTSIZE:
				main.setFontSize(fontSize);
				break;
			case INIT:
				main.initFont(countTop,countLeft,textTop,textBottom,textLeft,skinNr);
				break;
			}
		}
	};
	
	public RequestHandler(AdView adView, TextView textCount, MainActivity main) {
		this.adV = adView;
		this.textCount = textCount;
		this.main = main;
	}
	
	@Override
	public void showAd(boolean show) {
		// GONE also frees the banner's layout space; the margins set by changeAdPosistion stay as
		// they are.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void setTeilen(String teilen) {
		this.teilen = teilen;
		handler.sendEmptyMessage(TEILEN);

	}

	@Override
	public void setZitat(String Zitat) {
		this.zitat = Zitat;
		handler.sendEmptyMessage(ZITAT);

	}

	@Override
	public void toastAdd() {
		handler.sendEmptyMessage(ADD);

	}

	@Override
	public void toastDelete() {
		handler.sendEmptyMessage(DELETE);

	}

	@Override
	public void setNr(int nr, int count) {
		// Adds 1 before display, so nr 0 shows as 1.
		this.nr = nr+1;
		this.count = count;
		handler.sendEmptyMessage(NR);

	}

	/**
	 * Returns a private flag that nothing in this class sets, so it stays false.
	 */
	@Override
	public boolean drawZitat() {
		return drawZitat;
	}

	@Override
	public void setFontNr(int fontNr) {
		this.fontNr = fontNr;
		handler.sendEmptyMessage(FONT);
	}

	@Override
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		handler.sendEmptyMessage(FONTSIZE);
	}

	@Override
	public void initFont(float countTop, float countLeft, float textTop,
			float textBottom, float textLeft, int skinNr) {
		this.countTop = countTop;
		this.countLeft = countLeft;
		this.textTop = textTop;
		this.textBottom = textBottom;
		this.textLeft = textLeft;
		this.skinNr = skinNr;
		// MainActivity.initFont then adds the banner height to both top offsets and applies the
		// skin.
		handler.sendEmptyMessage(INIT);
	}

}
