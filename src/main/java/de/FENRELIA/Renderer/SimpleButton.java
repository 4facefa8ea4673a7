/*
 * Keeps one button's textures, its draw rectangle and separate touch bounds. draw picks a texture
 * pair from the mode and the pressed flag. isTouchDown and isTouchUp work as a pair for each
 * gesture: the down sets the flag on a hit, and the up reports a click only if that flag is still
 * set, then clears it.
 */
package de.FENRELIA.Renderer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button drawn in one rectangle and touched in another, which is the drawn one unless given.
 * favState is true where a second up/down pair is given for the favourites mode.
 */
public class SimpleButton {

    private float x, y, width, height;
    private TextureRegion buttonUp, buttonDown, favUp, favDown;
    private Rectangle bounds;
    private boolean favState;
    private boolean isPressed = false;

    public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
                        TextureRegion buttonDown, boolean favState) {
        // Passes null favourite regions, which draw only reads when favState is true and mainState
        // false.
        this(x, y, width, height, buttonUp, buttonDown, null, null, x, y, width, height, favState);
    }

    public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
                        TextureRegion buttonDown, float touchX, float touchY, float touchWidth,
                        float touchHeight, boolean favState) {
        this(x, y, width, height, buttonUp, buttonDown, null, null, touchX, touchY, touchWidth,
                touchHeight, favState);
    }

    public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
                        TextureRegion buttonDown, TextureRegion favUp, TextureRegion favDown,
                        boolean favState) {
        this(x, y, width, height, buttonUp, buttonDown, favUp, favDown, x, y, width, height, favState);
    }

    /**
     * All other constructors end here; the touch bounds are kept apart from the drawn rectangle,
     * so the area that reacts may differ from what is drawn.
     */
    public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
                        TextureRegion buttonDown, TextureRegion favUp, TextureRegion favDown,
                        float touchX, float touchY, float touchWidth, float touchHeight,
                        boolean favState) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.buttonUp = buttonUp;
        this.buttonDown = buttonDown;
        this.favUp = favUp;
        this.favDown = favDown;
        this.favState = favState;
        bounds = new Rectangle(touchX, touchY, touchWidth, touchHeight);
    }

    /**
     * mainState false is the favourites mode; only a button with favState switches to its
     * favourite pair there, and every other one draws its main pair in both modes.
     */
    public void draw(SpriteBatch batcher, boolean mainState) {
        if (favState && !mainState) {
            batcher.draw(isPressed ? favDown : favUp, x, y, width, height);
        } else {
            batcher.draw(isPressed ? buttonDown : buttonUp, x, y, width, height);
        }
    }

    /**
     * A miss leaves the flag as it was rather than clearing it.
     */
    public boolean isTouchDown(int screenX, int screenY) {
        if (bounds.contains(screenX, screenY)) {
            isPressed = true;
            return true;
        }
        return false;
    }

    public boolean isTouchUp(int screenX, int screenY) {
        // Only a press that began on this button counts, so sliding onto it does nothing.
        boolean released = isPressed && bounds.contains(screenX, screenY);
        // Cleared on every up, hit or miss. A down at RIGHT and an up at LEFT therefore report
        // nothing on either button, and the next gesture starts unpressed.
        isPressed = false;
        return released;
    }
}
