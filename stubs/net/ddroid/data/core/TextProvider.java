/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.data.core;

/** A text source of an element; the renderer, not rebuilt here, formats it. */
public interface TextProvider {
}
