/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render;

public enum DrawMode { COLOR, GRAY_SCALE_MODE }
