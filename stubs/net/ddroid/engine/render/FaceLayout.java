/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render;

import java.util.ArrayList;
import java.util.List;

public class FaceLayout {
    private final int width;
    private final int height;
    private final List<Object> elements = new ArrayList<>();
    private int radius;
    private int x;
    private int y;

    public FaceLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Text, gauge and background elements, drawn in the order they are added. */
    public void addElement(Object element) { elements.add(element); }

    public List<Object> getElements() { return elements; }

    public void setRadius(int radius) { this.radius = radius; }

    public int getRadius() { return radius; }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
