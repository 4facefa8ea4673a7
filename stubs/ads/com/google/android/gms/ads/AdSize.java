/*
 * Stand-in for the ads library (com.google.android.gms.ads, the old Play Services API): the smart
 * banner's size, full width and 32, 50 or 90 dp high by the screen's height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize(){
	}

	public int getHeightInPixels(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float heightDp = dm.heightPixels / dm.density;
		int dp = heightDp <= 400 ? 32 : heightDp <= 720 ? 50 : 90;
		return Math.round(dp * dm.density);
	}
}
