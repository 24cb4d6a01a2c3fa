/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.data;

import net.ddroid.data.core.TextProvider;

public class DataValueText implements TextProvider {
    public final DataType type;
    public final String format;

    public DataValueText(DataType type) { this(type, null); }

    public DataValueText(DataType type, String format) {
        this.type = type;
        this.format = format;
    }
}
