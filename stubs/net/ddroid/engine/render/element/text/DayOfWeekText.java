/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.text;

import net.ddroid.data.core.TextProvider;

public class DayOfWeekText implements TextProvider {
}
