/*
 * Keeps the Android-side handler in a static field, installs the input processor in create before
 * building the renderer, hands every frame to the renderer and disposes the installed input
 * handler on exit.
 */
package de.FENRELIA.FS14;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

import de.FENRELIA.Renderer.GameRenderer;
import de.FENRELIA.Renderer.InputHandler;

/**
 * The libGDX game: the input handler comes first, as the renderer reads it back from Gdx.input.
 */
public class ZBGame extends ApplicationAdapter{

	/**
	 * Shared by all instances, so each new ZBGame replaces it.
	 */
	public static IReqHandler ExternalHandler;
	private GameRenderer renderer;

	public ZBGame(IReqHandler handler){
		ExternalHandler = handler;
	}

	@Override
	public void create(){
		Gdx.input.setInputProcessor(new InputHandler());
		renderer = new GameRenderer(this);
	}

	@Override
	public void render(){
		renderer.render();
	}

	@Override
	public void dispose(){
		((InputHandler)Gdx.input.getInputProcessor()).dispose();
	}
}
