/*
 * Stand-in for the GPU in the tests: a GL20 (and the GL10 that GLSurfaceView's renderer is handed)
 * that draws nothing but answers as a working GPU would: each new handle is a new non-zero number,
 * shaders compile and programs link; every other query answers zero.
 */
package de.FENRELIA.gpu;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL {

	private static int handles;

	private StubGL(){
	}

	public static GL20 create(){
		return (GL20)Proxy.newProxyInstance(StubGL.class.getClassLoader(),
			new Class<?>[]{GL20.class, GL10.class}, (proxy, method, args) -> {
				String name = method.getName();
				if(name.equals("glGetShaderiv") || name.equals("glGetProgramiv")){
					int pname = (Integer)args[1];
					((IntBuffer)args[2]).put(0,
						pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					return null;
				}
				Class<?> type = method.getReturnType();
				if(type == int.class){
					return name.startsWith("glGen") || name.startsWith("glCreate") ? ++handles : 0;
				}
				if(type == boolean.class){
					return name.equals("equals") && proxy == args[0];
				}
				if(type == float.class){
					return 0f;
				}
				// glGetString and glGetShaderInfoLog give an empty string here, where a real
				// driver returns text.
				return type == String.class ? "" : null;
			});
	}
}
