/*
 * Plain JUnit tests of Ma06WatchFace's answers to the engine: which face paths resolve, the order
 * of the extra properties it registers, and its fixed support flags and keys.
 */
package app.watchface;

import static net.ddroid.config.WatchFaceConfig.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class Ma06WatchFaceTest {

    @Test
    public void findFaceAnswersOnlyPathsOneAndTwo() {
        Ma06WatchFace config = new Ma06WatchFace();
        assertSame(Ma06WatchFace.FACE_INFO, config.findFace("1"));
        assertSame(Ma06WatchFace.FACE_INFO, config.findFace("2"));
        assertEquals(MainWatchFace.class, Ma06WatchFace.FACE_INFO.faceClass);
        assertNull(config.findFace("3"));
        // A null path gives null rather than throwing.
        assertNull(config.findFace(null));
    }

    @Test
    public void settingsEntryRegistersItsPropertiesAndAnswersTheEngine() {
        Ma06WatchFace config = new Ma06WatchFace();
        // List equality checks order, so registering the same properties in another order fails.
        assertEquals(Arrays.asList(TIME_FORMAT_PROPERTY, TEMPERATURE_UNIT_PROPERTY, PRESSURE_UNIT_PROPERTY,
                WIND_SPEED_UNIT_PROPERTY, ALWAYS_DRAW_MODE_PROPERTY, WEATHER_PROPERTY), config.getExtraProperties());
        assertTrue(config.isSupported() && config.hasSettings() && config.usesDefaults());
        assertArrayEquals(new String[]{"AUTO"}, config.getDefaultKeys());
        assertArrayEquals(new String[]{"0"}, config.getAllowedKeys());
        // The three keys are joined into one string so a single assertion shows all three on
        // failure.
        assertEquals("0 1 2", config.getKeyNone() + " " + config.getKeyOne() + " " + config.getKeyTwo());
    }
}
