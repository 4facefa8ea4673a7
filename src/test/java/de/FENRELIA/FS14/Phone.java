/*
 * Builds MainActivity through Robolectric's full lifecycle, then installs StubGL as Gdx.gl and
 * calls the surface callbacks itself. frame() renders once and idles the main looper, and touch
 * runs a frame after each event, so a test reads the views only after the game's messages have
 * reached them.
 */
package de.FENRELIA.FS14;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import javax.microedition.khronos.opengles.GL10;

import de.FENRELIA.gpu.StubGL;

/**
 * MainActivity on Robolectric's phone, with the GL thread's part played here: the GPU stand-in,
 * the surface at the game view's laid-out size, which creates the game, and a frame after each
 * touch, whose messages then reach MainActivity.
 */
class Phone {

	final MainActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	Phone(){
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Must be set before onSurfaceChanged, which creates the game and its GL objects.
		Gdx.gl = Gdx.gl20 = StubGL.create();
		// The proxy also implements GL10, the type that GLSurfaceView's renderer callbacks take.
		gl = (GL10)Gdx.gl20;
		graphics = (AndroidGraphics)activity.getGraphics();
		View gameView = graphics.getView();
		graphics.onSurfaceChanged(gl, gameView.getWidth(), gameView.getHeight());
		frame();
	}

	void frame(){
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch at screen coordinates, through the activity as a finger's would go. */
	void touch(int action, float x, float y){
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; x and y are screen pixels and go through the
		// activity's whole dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	void tap(float x, float y){
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	String quote(){
		return activity.text.getText().toString();
	}

	String counter(){
		return activity.textCount.getText().toString();
	}

	String toast(){
		return ShadowToast.getTextOfLatestToast();
	}

	/** The text that the last share chooser offers, or null when none was started. */
	String shared(){
		// getNextStartedActivity removes the intent it returns, so each share is reported once.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		return chooser == null ? null
			: chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
	}
}
