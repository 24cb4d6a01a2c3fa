/*
 * Robolectric tests that build MainWatchFace as the engine would and check its element list by
 * fixed index. build stores setting pairs into preferences, creates the face from FACE_INFO,
 * attaches it at a square size and keeps the single layout. draw imitates one draw pass and
 * reports which elements their listeners skip. assertPlace and assertSource compare placement and
 * text source. Settings stored by one build stay for later builds in the same test. The static
 * metricUnits flag and the default time zone are changed only inside try/finally blocks that
 * restore them.
 */
package app.watchface;

import static net.ddroid.config.WatchFaceConfig.*;
import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import net.ddroid.aw.watchface.mf01.R;
import net.ddroid.engine.render.BackgroundLayer;
import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.FaceLayout;
import net.ddroid.engine.render.element.core.ColorSet;
import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;
import net.ddroid.engine.render.element.core.TextElement;
import net.ddroid.engine.render.element.data.DataType;
import net.ddroid.engine.render.element.data.DataValueText;
import net.ddroid.engine.render.element.text.StaticText;
import net.ddroid.engine.render.element.text.Time12NoZeroText;
import net.ddroid.engine.render.element.text.Time12Text;
import net.ddroid.engine.render.element.text.Time24Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainWatchFaceTest {
    // Where buildFace adds each element.
    static final int TEMPERATURE = 0, TEMPERATURE_SUFFIX = 1, WEATHER = 2, WIND = 3, WIND_SUFFIX = 4,
            PM = 6, AM = 7, HOUR24 = 8, HOUR = 9, SECONDS = 10, BATTERY = 12, STEPS = 14, BACKGROUND = 16;
    /**
     * Colours are compared as #AARRGGBB strings. DIM differs from OPAQUE only in its alpha byte,
     * and the format must match exactly.
     */
    static final String OPAQUE = "#FF000000", DIM = "#0A000000";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every build, so scale and radius checks refer to the latest build.
     */
    private MainWatchFace face;
    private FaceLayout layout;

    /** Stores the settings as the settings screen does, then builds the face as the engine does. */
    private List<Object> build(int size, String... settings) throws Exception {
        // Settings come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        // They are stored before the face is created, and earlier stored values remain unless
        // overwritten.
        for (int i = 0; i < settings.length; i += 2) {
            storeExtraProperty(context, settings[i], settings[i + 1]);
        }
        // A new face each time, so only preferences and static state carry over between builds.
        face = (MainWatchFace) Ma06WatchFace.FACE_INFO.faceClass.getDeclaredConstructor().newInstance();
        face.attach(context, size, size);
        List layouts = face.createFaceList();
        // The face must produce exactly one layout.
        assertEquals(1, layouts.size());
        layout = (FaceLayout) layouts.get(0);
        return layout.getElements();
    }

    /** One draw pass as the engine runs it; returns the elements that it skips. */
    private static List<Integer> draw(List<Object> elements, DrawMode mode) {
        // Holds the indices of the elements whose listener returns false. The background and
        // elements without a listener are never skipped. Listeners run in list order, each with a
        // fresh DrawState.
        List<Integer> skipped = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            DrawListener listener = elements.get(i) instanceof TextElement
                    ? ((TextElement) elements.get(i)).getDrawListener() : null;
            if (listener != null && !listener.onDraw(new DrawState(mode))) {
                skipped.add(i);
            }
        }
        return skipped;
    }

    private static TextElement element(List<Object> elements, int index) {
        return (TextElement) elements.get(index);
    }

    /**
     * Checks the offset, not the position, as one string such as "60,114 34x71", so a failure
     * shows all four numbers.
     */
    private static void assertPlace(List<Object> elements, int index, int x, int y, int width, int height) {
        TextElement e = element(elements, index);
        assertEquals(x + "," + y + " " + width + "x" + height,
                e.getOffsetX() + "," + e.getOffsetY() + " " + e.getWidth() + "x" + e.getHeight());
    }

    private static void assertSource(List<Object> elements, int index, Object expected) {
        Object source = element(elements, index).getTextProvider();
        // The expected value is the text for a StaticText, the DataType for a DataValueText, and
        // the class otherwise, e.g. "mph", WIND_SPEED_MPH or Time24Text.class.
        assertEquals(expected, source instanceof StaticText ? ((StaticText) source).text
                : source instanceof DataValueText ? ((DataValueText) source).type : source.getClass());
    }

    private static BackgroundLayer background(List<Object> elements) {
        return (BackgroundLayer) elements.get(BACKGROUND);
    }

    @Test
    public void buildsThe320Face() throws Exception {
        List<Object> elements = build(320);
        // A zero tolerance, so the 320 screen must give exactly 1.0; the radius is half the size.
        assertEquals(1.0f, face.scale, 0f);
        assertEquals(160, layout.getRadius());
        assertEquals(17, elements.size());
        assertEquals(R.drawable.mf01_ro320_col_ana_face1_01_bg, background(elements).params.colorResId);
        assertEquals(R.drawable.mf01_ro320_mono_ana_face1_01_bg, background(elements).params.monoResId);
        assertEquals(320, background(elements).mono.getIntrinsicWidth());
        assertPlace(elements, TEMPERATURE, 48, 73, 14, 25);
        assertPlace(elements, HOUR, 60, 114, 34, 71);
        assertPlace(elements, STEPS, 73, 247, 20, 30);
        assertEquals(216, element(elements, BATTERY).getPositionX());
        assertEquals("#FFFFFFFF", element(elements, HOUR).getColors().ambientPrimary);
    }

    @Test
    public void buildsThe280FaceScaledDown() throws Exception {
        List<Object> elements = build(280);
        // 280/320 is exactly 0.875. Each expected value is the 320 value times 0.875 with the
        // fraction dropped: 25 becomes 21.875 and then 21, and 60 becomes 52.5 and then 52.
        // Rounding instead would fail these asserts.
        assertEquals(0.875f, face.scale, 0f);
        assertEquals(140, layout.getRadius());
        assertEquals(R.drawable.mf01_ro280_col_ana_face1_01_bg, background(elements).params.colorResId);
        assertEquals(R.drawable.mf01_ro280_mono_ana_face1_01_bg, background(elements).params.monoResId);
        assertEquals(280, background(elements).color.getIntrinsicWidth());
        assertPlace(elements, TEMPERATURE, 42, 63, 12, 21);
        assertPlace(elements, HOUR, 52, 99, 29, 62);
        assertPlace(elements, STEPS, 63, 216, 17, 26);
        assertEquals(189, element(elements, BATTERY).getPositionX());
    }

    @Test
    public void storedTimeFormatPicksTheHourTextAndTheMarkerColours() throws Exception {
        List<Object> elements = build(320);
        // With no stored time format, the hour uses Time12NoZeroText and the 24 marker is dim.
        assertSource(elements, HOUR, Time12NoZeroText.class);
        assertEquals(DIM, element(elements, HOUR24).getColors().primary);

        elements = build(320, TIME_FORMAT_PROPERTY, "12H");
        assertSource(elements, HOUR, Time12Text.class);
        assertEquals(DIM, element(elements, HOUR24).getColors().primary);

        // An unrecognised value is expected to act like "24H".
        for (String format : new String[]{"24H", "UNKNOWN"}) {
            elements = build(320, TIME_FORMAT_PROPERTY, format);
            assertSource(elements, HOUR, Time24Text.class);
            assertSource(elements, HOUR24, "24");
            assertEquals(OPAQUE, element(elements, HOUR24).getColors().primary);
            // Both meridiem markers are expected dim after a draw pass in 24-hour mode.
            draw(elements, DrawMode.COLOR);
            assertEquals(DIM, element(elements, AM).getColors().primary);
            assertEquals(DIM, element(elements, PM).getColors().primary);
        }
    }

    @Test
    public void unitsPickTheValuesAndSuffixesAndMetricOverridesThem() throws Exception {
        List<Object> elements = build(320);
        // The defaults are Fahrenheit and mph.
        assertSource(elements, TEMPERATURE, DataType.TEMPERATURE_F_WITH_UNIT);
        assertSource(elements, TEMPERATURE_SUFFIX, "\u00b0F");
        assertSource(elements, WEATHER, DataType.WEATHER_ICON);
        assertSource(elements, WIND, DataType.WIND_SPEED_MPH);
        assertSource(elements, WIND_SUFFIX, "mph");

        elements = build(320, TEMPERATURE_UNIT_PROPERTY, "CELSIUS", WIND_SPEED_UNIT_PROPERTY, "KMPH");
        assertSource(elements, TEMPERATURE, DataType.TEMPERATURE_C_WITH_UNIT);
        assertSource(elements, TEMPERATURE_SUFFIX, "\u00b0C");
        assertSource(elements, WIND, DataType.WIND_SPEED_KMPH);
        assertSource(elements, WIND_SUFFIX, "km/h");

        // The wind suffix follows only the wind unit, whatever the temperature unit.
        elements = build(320, TEMPERATURE_UNIT_PROPERTY, "FAHRENHEIT", WIND_SPEED_UNIT_PROPERTY, "MPS");
        assertSource(elements, WIND_SUFFIX, "m/s");

        // Reset in finally so other tests see false. The asserts below run after the reset and
        // still see metric values, so the flag acts only while the face is built.
        MainWatchFace.metricUnits = true;
        try {
            elements = build(320, WIND_SPEED_UNIT_PROPERTY, "MPH");
        } finally {
            MainWatchFace.metricUnits = false;
        }
        // FAHRENHEIT is still stored from the previous build and MPH was just stored, yet
        // metricUnits gives Celsius and m/s.
        assertSource(elements, TEMPERATURE, DataType.TEMPERATURE_C_WITH_UNIT);
        assertSource(elements, WIND, DataType.WIND_SPEED_MPS);
        assertSource(elements, WIND_SUFFIX, "m/s");
        // Under metricUnits, the weather element is expected to show the static text "H" instead
        // of WEATHER_ICON.
        assertSource(elements, WEATHER, "H");
    }

    @Test
    public void coloredModeKeepsColoursAndOneBackgroundInAmbient() throws Exception {
        List<Object> elements = build(320, ALWAYS_DRAW_MODE_PROPERTY, "ALWAYS_DRAWING_COLORED_MODE");
        // In the coloured always-draw mode, the mono id equals the colour id, so ambient keeps the
        // colour background.
        assertEquals(R.drawable.mf01_ro320_col_ana_face1_01_bg, background(elements).params.monoResId);
        assertEquals(R.drawable.mf01_ro320_col_ana_face1_01_bg, background(elements).params.colorResId);
        ColorSet colors = element(elements, HOUR).getColors();
        // Joined so that one assertion checks both ambient colours.
        assertEquals(OPAQUE + DIM, colors.ambientPrimary + colors.ambientSecondary);
    }

    @Test
    public void markersTakeTheirColoursFromTheCurrentMeridiem() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            for (int hour : new int[]{3, 15}) {
                // Picks an offset that makes the local hour equal the target. For example, at 10
                // UTC the target 3 gives an offset of minus 7 hours, and 15 gives plus 5 hours.
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3600000, "test"));
                List<Object> elements = build(320, TIME_FORMAT_PROPERTY, "12H");
                draw(elements, DrawMode.COLOR);
                // Before noon the AM marker is opaque and the PM marker is dim; from noon on they
                // swap.
                assertEquals(hour < 12 ? OPAQUE : DIM, element(elements, AM).getColors().primary);
                assertEquals(hour < 12 ? DIM : OPAQUE, element(elements, PM).getColors().primary);
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void secondsDrawOnlyInColorAndTheHourKeepsItsOffset() throws Exception {
        List<Object> elements = build(320);
        // COLOR skips nothing, while GRAY_SCALE_MODE skips only the seconds. The hour's offset
        // stays the same after both passes.
        assertEquals(List.of(), draw(elements, DrawMode.COLOR));
        assertPlace(elements, HOUR, 60, 114, 34, 71);
        assertEquals(List.of(SECONDS), draw(elements, DrawMode.GRAY_SCALE_MODE));
        assertPlace(elements, HOUR, 60, 114, 34, 71);
    }
}
