/*
 * Configuration entry for the face. It registers six extra properties and exposes one FaceInfo
 * that names MainWatchFace as the face class. Every capability and key query gets a fixed answer.
 */
package app.watchface;

import net.ddroid.config.WatchFaceConfig;
import net.ddroid.engine.face.base.info.FaceInfo;

public class Ma06WatchFace extends WatchFaceConfig {
    public static final FaceInfo FACE_INFO = 
        new FaceInfo("WatchFace MA06", MainWatchFace.class, true, false, false);

    public Ma06WatchFace() {
        addExtraProperty(TIME_FORMAT_PROPERTY);
        addExtraProperty(TEMPERATURE_UNIT_PROPERTY);
        addExtraProperty(PRESSURE_UNIT_PROPERTY);
        addExtraProperty(WIND_SPEED_UNIT_PROPERTY);
        addExtraProperty(ALWAYS_DRAW_MODE_PROPERTY);
        addExtraProperty(WEATHER_PROPERTY);
    }

    /**
     * Maps the paths "1" and "2" to the shared FACE_INFO. Any other path gives null, including
     * null itself, because equals is called on the literal.
     */
    @Override
    public FaceInfo findFace(String facePath) {
        if ("1".equals(facePath)) {
            return FACE_INFO;
        }
        return "2".equals(facePath)?FACE_INFO:null;
    }

    @Override
    public boolean isSupported() { return true; }

    @Override
    public boolean hasSettings() { return true; }

    @Override
    public boolean usesDefaults() { return true; }

    @Override
    public String[] getDefaultKeys() {
        return new String[]{"AUTO"};
    }

    @Override
    public String[] getAllowedKeys() {
        return new String[]{"0"};
    }

    @Override
    public String getKeyNone() { return "0"; }

    @Override
    public String getKeyOne() { return "1"; }

    @Override
    public String getKeyTwo() { return "2"; }
}
