/*
 * Builds the on-screen button layout for one of ten numbered skins and turns taps on those buttons
 * into calls on a GameRenderer. The constructor measures the screen and calls initSkin. initSkin
 * loads that skin's TextureAtlas, flips the shared regions vertically and hands off to one
 * loadSkinNN method. Each of those places SimpleButton objects in y-down screen coordinates,
 * collects them in Buttons and records text and counter margins. touchDown passes each tap to the
 * buttons, and touchUp acts on the first button that reports a release. setRenderer must run
 * before touchUp or getMargins, since both dereference renderer.
 */
package de.FENRELIA.Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns spriteSheet: every TextureRegion field and every button texture comes from it, so they stay
 * usable only until the next initSkin or dispose.
 */
public class InputHandler implements InputProcessor {

    /**
     * Read once in the constructor; no method in this class updates these, so layouts keep the
     * size measured at construction.
     */
    private float screenWidth;
    private float screenHeight;

    /**
     * One tenth of the screen size; most layout sizes are multiples of these, e.g. a 1080-wide
     * screen gives 108.
     */
    private float zehntelWidth;
    private float zehntelHeight;

    private float xMid;
    private float yMid;

    /**
     * Refilled by each initSkin in the order the loadSkin method adds buttons, and returned as-is
     * by getMenuButtons.
     */
    private List<SimpleButton> Buttons;
    /**
     * Named references that touchDown and touchUp test; each loadSkin method reassigns the ones it
     * creates.
     */
    private SimpleButton leftButton;
    private SimpleButton rightButton;
    private SimpleButton addButton;
    private SimpleButton shareButton;
    private SimpleButton mainButton;
    private SimpleButton colorButton;
    private SimpleButton bgButton;

    /**
     * Filled only by loadSkin07, holding bg1 to bg14 in that order; touchUp hands it to the
     * renderer for the colour button.
     */
    private List<TextureRegion> bgs;

    private TextureRegion left;
    private TextureRegion leftDown;
    private TextureRegion right;
    private TextureRegion rightDown;
    private TextureRegion add;
    private TextureRegion addDown;
    private TextureRegion del;
    private TextureRegion delDown;
    private TextureRegion share;
    private TextureRegion shareDown;
    private TextureRegion bg;
    private TextureRegion main;
    private TextureRegion favs;
    private TextureRegion color;
    private TextureRegion colorDown;

    private TextureRegion bg1;
    private TextureRegion bg2;
    private TextureRegion bg3;
    private TextureRegion bg4;
    private TextureRegion bg5;
    private TextureRegion bg6;
    private TextureRegion bg7;
    private TextureRegion bg8;
    private TextureRegion bg9;
    private TextureRegion bg10;
    private TextureRegion bg11;
    private TextureRegion bg12;
    private TextureRegion bg13;
    private TextureRegion bg14;
    private TextureRegion bg15;
    private TextureRegion bg16;
    private TextureRegion bg17;

    private TextureRegion mainDown;
    private TextureRegion favsDown;

    private TextureRegion rahmenUnten;
    private TextureRegion rahmenOben;

    private TextureRegion mainButtons;
    private TextureRegion favButtons;
    private TextureRegion bgMain;
    private TextureRegion bgFav;

    private TextureRegion bgZitat;

    private TextureRegion leiste;

    private TextureAtlas spriteSheet;

    private GameRenderer renderer;

    /**
     * Skin loaded at start-up; develop mode steps it up or down by one.
     */
    private int skinNr = 7;
    /**
     * Selects what develop-mode left and right change: 1 skin, 2 renderer next/prev, 3 font size,
     * 4 font number.
     */
    private int thingNr = 1;
    private int fontNr = 1;
    private int fontSize = 30;
    /**
     * Per-skin text and counter positions set at the end of each loadSkin method and passed on by
     * getMargins; textTop is measured from the top edge and textBottom as a distance up from the
     * bottom edge, in most skins screenHeight - bottomMargin.
     */
    private float countLeft;
    private float countTop;
    private float textTop;
    private float textBottom;
    private float textLeft;
    /**
     * Set only by getBGs; lets touchUp skip initBGs once the renderer has already fetched the
     * list.
     */
    private boolean initbg = false;
    /**
     * When true the right, left, share and add buttons tune skin and font settings instead of
     * their normal actions.
     */
    private boolean develop = false;


    /**
     * Runs before setRenderer, which is fine because initSkin and the loadSkin methods never touch
     * renderer.
     */
    public InputHandler(){
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        zehntelWidth = screenWidth/10.0f;
        zehntelHeight = screenHeight/10.0f;

        xMid = screenWidth*0.5f;
        initSkin(skinNr);
    }

    /**
     * Rebuilds the atlas and all buttons for skin nr. The atlas path is "data/Skin0" + nr +
     * ".txt", so nr 7 gives Skin07.txt and nr 10 gives Skin010.txt. Every region name looked up
     * must exist in that atlas, since findRegion returns null for a missing name and the following
     * flip would throw.
     */
    public void initSkin(int nr){
        // Buttons is null only on the first call; later calls drop the old buttons and free the
        // old atlas's textures before loading the new one.
        if(Buttons != null){
            Buttons.clear();
            spriteSheet.dispose();
        }

        spriteSheet = new TextureAtlas("data/Skin0" + nr + ".txt");
        // Each region is flipped vertically on load, matching the y-down layout in which y = 0 is
        // the top edge and bottomMargin sits near screenHeight.
        left = spriteSheet.findRegion("left");
        left.flip(false, true);
        leftDown = spriteSheet.findRegion("leftDown");
        leftDown.flip(false, true);
        right = spriteSheet.findRegion("right");
        right.flip(false, true);
        rightDown = spriteSheet.findRegion("rightDown");
        rightDown.flip(false, true);
        add = spriteSheet.findRegion("add");
        add.flip(false, true);
        addDown = spriteSheet.findRegion("addDown");
        addDown.flip(false, true);
        del = spriteSheet.findRegion("del");
        del.flip(false, true);
        delDown = spriteSheet.findRegion("delDown");
        delDown.flip(false, true);
        share = spriteSheet.findRegion("share");
        share.flip(false, true);
        shareDown = spriteSheet.findRegion("shareDown");
        shareDown.flip(false, true);
        main = spriteSheet.findRegion("main");
        main.flip(false, true);
        favs = spriteSheet.findRegion("favs");
        favs.flip(false, true);
        bg = spriteSheet.findRegion("bg");
        bg.flip(false, true);

        // A number outside 1..10 takes the default branch: the atlas and shared regions are
        // loaded, but no buttons are added and the button fields keep their previous objects.
        Buttons = new ArrayList<>();
        switch (nr){
            case 1: loadSkin01();
                break;
            case 2:loadSkin02();
                break;
            case 3:loadSkin03();
                break;
            case 4:loadSkin04();
                break;
            case 5:loadSkin05();
                break;
            case 6:loadSkin06();
                break;
            case 7:loadSkin07();
                break;
            case 8:loadSkin08();
                break;
            case 9:loadSkin09();
                break;
            case 10:loadSkin10();
                break;
            default:break;
        }
    }

    /**
     * Lays out a menu strip inset by abstand at the top and a full-width bar flush with the
     * bottom. With a 1080-wide screen abstand is 1.5*108/5 = 32.4 and menuWidth 1015.2; a main
     * region 1000x200 gives scale 1.0152 and menuHeight 203.04.
     */
    public void loadSkin10() {
        leiste = spriteSheet.findRegion("leiste");
        leiste.flip(false, true);

        float abstand = 1.5f*zehntelWidth/5;
        float menuWidth = screenWidth - (2*abstand);
        float scale = menuWidth / main.getRegionWidth();
        float menuHeight = main.getRegionHeight() * scale;

        // Same drawn rectangle as shareButton; the four numbers after the textures differ per
        // button, here x from abstand with width 0.7*screenWidth, and share's start at abstand +
        // 0.7*screenWidth.
        mainButton = new SimpleButton(abstand, abstand , menuWidth, menuHeight, main, main, favs, favs, abstand, abstand, 0.7f * screenWidth, menuHeight, true);
        Buttons.add(mainButton);

        shareButton = new SimpleButton(abstand, abstand, menuWidth, menuHeight, share, shareDown, abstand + 0.7f * screenWidth, abstand, 0.3f * screenWidth, menuHeight, false);
        Buttons.add(shareButton);

        // Scaled to the full screen width, so bottomMargin = screenHeight - leisteHeight puts the
        // bar flush with the bottom edge.
        scale = screenWidth / leiste.getRegionWidth();
        float leisteHeight = leiste.getRegionHeight() * scale;
        float bottomMargin = screenHeight - leisteHeight;
        SimpleButton Leiste = new SimpleButton(0,bottomMargin, screenWidth, leisteHeight, leiste, leiste, false);
        Buttons.add(Leiste);

        // Left, add and right all draw over the whole bar; only their second rectangles split it
        // into quarter, half and quarter, e.g. 0-270, 270-810 and 810-1080 on a 1080-wide screen.
        leftButton = new SimpleButton(0, bottomMargin, screenWidth, leisteHeight, left, leftDown, 0, bottomMargin, 0.25f*screenWidth, leisteHeight, false);
        Buttons.add(leftButton);

        addButton = new SimpleButton(0, bottomMargin, screenWidth, leisteHeight, add, addDown, del, delDown, 0.25f * screenWidth, bottomMargin,0.5f * screenWidth, leisteHeight,  true);
        Buttons.add(addButton);

        rightButton = new SimpleButton(0, bottomMargin, screenWidth, leisteHeight, right, rightDown, 0.75f*screenWidth, bottomMargin, 0.25f*screenWidth, leisteHeight, false);
        Buttons.add(rightButton);

        // textBottom equals leisteHeight here, the bar's height measured up from the bottom.
        countTop = (1.5f*abstand) + menuHeight;
        countLeft = 1.5f*abstand;
        textTop = menuHeight;
        textBottom = screenHeight - bottomMargin ;
        textLeft = abstand;
    }

    /**
     * Like skin 10, but the bar is inset by abstand on the sides and bottom and a bgZitat panel
     * fills the gap between menu and bar.
     */
    public void loadSkin09() {
        bgZitat = spriteSheet.findRegion("bgZitat");
        bgZitat.flip(false, true);

        leiste = spriteSheet.findRegion("leiste");
        leiste.flip(false, true);

        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        float abstand = 1.5f*zehntelWidth/5;
        float menuWidth = screenWidth - (2*abstand);
        float scale = menuWidth / main.getRegionWidth();
        float menuHeight = main.getRegionHeight() * scale;

        mainButton = new SimpleButton(abstand, abstand , menuWidth, menuHeight, main, mainDown, favs, favsDown, abstand, abstand, screenWidth * 0.7f, menuHeight, true);
        Buttons.add(mainButton);

        shareButton = new SimpleButton(abstand, abstand, menuWidth, menuHeight, share, shareDown, abstand + 0.7f * screenWidth, abstand, 0.3f * screenWidth, menuHeight, false);
        Buttons.add(shareButton);

        scale = menuWidth / leiste.getRegionWidth();
        float leisteHeight = leiste.getRegionHeight() * scale;
        // Leaves abstand below the bar; scale here comes from menuWidth, not screenWidth, so the
        // bar matches the menu width.
        float bottomMargin = screenHeight - leisteHeight - abstand;
        SimpleButton Leiste = new SimpleButton(abstand,bottomMargin, menuWidth, leisteHeight, leiste, leiste, false);
        Buttons.add(Leiste);

        leftButton = new SimpleButton(abstand, bottomMargin, menuWidth, leisteHeight, left, leftDown, 0, bottomMargin, 0.25f*screenWidth, leisteHeight, false);
        Buttons.add(leftButton);

        addButton = new SimpleButton(abstand, bottomMargin, menuWidth, leisteHeight, add, addDown, del, delDown, 0.25f * screenWidth, bottomMargin,0.5f * screenWidth, leisteHeight,  true);
        Buttons.add(addButton);

        rightButton = new SimpleButton(abstand, bottomMargin, menuWidth, leisteHeight, right, rightDown, 0.75f*screenWidth, bottomMargin, 0.25f*screenWidth, leisteHeight, false);
        Buttons.add(rightButton);

        // The panel starts at 2*abstand + menuHeight and ends at screenHeight - leisteHeight -
        // 2*abstand, which is bottomMargin - abstand. That leaves one abstand gap below the menu
        // and one above the bar.
        float BGzitatHeight = screenHeight - menuHeight - leisteHeight - (4*abstand);
        SimpleButton BGzitat = new SimpleButton(abstand,2*abstand + menuHeight, menuWidth, BGzitatHeight, bgZitat,bgZitat,false);
        Buttons.add(BGzitat);

        countTop = (2.4f*abstand) + menuHeight;
        countLeft = 1.7f*abstand;
        textTop = menuHeight + abstand;
        textBottom = screenHeight - ( 0.98f*bottomMargin ) ;
        textLeft = 1.3f*abstand;
    }

    /**
     * Top menu plus four equal buttons along the bottom, with the middle two drawn smaller inside
     * their slots.
     */
    public void loadSkin08() {
        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        float abstand = 1.5f*zehntelWidth/5;
        float menuWidth = screenWidth - (2*abstand);
        float scale = menuWidth / main.getRegionWidth();
        float menuHeight = main.getRegionHeight() * scale;

        // No second rectangle is passed here, unlike the four bottom buttons.
        mainButton = new SimpleButton(abstand, abstand , menuWidth, menuHeight, main, mainDown, favs, favsDown, true);
        Buttons.add(mainButton);

        // Four buttons and five gaps fill the width: on a 1080-wide screen (1080 - 5*32.4)/4 =
        // 229.5.
        float buttonWidth = (screenWidth - (5*abstand)) / 4;
        scale = buttonWidth / left.getRegionWidth();
        float buttonHeight = left.getRegionHeight() * scale;
        float bottomMargin = screenHeight - buttonHeight - abstand;

        // The second rectangles are screen quarters 2.5*zehntelWidth wide, reaching abstand above
        // and below the drawn button.
        leftButton = new SimpleButton(abstand, bottomMargin, buttonWidth, buttonHeight, left, leftDown, 0, bottomMargin - abstand, 2.5f*zehntelWidth, buttonHeight + (2*abstand), false);
        Buttons.add(leftButton);

        // Share and add are inset by half an abstand on every side, so they are drawn abstand
        // narrower and shorter than their slot.
        shareButton = new SimpleButton(( 2*abstand) + buttonWidth+0.5F*abstand, bottomMargin+0.5F*abstand, buttonWidth-abstand, buttonHeight-abstand, share, shareDown, 2.5f*zehntelWidth, bottomMargin - abstand, 2.5f*zehntelWidth, buttonHeight + (2*abstand), false);
        Buttons.add(shareButton);

        // x is the third slot's left edge plus the half-abstand inset: 1080 - 64.8 - 459 + 16.2 =
        // 572.4 on a 1080-wide screen.
        addButton = new SimpleButton(screenWidth - (2*abstand) - (2*buttonWidth)+0.5F*abstand, bottomMargin+0.5F*abstand, buttonWidth-abstand, buttonHeight-abstand, add, addDown, del, delDown, 5.0f*zehntelWidth, bottomMargin - abstand, 2.5f*zehntelWidth, buttonHeight + (2*abstand),  true);
        Buttons.add(addButton);

        rightButton = new SimpleButton(screenWidth - abstand - buttonWidth, bottomMargin, buttonWidth, buttonHeight, right, rightDown, 7.5f*zehntelWidth, bottomMargin - abstand, 2.5f*zehntelWidth, buttonHeight + (2*abstand), false);
        Buttons.add(rightButton);

        countTop = (2*abstand) + menuHeight;
        countLeft = 2*abstand;
        textTop = (2*abstand) + menuHeight;
        textBottom = screenHeight - bottomMargin;
        textLeft = abstand;
    }

    /**
     * Skin with a colour button that cycles through fourteen background regions, plus the shared
     * menu, four bottom buttons and a bgZitat panel.
     */
    public void loadSkin07() {
        bgZitat = spriteSheet.findRegion("bgZitat");
        bgZitat.flip(false, true);

        color = spriteSheet.findRegion("color");
        color.flip(false, true);

        colorDown = spriteSheet.findRegion("colorDown");
        colorDown.flip(false, true);

        // A fresh list on each load, so initBGs in touchUp sees only this atlas's regions.
        bgs = new ArrayList<>();
        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        bg1 = spriteSheet.findRegion("bg1");
        bg1.flip(false, true);
        bgs.add(bg1);

        bg2 = spriteSheet.findRegion("bg2");
        bg2.flip(false, true);
        bgs.add(bg2);

        bg3 = spriteSheet.findRegion("bg3");
        bg3.flip(false, true);
        bgs.add(bg3);

        bg4 = spriteSheet.findRegion("bg4");
        bg4.flip(false, true);
        bgs.add(bg4);

        bg5 = spriteSheet.findRegion("bg5");
        bg5.flip(false, true);
        bgs.add(bg5);

        bg6 = spriteSheet.findRegion("bg6");
        bg6.flip(false, true);
        bgs.add(bg6);

        bg7 = spriteSheet.findRegion("bg7");
        bg7.flip(false, true);
        bgs.add(bg7);

        bg8 = spriteSheet.findRegion("bg8");
        bg8.flip(false, true);
        bgs.add(bg8);

        bg9 = spriteSheet.findRegion("bg9");
        bg9.flip(false, true);
        bgs.add(bg9);

        bg10 = spriteSheet.findRegion("bg10");
        bg10.flip(false, true);
        bgs.add(bg10);

        bg11 = spriteSheet.findRegion("bg11");
        bg11.flip(false, true);
        bgs.add(bg11);

        bg12 = spriteSheet.findRegion("bg12");
        bg12.flip(false, true);
        bgs.add(bg12);

        bg13 = spriteSheet.findRegion("bg13");
        bg13.flip(false, true);
        bgs.add(bg13);

        bg14 = spriteSheet.findRegion("bg14");
        bg14.flip(false, true);
        bgs.add(bg14);

        // Zero-sized and added before every other button, so it sits at index 0 of Buttons,
        // textured with bg1.
        bgButton = new SimpleButton(0,0,0,0,bg1,bg1,0,0,0,0,false);
        Buttons.add(bgButton);

        float abstand = 1.5f*zehntelWidth/5;
        float menuWidth = screenWidth - (2*abstand);
        float scale = menuWidth / main.getRegionWidth();
        float menuHeight = main.getRegionHeight() * scale;

        mainButton = new SimpleButton(abstand, abstand , menuWidth, menuHeight, main, mainDown, favs, favsDown, abstand, abstand, screenWidth * 0.7f, menuHeight, true);
        Buttons.add(mainButton);

        // Takes the place shareButton has in skins 9 and 10; share moves down to the bottom row.
        colorButton = new SimpleButton(abstand, abstand, menuWidth, menuHeight, color, colorDown, abstand + 0.7f * screenWidth, abstand, 0.3f * screenWidth, menuHeight, false);
        Buttons.add(colorButton);

        // Same four-slots-five-gaps split as skin 8, but drawn at full slot size and without
        // second rectangles.
        float buttonWidth = (screenWidth - ( 5*abstand)) / 4;
        scale = buttonWidth / left.getRegionWidth();
        float buttonHeight = left.getRegionHeight() * scale;
        float bottomMargin = screenHeight - buttonHeight - abstand;

        leftButton = new SimpleButton(abstand, bottomMargin, buttonWidth, buttonHeight, left, leftDown, false);
        Buttons.add(leftButton);

        shareButton = new SimpleButton(( 2*abstand) + buttonWidth, bottomMargin, buttonWidth, buttonHeight, share, shareDown, false);
        Buttons.add(shareButton);

        addButton = new SimpleButton(screenWidth - (2*abstand) - (2*buttonWidth), bottomMargin, buttonWidth, buttonHeight, add, addDown, del, delDown, true);
        Buttons.add(addButton);

        rightButton = new SimpleButton(screenWidth - abstand - buttonWidth, bottomMargin, buttonWidth, buttonHeight, right, rightDown, false);
        Buttons.add(rightButton);

        // Fills from 2*abstand + menuHeight down to bottomMargin - abstand, leaving one abstand
        // gap on each side.
        float BGzitatHeight = screenHeight - menuHeight - buttonHeight - (4*abstand);
        SimpleButton BGzitat = new SimpleButton(abstand,2*abstand + menuHeight, menuWidth, BGzitatHeight, bgZitat,bgZitat,false);
        Buttons.add(BGzitat);

        countTop = (2.7f*abstand) + menuHeight;
        countLeft = 2*abstand;
        textTop = (2*abstand) + menuHeight;
        textBottom = screenHeight - ( 0.95f*bottomMargin ) ;
        textLeft = 1.7f*abstand;
    }

    /**
     * Full-screen background and a bottom button strip that each carry a second texture pair, plus
     * main at the top and four quarter-width buttons.
     */
    public void loadSkin06() {
        favButtons = spriteSheet.findRegion("favButtons");
        favButtons.flip(false, true);

        mainButtons = spriteSheet.findRegion("mainButtons");
        mainButtons.flip(false, true);

        bgMain = spriteSheet.findRegion("bgMain");
        bgMain.flip(false, true);

        bgFav = spriteSheet.findRegion("bgFav");
        bgFav.flip(false, true);

        // One scale, screen width over main's region width, sizes both main and the bottom strip.
        float scale = screenWidth / main.getRegionWidth();
        // Adds half a pixel to the scaled height; textTop inherits this value.
        float mainHeight = main.getRegionHeight()*scale + 0.5f;

        // Added first, so it precedes the other buttons in Buttons; it covers the whole screen and
        // has an all-zero second rectangle.
        SimpleButton BGzitat = new SimpleButton(0,0, screenWidth, screenHeight, bgMain,bgMain,bgFav,bgFav,0,0,0,0,true);
        Buttons.add(BGzitat);

        mainButton = new SimpleButton(0,0, screenWidth, mainHeight, main, main, favs, favs,true);
        Buttons.add(mainButton);

        float buttonsHeight = mainButtons.getRegionHeight() * scale;
        SimpleButton BGbuttons = new SimpleButton(0,screenHeight-buttonsHeight, screenWidth, buttonsHeight, mainButtons,mainButtons,favButtons,favButtons,0,0,0,0,true);
        Buttons.add(BGbuttons);

        // Slots left to right: left at 0, share at one quarter, add at one half, right at three
        // quarters.
        float buttonsWidth = screenWidth/4.0f;

        leftButton = new SimpleButton(0,screenHeight-buttonsHeight, buttonsWidth, buttonsHeight, left, leftDown, false);
        Buttons.add(leftButton);

        shareButton = new SimpleButton(buttonsWidth,screenHeight-buttonsHeight, buttonsWidth, buttonsHeight, share, shareDown, false);
        Buttons.add(shareButton);

        rightButton = new SimpleButton(screenWidth - buttonsWidth,screenHeight-buttonsHeight, buttonsWidth, buttonsHeight, right, rightDown, false);
        Buttons.add(rightButton);

        addButton = new SimpleButton(2*buttonsWidth, screenHeight-buttonsHeight, buttonsWidth, buttonsHeight, add, addDown, del, delDown, true);
        Buttons.add(addButton);

        // The counter sits half a strip height above the strip's top edge.
        countTop = screenHeight - (1.5f*buttonsHeight);
        countLeft = 0.05f*screenWidth;
        textTop = mainHeight;
        textBottom = buttonsHeight;
        textLeft = 0.02f*screenWidth;
    }

    /**
     * Main and share form one full-width strip near the top; two half-width arrows fill the
     * bottom, with add centred over their seam.
     */
    public void loadSkin05() {
        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        bgZitat = spriteSheet.findRegion("bgZitat");
        bgZitat.flip(false, true);

        float menuWidth = screenWidth;
        // Scales so the two regions' widths add up to screenWidth; e.g. widths 800 and 200 on a
        // 1080 screen give scale 1.08, mainWidth 864 and shareWidth 216.
        float scale = menuWidth /(main.getRegionWidth() + share.getRegionWidth());
        float menuHeight = main.getRegionHeight() * scale;
        float mainWidth = main.getRegionWidth() * scale;
        float shareWidth = share.getRegionWidth() * scale;

        // One fifth of a tenth of the height, e.g. 38.4 on a 1920-high screen.
        float topMargin = 0.2f*zehntelHeight;

        mainButton = new SimpleButton(0, topMargin, mainWidth, menuHeight, main, mainDown, favs, favsDown,true);
        Buttons.add(mainButton);

        shareButton = new SimpleButton(mainWidth,topMargin, shareWidth, menuHeight, share, shareDown,false);
        Buttons.add(shareButton);

        float arrowWidth = 0.5f*screenWidth;
        scale = arrowWidth / left.getRegionWidth();
        float arrowHeight = left.getRegionHeight() * scale;
        float bottomMargin = screenHeight - arrowHeight;

        // Second rectangles are 3.5*zehntelWidth wide from each outer edge, e.g. 0-378 and
        // 702-1080, leaving the middle for add.
        leftButton = new SimpleButton(0, bottomMargin, arrowWidth, arrowHeight, left, leftDown, 0, bottomMargin, 3.5f*zehntelWidth, screenHeight - bottomMargin, false);
        Buttons.add(leftButton);

        rightButton = new SimpleButton(arrowWidth,bottomMargin, arrowWidth, arrowHeight, right, rightDown, 6.5f*zehntelWidth, bottomMargin, 3.5f*zehntelWidth, screenHeight - bottomMargin, false);
        Buttons.add(rightButton);

        float addHeight = arrowHeight;
        scale = addHeight / add.getRegionHeight();
        float addWidth = add.getRegionWidth() * scale;

        // Centred on the arrows' seam at arrowWidth; add's height matches the arrows and its width
        // follows its own region's aspect ratio. Its second rectangle runs from 4 to 6 tenths of
        // the width.
        addButton = new SimpleButton(arrowWidth - 0.5f * addWidth, bottomMargin, addWidth, addHeight, add, addDown,del,delDown, 4.0f * zehntelWidth, bottomMargin, 2.0f * zehntelWidth, bottomMargin, true);
        Buttons.add(addButton);

        // Ends exactly at bottomMargin, so the panel touches the arrows with no gap.
        float BGzitatHeight = screenHeight - menuHeight - arrowHeight - topMargin;
        SimpleButton BGzitat = new SimpleButton(0,topMargin + menuHeight, screenWidth, BGzitatHeight, bgZitat,bgZitat,false);
        Buttons.add(BGzitat);

        countTop = (1.1f*menuHeight) + topMargin;
        countLeft = 0.05f*screenWidth;
        textTop = topMargin + menuHeight;
        textBottom = screenHeight - ( 0.96f*bottomMargin ) ;
        textLeft = 0.035f*screenWidth;
    }

    /**
     * Full-width main at the top, thin arrows at both sides around the middle, and share and add
     * spaced on either side of the centre near the bottom.
     */
    public void loadSkin04() {
        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        float mainWidth = screenWidth;
        float scale = mainWidth / main.getRegionWidth();
        float mainHeight = main.getRegionHeight() * scale;
        float topMargin = zehntelHeight;


        mainButton = new SimpleButton(0, 0, mainWidth, mainHeight, main, mainDown, favs, favsDown,true);
        Buttons.add(mainButton);

        // 0.3 of a tenth of the width, e.g. 32.4 on a 1080-wide screen; arrowAbstand is 10.8
        // there.
        float arrowWidth = 0.3f*zehntelWidth;
        scale = arrowWidth / left.getRegionWidth();
        float arrowHeight = left.getRegionHeight()*scale;
        float arrowAbstand = 0.1f*zehntelWidth;
        // Centres the arrows vertically on 45% of the screen height, e.g. 864 on a 1920-high
        // screen.
        float arrowY = 0.45f*screenHeight - 0.5f*arrowHeight;
        // Height of the arrows' second rectangles: the screen minus topMargin, the main strip and
        // 2.3 more tenths of the height.
        float recH = screenHeight-topMargin-mainHeight-0.5f*zehntelHeight-1.8f*zehntelHeight;

        // Each arrow's second rectangle is one half of the screen width, starting below the main
        // strip.
        leftButton = new SimpleButton(arrowAbstand, arrowY , arrowWidth, arrowHeight, left, leftDown, 0, topMargin + mainHeight, xMid, recH, false);
        Buttons.add(leftButton);

        rightButton = new SimpleButton(screenWidth - arrowAbstand - arrowWidth, arrowY, arrowWidth, arrowHeight, right, rightDown, xMid, topMargin + mainHeight, xMid, recH, false);
        Buttons.add(rightButton);

        float buttonHeight = 0.8f*zehntelHeight;
        float scaleShare = buttonHeight / share.getRegionHeight();
        float scaleAdd = buttonHeight / add.getRegionHeight();
        float shareWidth = share.getRegionWidth() * scaleShare;
        float addWidth = add.getRegionWidth() * scaleAdd;
        // Buttons end one tenth of the height above the bottom edge, e.g. 1920 - 153.6 - 192 =
        // 1574.4.
        float bottomMargin = screenHeight - buttonHeight - zehntelHeight;
        float abstand = 1.5f*zehntelWidth;

        // Share's right edge and add's left edge sit 1.5 tenths of the width (162 on a 1080
        // screen) either side of xMid.
        shareButton = new SimpleButton(xMid - shareWidth - abstand, bottomMargin, shareWidth, buttonHeight, share, shareDown,0,  bottomMargin, xMid, bottomMargin ,false);
        Buttons.add(shareButton);

        addButton = new SimpleButton(xMid + abstand, bottomMargin, addWidth, buttonHeight, add, addDown, del, delDown, xMid, bottomMargin, xMid, bottomMargin,   true);
        Buttons.add(addButton);

        // Measured with screenWidth: 1920 - 108 on a 1080x1920 screen.
        countTop = screenHeight - (0.1f * screenWidth);
        countLeft = 0.04f*screenWidth;
        textTop = mainHeight;
        textBottom = screenHeight - bottomMargin + ( 0.2f * mainHeight) ;
        textLeft = (4*arrowAbstand) + arrowWidth ;
    }

    /**
     * Menu strip at the top, two frame regions (rahmenOben, rahmenUnten) and a row of two arrows
     * with add between them.
     */
    public void loadSkin03() {
        rahmenOben = spriteSheet.findRegion("rahmenOben");
        rahmenOben.flip(false, true);

        rahmenUnten = spriteSheet.findRegion("rahmenUnten");
        rahmenUnten.flip(false, true);
        
        float menuWidth = 9.5f*zehntelWidth;
        float scale = menuWidth/main.getRegionWidth();
        float menuHeight = main.getRegionHeight()*scale;
        // A quarter of a tenth of the width, e.g. 27 on a 1080-wide screen; menuWidth there is
        // 1026.
        float abstand = 0.5f*(0.5f*zehntelWidth);

        // Main's second rectangle starts at x 0 and spans 77% of the width; share's starts at 80%
        // and spans 20%.
        mainButton = new SimpleButton(abstand, abstand, menuWidth, menuHeight, main, main, favs, favs,0,abstand,screenWidth*0.77f,menuHeight+abstand, true);
        Buttons.add(mainButton);

        shareButton = new SimpleButton(abstand, abstand, menuWidth, menuHeight, share, shareDown, screenWidth*0.8f, abstand, screenWidth*0.2f, menuHeight+abstand,false);
        Buttons.add(shareButton);

        // Uses the menu's scale, so both frames have the menu's width proportions.
        float rahmenHeight = rahmenOben.getRegionHeight()*scale;

        SimpleButton RahmenOben = new SimpleButton(abstand, abstand + menuHeight + abstand, menuWidth, rahmenHeight, rahmenOben,rahmenOben,false);
        Buttons.add(RahmenOben);

        float arrowsWidth = 2.5f*zehntelWidth;
        scale = arrowsWidth/left.getRegionWidth();
        float arrowsHeight = left.getRegionHeight()*scale;
        float bottomMargin = screenHeight - arrowsHeight - 2*abstand;

        // Placed so its bottom edge ends 2*abstand above the arrows.
        SimpleButton RahmenUnten = new SimpleButton(abstand, bottomMargin -2*abstand -rahmenHeight, menuWidth, rahmenHeight, rahmenUnten, rahmenUnten, false);
        Buttons.add(RahmenUnten);

        leftButton = new SimpleButton(3*abstand, bottomMargin, arrowsWidth, arrowsHeight, left, leftDown, false);
        Buttons.add(leftButton);

        rightButton = new SimpleButton(screenWidth - arrowsWidth - 3*abstand, bottomMargin, arrowsWidth, arrowsHeight, right, rightDown, false);
        Buttons.add(rightButton);

        // Uses the arrows' scale, and add is drawn at arrowsHeight, centred on the screen's
        // middle.
        float addWidth = add.getRegionWidth()*scale;

        addButton = new SimpleButton(0.5f * screenWidth - 0.5f * addWidth, bottomMargin, addWidth, arrowsHeight, add, addDown, del, delDown, true);
        Buttons.add(addButton);

        countTop = 3*abstand + menuHeight;
        countLeft = 2.5f*abstand;
        textTop = 2*abstand + menuHeight;
        textBottom = screenHeight - bottomMargin + 3*abstand;
        textLeft = 2*abstand;
    }

    /**
     * Four equal buttons in a bottom row with full-width main at the top. With 1.9 tenths per
     * button and gaps of 2.4/5 tenths, 4*1.9 + 5*0.48 = 10 tenths, so the row exactly fills the
     * width: 205.2 and 51.84 on a 1080-wide screen.
     */
    public void loadSkin02() {
        float circleWidth = 1.9f*zehntelWidth;
        float scale = circleWidth/left.getRegionWidth();
        float circleHeight = left.getRegionHeight()*scale;
        float abstand = 2.4f*zehntelWidth/5;

        float bottomMargin = screenHeight - circleHeight - abstand ;

        leftButton = new SimpleButton(abstand, bottomMargin, circleWidth, circleHeight, left, leftDown, false);
        Buttons.add(leftButton);

        shareButton = new SimpleButton(2*abstand + circleWidth, bottomMargin, circleWidth, circleHeight, share, shareDown,false);
        Buttons.add(shareButton);

        addButton = new SimpleButton(2*circleWidth + 3*abstand, bottomMargin, circleWidth, circleHeight, add, addDown,del, delDown, true);
        Buttons.add(addButton);

        rightButton = new SimpleButton(screenWidth - abstand - circleWidth, bottomMargin, circleWidth, circleHeight, right, rightDown, false);
        Buttons.add(rightButton);

        favsDown = spriteSheet.findRegion("favsDown");
        favsDown.flip(false, true);

        mainDown = spriteSheet.findRegion("mainDown");
        mainDown.flip(false, true);

        float mainWidth = screenWidth;
        scale = mainWidth/main.getRegionWidth();
        float mainHeight = main.getRegionHeight()*scale;

        mainButton = new SimpleButton(0,0,mainWidth, mainHeight, main, mainDown, favs, favsDown,true);
        Buttons.add(mainButton);

        countTop = abstand + mainHeight;
        countLeft = abstand;
        textTop = abstand + mainHeight;
        textBottom = screenHeight - bottomMargin;
        textLeft = 0.5f*abstand;
    }

    /**
     * Arrows at both bottom corners with add centred between them, and main and share side by side
     * near the top. On a 1080-wide screen the arrows are 297 wide, add 216 and abstand 67.5.
     */
    public void loadSkin01() {
        float arrowsWidth = 2.75f*zehntelWidth;
        float scale = arrowsWidth/left.getRegionWidth();
        float arrowsHeight = left.getRegionHeight()*scale;

        float addWidth = 2*zehntelWidth;
        scale = addWidth/add.getRegionWidth();
        float addHeight = add.getRegionHeight()*scale;

        float abstand = 2.5f * zehntelWidth/4;
        float bottomMargin = screenHeight - arrowsHeight - 0.5f*abstand;

        leftButton = new SimpleButton(0.5f*abstand, bottomMargin, arrowsWidth, arrowsHeight, left, leftDown, false);
        Buttons.add(leftButton);

        rightButton = new SimpleButton(screenWidth - arrowsWidth-0.5f*abstand,bottomMargin,arrowsWidth,arrowsHeight, right, rightDown, false);
        Buttons.add(rightButton);

        // Centred: 2*67.5 + 297 = 432, and 432 + 216/2 = 540 = xMid.
        addButton = new SimpleButton(2*abstand + arrowsWidth, bottomMargin, addWidth, addHeight, add, addDown, del, delDown, true);
        Buttons.add(addButton);

        // Main and share share menuHeight, so their widths add to menuWidth. abstand1 = (1080 -
        // 1026)/3 = 18 gives three equal 18-wide gaps: before main, between the two and after
        // share.
        float menuWidth = 9.5f*zehntelWidth;
        scale = menuWidth/(main.getRegionWidth()+share.getRegionWidth());
        float menuHeight = main.getRegionHeight() * scale;
        float abstand1 = (screenWidth - menuWidth) / 3;

        scale = menuHeight/ main.getRegionHeight();
        float mainWidth = main.getRegionWidth()*scale;

        scale = menuHeight/share.getRegionHeight();
        float shareWidth = share.getRegionWidth() * scale;

        mainButton = new SimpleButton(abstand1, 2 * abstand1, mainWidth, menuHeight, main, main, favs, favs,true);
        Buttons.add(mainButton);

        shareButton = new SimpleButton(screenWidth - shareWidth - abstand1, 2 * abstand1, shareWidth, menuHeight, share, shareDown,false);
        Buttons.add(shareButton);

        countTop = (2*abstand1) + menuHeight;
        countLeft = 2*abstand1;
        textTop = (1.2f*abstand1) + menuHeight;
        textBottom = screenHeight - bottomMargin;
        textLeft = abstand1;
    }


    /**
     * Calls isTouchDown on every button rather than stopping at the first hit, so each button gets
     * the press. Returns true, consuming the event.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        rightButton.isTouchDown(screenX,screenY);
        leftButton.isTouchDown(screenX,screenY);
        shareButton.isTouchDown(screenX,screenY);
        addButton.isTouchDown(screenX,screenY);
        mainButton.isTouchDown(screenX,screenY);
        // colorButton is created only by loadSkin07.
        if(colorButton != null){
            colorButton.isTouchDown(screenX, screenY);
        }
        return true;
    }

    /**
     * Tests buttons in a fixed order and stops at the first whose isTouchUp returns true, so
     * buttons later in the chain are not asked. Where second rectangles overlap, the earlier
     * button wins.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(rightButton.isTouchUp(screenX,screenY)){
            if(develop){
                nextThing();
            }else{
                renderer.next();
            }
        }else if(leftButton.isTouchUp(screenX,screenY)){
            if(develop){
                prevThing();
            }else {
                renderer.prev();
            }
        }else if(shareButton.isTouchUp(screenX,screenY)){
            if(develop){
                renderer.next();
            }else {
                renderer.setTeilen();
            }
        }else if(addButton.isTouchUp(screenX,screenY)){
            // In develop mode add cycles thingNr 1 -> 2 -> 3 -> 1.
            if(develop){
                thingNr = thingNr >= 3 ? 1 : thingNr+1;
            }else {
                renderer.addFav();
            }
        }else if(mainButton.isTouchUp(screenX,screenY)){
            renderer.changeState();
        }else if(colorButton != null && colorButton.isTouchUp(screenX,screenY)){
            // Hands the background list to the renderer only if getBGs has not already been
            // called, then steps to the next background.
            if(!initbg) {
                renderer.initBGs(bgs);
            }
            renderer.nextBg();
        }else return false;

        return true;
    }

    /**
     * Applies the setting chosen by thingNr one step forward. skinNr and fontNr are not bounded
     * here, so the matching atlas and font must exist for the new number.
     */
    public void nextThing(){
        switch (thingNr){
            case 1:
                skinNr++;
                // The new buttons exist before the renderer is told about the skin change.
                initSkin(skinNr);
                renderer.setSkin();

                renderer.initFont();
                renderer.setFont(skinNr);
                break;
            case 2:
                renderer.next();
                break;
            case 3:
                fontSize++;
                renderer.setFontSize(fontSize);
                // Reports both the current font number and size after every font change.
                renderer.setNr(fontNr,fontSize);
                break;
            case 4:
                fontNr++;
                renderer.setFont(fontNr);
                renderer.setNr(fontNr,fontSize);
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of nextThing, stepping each setting down by one.
     */
    public void prevThing(){
        switch (thingNr){
            case 1:
                skinNr--;
                initSkin(skinNr);
                renderer.setSkin();

                renderer.initFont();
                renderer.setFont(skinNr);
                break;
            case 2:
                renderer.prev();
                break;
            case 3:
                fontSize--;
                renderer.setFontSize(fontSize);
                renderer.setNr(fontNr,fontSize);
                break;
            case 4:
                fontNr--;
                renderer.setFont(fontNr);
                renderer.setNr(fontNr,fontSize);
                break;
            default:
                break;
        }
    }

    /**
     * Keyboard, drag, hover and scroll input are not handled; returning false passes them on.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    /**
     * Returns the live list, which initSkin clears and then replaces.
     */
    public List<SimpleButton> getMenuButtons(){
        return Buttons;
    }

    public TextureRegion getBg(){
        return bg;
    }

    public void setRenderer(GameRenderer renderer){
        this.renderer = renderer;
    }

    /**
     * Also marks the list as handed out, which stops touchUp from calling initBGs.
     */
    public List<TextureRegion> getBGs() {
        initbg = true;
        return bgs;
    }

    /**
     * Frees the current atlas; regions taken from it must not be drawn afterwards.
     */
    public void dispose() {
        spriteSheet.dispose();
    }

    /**
     * Sends the margins of the most recently loaded skin together with skinNr to the renderer.
     */
    public void getMargins() {
        renderer.setFontInit(countTop,countLeft,textTop,textBottom,textLeft,skinNr);
    }

}
