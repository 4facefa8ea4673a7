/*
 * Declares the requests the game side can send to the Android host: sharing and showing a quote,
 * favourite toasts, counter updates, ad visibility, and font and layout setup.
 */
package de.FENRELIA.FS14;

public interface IReqHandler {

	public void setTeilen(String teilen);

	public boolean drawZitat();

	public void setZitat(String Zitat);

	public void toastAdd();

	public void toastDelete();

	public void setNr(int nr, int count);

	public void showAd(boolean show);

	public void setFontNr(int fontNr);

	public void initFont(float countTop, float countLeft, float textTop, float textBottom,
	                     float textLeft, int skinNr);

	public void setFontSize(int fontSize);

}
