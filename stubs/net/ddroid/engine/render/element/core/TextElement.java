/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.core;

import android.content.Context;
import android.graphics.Typeface;

import net.ddroid.data.core.TextProvider;

/** Keeps what a face sets on a text element; the renderer that would draw it is not rebuilt. */
public class TextElement {
    private TextProvider textProvider;
    private ColorSet colors;
    private DrawListener drawListener;
    private Typeface typeface;
    private String font;
    private String sampleText;
    private int x;
    private int y;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;
    private int digitSpacing;
    private float padding;
    private float letterSpacing;
    private float textScale = 1.0f;
    private boolean antiAlias;

    public void setTextProvider(TextProvider textProvider) { this.textProvider = textProvider; }

    public TextProvider getTextProvider() { return textProvider; }

    public void setColors(ColorSet colors) { this.colors = colors; }

    public ColorSet getColors() { return colors; }

    public void setDrawListener(DrawListener drawListener) { this.drawListener = drawListener; }

    public DrawListener getDrawListener() { return drawListener; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    /** Loads the font from the face's assets; a missing asset fails here. */
    public void setFont(Context context, String path) {
        this.typeface = Typeface.createFromAsset(context.getAssets(), path);
        this.font = path;
    }

    public String getFont() { return font; }

    public void setSampleText(String sampleText) { this.sampleText = sampleText; }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getPositionX() { return x; }

    public int getPositionY() { return y; }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getOffsetX() { return offsetX; }

    public int getOffsetY() { return offsetY; }

    public void setWidth(int width) { this.width = width; }

    public int getWidth() { return width; }

    public void setHeight(int height) { this.height = height; }

    public int getHeight() { return height; }

    public void setDigitSpacing(int digitSpacing) { this.digitSpacing = digitSpacing; }

    public void setPadding(float padding) { this.padding = padding; }

    public void setLetterSpacing(float letterSpacing) { this.letterSpacing = letterSpacing; }

    public void setTextScale(float textScale) { this.textScale = textScale; }

    public void setAntiAlias(boolean antiAlias) { this.antiAlias = antiAlias; }
}
