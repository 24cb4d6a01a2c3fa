/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.data.core;

public enum Meridiem { AM, PM }
