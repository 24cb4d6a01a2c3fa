/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.core;

/** Asked before each draw; false skips the element in that draw. */
public interface DrawListener {
    boolean onDraw(DrawState state);
}
