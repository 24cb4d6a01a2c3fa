/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.config;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.engine.face.base.info.FaceInfo;

public abstract class WatchFaceConfig {
    public static final String TIME_FORMAT_PROPERTY = "time_format";
    public static final String TEMPERATURE_UNIT_PROPERTY = "weather_temperature_unit";
    public static final String PRESSURE_UNIT_PROPERTY = "weather_pressure_unit";
    public static final String WIND_SPEED_UNIT_PROPERTY = "weather_wind_speed_unit";
    public static final String ALWAYS_DRAW_MODE_PROPERTY = "always_draw_specific_mode";
    public static final String WEATHER_PROPERTY = "weather";
    public static final String DEFAULT_ALWAYS_DRAW_MODE = "AMBIENT_MODE";

    private final List<String> extraProperties = new ArrayList<>();

    protected void addExtraProperty(String name) { extraProperties.add(name); }

    /** The properties the engine's settings screen offers, in the order they were added. */
    public List<String> getExtraProperties() { return extraProperties; }

    /** The settings screen's part: stores the value chosen for a property. */
    public static void storeExtraProperty(Context context, String name, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("android_wear_wface_extra_prop_" + name + "_value", value).commit();
    }

    public abstract FaceInfo findFace(String facePath);

    public abstract boolean isSupported();

    public abstract boolean hasSettings();

    public abstract boolean usesDefaults();

    public abstract String[] getDefaultKeys();

    public abstract String[] getAllowedKeys();

    public abstract String getKeyNone();

    public abstract String getKeyOne();

    public abstract String getKeyTwo();
}
