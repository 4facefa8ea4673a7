/*
 * Stand-in for the ads library (com.google.android.gms.ads, the old Play Services API): an empty
 * banner view as high as its AdSize, that loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdSize adSize;

	public AdView(Context context){
		super(context);
	}

	public void setAdUnitId(String adUnitId){
	}

	public void setAdSize(AdSize adSize){
		this.adSize = adSize;
	}

	public AdSize getAdSize(){
		return adSize;
	}

	/**
	 * Loads nothing; the library fetches a banner here.
	 */
	public void loadAd(AdRequest request){
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), adSize.getHeightInPixels(getContext()));
	}
}
