/*
 * Stand-in for the ads library (com.google.android.gms.ads, the old Play Services API): a request
 * that nothing sends, as there is no ad service.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest(){
	}

	public static final class Builder {

		/**
		 * Ignores deviceId; the library registers it as a test device.
		 */
		public Builder addTestDevice(String deviceId){
			return this;
		}

		public AdRequest build(){
			return new AdRequest();
		}
	}
}
