/*
 * Stand-in for the ads library (com.google.android.gms.ads, the old Play Services API): a full
 * screen ad that is loaded as soon as loadAd is called, and closed again as soon as it is shown,
 * telling its AdListener of both; no network. A test may make loads fail, as without a network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener = new AdListener(){
	};
	private boolean loaded;
	public static boolean failLoads;

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
	}

	public void setAdListener(AdListener listener){
		this.listener = listener;
	}

	public boolean isLoaded(){
		return loaded;
	}

	/**
	 * Loads at once, and a failed load calls no listener, unlike the library's asynchronous load
	 * and onAdFailedToLoad.
	 */
	public void loadAd(AdRequest request){
		if(!failLoads){
			loaded = true;
			listener.onAdLoaded();
		}
	}

	public void show(){
		if(loaded){
			loaded = false;
			listener.onAdClosed();
		}
	}
}
