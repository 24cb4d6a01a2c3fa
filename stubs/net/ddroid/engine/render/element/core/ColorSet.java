/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.core;

public class ColorSet {
    public String primary;
    public String secondary;
    public String ambientPrimary;
    public String ambientSecondary;
}
