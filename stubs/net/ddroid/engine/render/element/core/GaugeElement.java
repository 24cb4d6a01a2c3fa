/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.core;

/** A gauge keeps the same settings as a text element; its position is absolute. */
public class GaugeElement extends TextElement {
}
