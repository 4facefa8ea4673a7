/*
 * Prints rather than asserts: after the start and after each tap listed in the taps property, it
 * writes the quote and counter, plus any toast or share that tap produced.
 */
package de.FENRELIA.FS14;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on the stand-in phone and prints what the screen shows after the start and after
 * each tap: mvn -B -q test -Dtest=Start -Dtaps="x,y x,y" (screen coordinates).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start(){
		Phone phone = new Phone();
		show(phone, "start");
		// An unset or blank property splits to a single empty string, which the check below skips.
		for(String tap : System.getProperty("taps", "").trim().split("\\s+")){
			if(tap.isEmpty()){
				continue;
			}
			// The count tells whether this tap showed a toast; the latest toast's text alone could
			// be left from an earlier tap.
			int toasts = ShadowToast.shownToastCount();
			String[] xy = tap.split(",");
			phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			show(phone, "tap " + tap);
			if(ShadowToast.shownToastCount() > toasts){
				System.out.println("toast:   " + phone.toast());
			}
			String shared = phone.shared();
			if(shared != null){
				System.out.println("share:   " + shared);
			}
		}
	}

	private static void show(Phone phone, String step){
		System.out.println("== " + step);
		System.out.println("quote:   " + phone.quote());
		System.out.println("counter: " + phone.counter());
	}
}
