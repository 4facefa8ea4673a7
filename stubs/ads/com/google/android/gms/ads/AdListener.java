/*
 * Stand-in for the ads library (com.google.android.gms.ads, the old Play Services API): no ad
 * service, no network. Told by InterstitialAd when an ad is loaded and when it is closed.
 */
package com.google.android.gms.ads;

/**
 * Unlike the library's AdListener, it has no onAdFailedToLoad.
 */
public abstract class AdListener {

	public void onAdLoaded(){
	}

	public void onAdClosed(){
	}
}
