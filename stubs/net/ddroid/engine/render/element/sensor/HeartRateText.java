/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.sensor;

import net.ddroid.data.core.TextProvider;

public class HeartRateText implements TextProvider {
}
