/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render.element.data;

public enum DataType {
    TEMPERATURE_F_WITH_UNIT,
    TEMPERATURE_C_WITH_UNIT,
    WEATHER_ICON,
    WIND_SPEED_MPH,
    WIND_SPEED_MPS,
    WIND_SPEED_KMPH,
    WIND_DIRECTION_NAME
}
