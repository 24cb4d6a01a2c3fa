/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.background;

public class BackgroundParams {
    public int colorResId;
    public int monoResId;
}
