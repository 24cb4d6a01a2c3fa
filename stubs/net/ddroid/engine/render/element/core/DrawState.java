/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.core;

import net.ddroid.engine.render.DrawMode;

public class DrawState {
    private final DrawMode drawMode;

    public DrawState(DrawMode drawMode) { this.drawMode = drawMode; }

    public DrawMode getDrawMode() { return drawMode; }
}
