/*
 * Stand-in for the GPU in the tests: a Robolectric shadow of libGDX's AndroidGraphics whose check
 * for OpenGL ES 2.0 passes, as Robolectric's phone has no EGL.
 */
package de.FENRELIA.gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20(){
		// Always true here; the real check queries EGL for ES 2.0.
		return true;
	}
}
