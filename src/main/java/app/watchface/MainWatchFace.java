/*
 * Builds the whole watch-face layout. createFaceList fills both color sets and reads the time
 * format, units and always-draw mode from the default shared preferences. It then picks a scale
 * and background drawables for the screen size and calls buildFace. buildFace creates every text,
 * gauge and background element, with coordinates given for 320px and multiplied by scale. Small
 * listener objects recolor or reposition elements per draw, and the AM and PM listeners read the
 * meridiem from the first entry of getComplications.
 */
package app.watchface;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ddroid.aw.watchface.manager.WatchFaceManager;
import net.ddroid.aw.watchface.mf01.R;
import net.ddroid.config.WatchFaceConfig;
import net.ddroid.data.core.DataProvider;
import net.ddroid.data.core.TextProvider;
import net.ddroid.engine.face.base.BaseWatchFace;
import net.ddroid.engine.render.BackgroundLayer;
import net.ddroid.engine.render.FaceLayout;
import net.ddroid.engine.render.background.BackgroundParams;
import net.ddroid.engine.render.element.core.ColorSet;
import net.ddroid.engine.render.element.core.GaugeElement;
import net.ddroid.engine.render.element.core.TextElement;
import net.ddroid.engine.render.element.data.DataType;
import net.ddroid.engine.render.element.data.DataValueText;
import net.ddroid.engine.render.element.sensor.HeartRateText;
import net.ddroid.engine.render.element.sensor.StepsText;
import net.ddroid.engine.render.element.text.BatteryText;
import net.ddroid.engine.render.element.text.DateText;
import net.ddroid.engine.render.element.text.DayOfWeekText;
import net.ddroid.engine.render.element.text.SecondsText;
import net.ddroid.engine.render.element.text.StaticText;
import net.ddroid.engine.render.element.text.Time12NoZeroText;
import net.ddroid.engine.render.element.text.Time12Text;
import net.ddroid.engine.render.element.text.Time24Text;

public class MainWatchFace extends BaseWatchFace {

    
    /**
     * Created lazily by getComplications; entry 0 must stay a DataProvider, because the AM and PM
     * listeners cast it on every draw.
     */
    private List complications = null;
    /**
     * Both drawable ids are set by computeScale for the screen size. In the colored always-draw
     * mode, createFaceList overwrites the mono id with the color id.
     */
    int colorBackgroundRes;
    int monoBackgroundRes;

    /**
     * Static, so it applies to every instance. When it is true, createFaceList replaces the stored
     * units with hPa, m/s and Celsius, and buildFace shows a static "H" instead of the weather
     * icon data.
     */
    public static boolean metricUnits = false;
    
    private String alwaysDrawMode;
    private boolean visibleFlagTwo = true;
    private String temperatureUnit = null;
    /**
     * Both sets are fully assigned in createFaceList before buildFace runs. The AM, PM and 24
     * color sets copy ambient values out of accentColors at build time.
     */
    ColorSet foregroundColors = new ColorSet();
    ColorSet accentColors = new ColorSet();
    private final List items = new CopyOnWriteArrayList<>();
    private boolean refreshPending = true;
    private String pressureUnit = null;
    private String timeFormat = null;
    private boolean visibleFlagOne = true;
    private String unusedLabel = null;
    private String windSpeedUnit = null;
	/**
	 * On first call, builds a one-entry list holding a new DataProvider and caches it; later calls
	 * return that same list.
	 */
	@Override
    public List getComplications() {
        List result = this.complications;
        if (result == null) {
            result = new ArrayList<>();
            result.add(new DataProvider());
            this.complications = result;
        }
        return result;
    }

    @Override
    public List createFaceList() {
        WatchFaceManager.getInstance().setEnabled(true);
        this.foregroundColors.primary = "#FF000000";
        this.foregroundColors.secondary = "#0A000000";
        this.foregroundColors.ambientPrimary = "#FFFFFFFF";
        this.foregroundColors.ambientSecondary = "#FF000000";
        this.accentColors.primary = "#FF000000";
        this.accentColors.secondary = "#00000000";
        this.accentColors.ambientPrimary = "#FFFFFFFF";
        this.accentColors.ambientSecondary = "#FF000000";
        // Each preference falls back to its default when absent: 12-hour without a leading zero,
        // Fahrenheit, inch of mercury and mph.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        this.timeFormat = prefs.getString("android_wear_wface_extra_prop_time_format_value", "12H_NO_ZERO_FRONT");
        this.temperatureUnit = prefs.getString("android_wear_wface_extra_prop_weather_temperature_unit_value", "FAHRENHEIT");
        this.pressureUnit = prefs.getString("android_wear_wface_extra_prop_weather_pressure_unit_value", "INCH_HG");
        this.windSpeedUnit = prefs.getString("android_wear_wface_extra_prop_weather_wind_speed_unit_value", "MPH");
        this.alwaysDrawMode = prefs.getString("android_wear_wface_extra_prop_always_draw_specific_mode_value", WatchFaceConfig.DEFAULT_ALWAYS_DRAW_MODE);
        // This check runs after the reads, so the metric flag overrides whatever units are stored.
        if (metricUnits) {
            this.pressureUnit = "HPA";
            this.windSpeedUnit = "MPS";
            this.temperatureUnit = "CELSIUS";
        }

        this.refreshPending = true;
        WatchFaceManager.getInstance().setEnabled(true);
        // Must run before the branch below, which copies colorBackgroundRes into
        // monoBackgroundRes. On a 320 or 280 screen, calling it afterwards would reset the mono
        // id. It must also precede buildFace, which multiplies every coordinate by scale.
        this.computeScale();
        // In always-colored mode the ambient colors match the interactive ones
        if ("ALWAYS_DRAWING_COLORED_MODE".equals(this.alwaysDrawMode)) {
            ColorSet colors = this.foregroundColors;
            colors.primary = "#FF000000";
            colors.secondary = "#0A000000";
            colors.ambientPrimary = "#FF000000";
            colors.ambientSecondary = "#0A000000";
            colors = this.accentColors;
            colors.primary = "#FF000000";
            colors.secondary = "#00000000";
            colors.ambientPrimary = "#FF000000";
            colors.ambientSecondary = "#00000000";
            // The ambient background then uses the color drawable as well.
            this.monoBackgroundRes = this.colorBackgroundRes;
        } else {
            // In every other mode, including the default, ambient colors use white as primary and
            // black as secondary, while the interactive values stay the same.
            ColorSet colors = this.foregroundColors;
            colors.primary = "#FF000000";
            colors.secondary = "#0A000000";
            colors.ambientPrimary = "#FFFFFFFF";
            colors.ambientSecondary = "#FF000000";
            colors = this.accentColors;
            colors.primary = "#FF000000";
            colors.secondary = "#00000000";
            colors.ambientPrimary = "#FFFFFFFF";
            colors.ambientSecondary = "#FF000000";
        }

        List l = new CopyOnWriteArrayList<>();
        // buildFace reads scale, units, time format and both color sets, so it runs only after all
        // of them are assigned above.
        FaceLayout layout = this.buildFace();
        // Radius is half the width in integer pixels, for example 160 on a 320px screen.
        layout.setRadius(this.width / 2);
        layout.setPosition(-10002, -10006);
        l.add(layout);
        // The same list is registered with setLayers and also returned.
        this.setLayers(l);
        return l;
    }

    // Picks the scale and background drawables for the 320px and 280px round screens
    public void computeScale() {
        // Only exact 320x320 and 280x280 sizes are matched. Any other size leaves scale and both
        // drawable ids as they were. The 280 scale is 280 / 320 = 0.875.
        if (this.width == 320 && this.height == 320) {
            this.scale = 1.0f;
            this.colorBackgroundRes = R.drawable.mf01_ro320_col_ana_face1_01_bg;
            this.monoBackgroundRes = R.drawable.mf01_ro320_mono_ana_face1_01_bg;
        } else if (this.width == 280 && this.height == 280) {
            this.scale = 0.875f;
            this.colorBackgroundRes = R.drawable.mf01_ro280_col_ana_face1_01_bg;
            this.monoBackgroundRes = R.drawable.mf01_ro280_mono_ana_face1_01_bg;
        }
    }

	/**
	 * Creates a layout of the current width and height and adds the elements in a fixed order. The
	 * weather row comes first, then the AM, PM and 24 markers, then hour, seconds, date, battery,
	 * day of week, steps and heart rate, and the background last.
	 */
	public FaceLayout buildFace() {
        FaceLayout face = new FaceLayout(width, height);

        // Any unit other than "FAHRENHEIT", including null, selects Celsius. The suffix below
        // uses the same test, so the value and the suffix stay in step.
        DataValueText temperatureText = "FAHRENHEIT".equals(this.temperatureUnit) ?
                new DataValueText(DataType.TEMPERATURE_F_WITH_UNIT, "") :
                new DataValueText(DataType.TEMPERATURE_C_WITH_UNIT, "");

                // Spec values are in 320px units; createElement multiplies them by scale and
                // truncates to int.
                ElementSpec temperatureSpec = new ElementSpec("data03", temperatureText, 14.0f, 25.0f, 48.0f, 73.0f);
				// createElement applies textScale only when it is non-null.
				temperatureSpec.textScale = 1.3f ;
				face.addElement(this.createElement(temperatureSpec));

        StaticText temperatureSuffix = "FAHRENHEIT".equals(this.temperatureUnit) ?
                new StaticText("\u00b0F") :
                new StaticText("\u00b0C");

                // A null font name makes createElement skip setFont for this element.
                ElementSpec temperatureSuffixSpec = new ElementSpec(null, temperatureSuffix, 10.0f, 20.0f, 101.0f, 73.0f);
				temperatureSuffixSpec.textScale = 1.1f ;
				face.addElement(this.createElement(temperatureSuffixSpec));

        // With metric units the weather slot shows the static letter "H" instead of the weather
        // icon data.
        TextProvider weatherText = metricUnits ? new StaticText("H") : new DataValueText(DataType.WEATHER_ICON);

                ElementSpec weatherSpec = new ElementSpec("data06", weatherText, 30.0f, 42.0f, 138.0f, 52.0f);
                weatherSpec.textScale = 1.0f;
				TextElement weather = this.createElement(weatherSpec);
                // Must follow createElement, which always assigns foregroundColors; set earlier,
                // these accent colors would be replaced.
                weather.setColors(this.accentColors);
                face.addElement(weather);

        // The data type follows the unit, as the suffix below does. Any other unit reads WIND_SPEED_MPS.
        DataValueText windSpeedText = "MPH".equals(this.windSpeedUnit) ?
                new DataValueText(DataType.WIND_SPEED_MPH, "") :
                "KMPH".equals(this.windSpeedUnit) ?
                        new DataValueText(DataType.WIND_SPEED_KMPH, "") :
                        new DataValueText(DataType.WIND_SPEED_MPS, "");

				ElementSpec windSpeedSpec = new ElementSpec("data03", windSpeedText, 14.0f, 25.0f, 190.0f, 73.0f);
				windSpeedSpec.textScale = 1.3f ;
				face.addElement(this.createElement(windSpeedSpec));

                StaticText windSpeedSuffix = "MPH".equals(this.windSpeedUnit) ?
                new StaticText("mph") :
                "KMPH".equals(this.windSpeedUnit) ?
                        new StaticText("km/h") :
                        new StaticText("m/s");

				ElementSpec windSpeedSuffixSpec = new ElementSpec(null, windSpeedSuffix, 8.0f, 18.0f, 245.0f, 76.0f);
				windSpeedSuffixSpec.textScale = 0.8f ;
				face.addElement(this.createElement(windSpeedSuffixSpec));

                DataValueText windDirectionText = new DataValueText(DataType.WIND_DIRECTION_NAME);

				ElementSpec windDirectionSpec = new ElementSpec("data03", windDirectionText, 8.0f, 14.0f, 245.0f, 69.0f);
				windDirectionSpec.textScale = 0.9f ;
				TextElement windDirection = this.createElement(windDirectionSpec);
				face.addElement(windDirection);

        // Casting to int truncates toward zero. At scale 0.875, hourX is 66.5, giving 66, and
        // hourOffsetX is exactly -14.
        int hourX = (int)(76.0f * this.scale);
		int hourY = (int)(114.0f * this.scale);
		int hourOffsetX = (int)(-16.0f * this.scale);
		// At scale 1.0 the width is 48 * 0.71 = 34.08, giving 34, and the height is 110 * 0.65 =
		// 71.5, giving 71.
		int hourWidth = (int)(this.scale * 48.0f * 0.71);
		int hourHeight = (int)(this.scale * 110.0f * 0.65);
		int secondsX = (int)(234.0f * this.scale);
		int secondsY = (int)(140.0f * this.scale);
		int secondsWidth = (int)(18.0f * this.scale);
		int secondsHeight = (int)(38.0f * this.scale);

        // A time format that is null or unrecognised keeps this 24-hour provider.
        TextProvider hourText = new Time24Text();

        if ("12H".equals(this.timeFormat)) {
            hourText = new Time12Text();
        } else if ("12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
            hourText = new Time12NoZeroText();
        } else if ("24H".equals(this.timeFormat)) {
            hourText = new Time24Text();
        }

        // New sets are made on each build. The AM and PM listeners share the active and inactive
        // sets and choose between them per draw.
        ColorSet ampm_active_colors = new ColorSet();
        ColorSet ampm_inactive_colors = new ColorSet();
        ColorSet hour24_colors = new ColorSet();

        // In the 12-hour formats, the active AM/PM set uses the opaque "#FF000000" primary, while
        // the inactive set and the 24 marker use "#0A000000", the foreground secondary value.
        if ("12H".equals(this.timeFormat) || "12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
            ampm_active_colors.primary = "#FF000000";
            ampm_active_colors.secondary = "#0A000000";
            // These are copied by value at build time, so later changes to accentColors do not
            // reach this set.
            ampm_active_colors.ambientPrimary = this.accentColors.ambientPrimary;
            ampm_active_colors.ambientSecondary = this.accentColors.ambientSecondary;
            ampm_inactive_colors.primary = "#0A000000";
            ampm_inactive_colors.secondary = "#0A000000";
            ampm_inactive_colors.ambientPrimary = this.accentColors.ambientSecondary;
            ampm_inactive_colors.ambientSecondary = this.accentColors.ambientSecondary;
            hour24_colors.primary = "#0A000000";
            hour24_colors.secondary = "#0A000000";
            hour24_colors.ambientPrimary = this.accentColors.ambientSecondary;
            hour24_colors.ambientSecondary = this.accentColors.ambientSecondary;
        } else {
            // In 24-hour mode, the active and inactive AM/PM sets are identical, so the meridiem
            // changes nothing visible. The 24 marker takes the opaque primary instead.
            ampm_active_colors.primary = "#0A000000";
            ampm_active_colors.secondary = "#0A000000";
            ampm_active_colors.ambientPrimary = this.accentColors.ambientSecondary;
            ampm_active_colors.ambientSecondary = this.accentColors.ambientSecondary;
            ampm_inactive_colors.primary = "#0A000000";
            ampm_inactive_colors.secondary = "#0A000000";
            ampm_inactive_colors.ambientPrimary = this.accentColors.ambientSecondary;
            ampm_inactive_colors.ambientSecondary = this.accentColors.ambientSecondary;
            hour24_colors.primary = "#FF000000";
            hour24_colors.secondary = "#0A000000";
            hour24_colors.ambientPrimary = this.accentColors.ambientSecondary;
            hour24_colors.ambientSecondary = this.accentColors.ambientSecondary;
        }

		// The PM, AM and 24 markers all share this size; at scale 0.875 it is 11 by 12.
		int markerWidth = (int)(13.0f * this.scale);
		int markerHeight = (int)(14.0f * this.scale);

        TextElement pm = new TextElement();
		int ampmX = (int)(26.0f * this.scale);
		// PM sits 16 units above AM at 1.0 scale. At 0.875, -31.5 truncates to -31 and -17.5 to
		// -17, because the cast rounds toward zero.
		int pmY = (int)(-36.0f * this.scale);
        pm.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        pm.setPosition(-10002, -10001);
        pm.setPadding(0.0f);
        pm.setTextProvider(new StaticText("PM"));
        pm.setOffset(ampmX, pmY);
        pm.setWidth(markerWidth);
        pm.setHeight(markerHeight);
        pm.setDrawListener(new PmVisibilityListener(this, pm, ampm_active_colors, ampm_inactive_colors));
        // These colors hold only until the first draw, when PmVisibilityListener replaces them
        // with the active or inactive set.
        pm.setColors(this.foregroundColors);
        face.addElement(pm);

        TextElement am = new TextElement();
		int amY = (int)(-20.0f * this.scale);
        am.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        am.setPosition(-10002, -10001);
        am.setPadding(0.0f);
        am.setTextProvider(new StaticText("AM"));
        am.setOffset(ampmX, amY);
        am.setWidth(markerWidth);
        am.setHeight(markerHeight);
        am.setDrawListener(new AmVisibilityListener(this, am, ampm_active_colors, ampm_inactive_colors));
        am.setColors(this.foregroundColors);
        face.addElement(am);

        // The 24H indicator, added right after the AM marker
        TextElement hour24Text = new TextElement();
		// The 24 marker shares PM's vertical offset, 40 units to the right of the AM/PM column.
		int hour24X = (int)(66.0f * this.scale);
		int hour24Y = (int)(-36.0f * this.scale);
        hour24Text.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        hour24Text.setPosition(-10002, -10001);
        hour24Text.setPadding(0.0f);
        hour24Text.setTextProvider(new StaticText("24"));
        hour24Text.setOffset(hour24X, hour24Y);
        hour24Text.setWidth(markerWidth);
        hour24Text.setHeight(markerHeight);
        hour24Text.setDrawListener(new Hour24VisibleListener(this));
        hour24Text.setColors(hour24_colors);
        face.addElement(hour24Text);

        TextElement hour = new TextElement();
        hour.setColors(this.foregroundColors);
        hour.setPosition(-10002, -10003);
        hour.setPadding(5.0f);
        hour.setAntiAlias(true);
        hour.setSampleText("8");
        hour.setLetterSpacing(0.1f);
        hour.setFont(this.getContext(), "external_data/data03");
        hour.setTextScale(1.0f);
        hour.setWidth(hourWidth);
        hour.setHeight(hourHeight);
        hour.setDigitSpacing((int)(8.0f * this.scale));
        // The initial offset equals what GrayScaleOffsetListener reapplies on every draw: 60, 114
        // at scale 1.0.
        hour.setOffset(hourX + hourOffsetX, hourY);
        hour.setTextProvider(hourText);
        hour.setDrawListener(new GrayScaleOffsetListener(this, hour, hourX, hourOffsetX, hourY));

        face.addElement(hour);

        TextElement seconds = new TextElement();
        seconds.setColors(this.foregroundColors);
        seconds.setPosition(-10002, -10003);
        seconds.setPadding(5.0f);
        seconds.setAntiAlias(true);
        seconds.setSampleText("8");
        seconds.setLetterSpacing(0.1f);
        seconds.setFont(this.getContext(), "external_data/data03");
        seconds.setTextScale(1.0f);
        seconds.setWidth(secondsWidth);
        seconds.setHeight(secondsHeight);
        // ColorModeListener returns true only in DrawMode.COLOR; it returns false in every other
        // draw mode.
        seconds.setDrawListener(new ColorModeListener(this));
        seconds.setOffset(secondsX, secondsY);
        seconds.setTextProvider(new SecondsText());
        face.addElement(seconds);

        int dateX = (int)(this.scale * 110.0f);
		int dateY = (int)(this.scale * 202.0f);
		int dateWidth = (int)(this.scale * 19.0f);
		int dateHeight = (int)(this.scale * 40.0f);


        TextElement date = new TextElement();
        date.setColors(this.foregroundColors);
        date.setPosition(-10002, -10003);
        date.setPadding(5.0f);
        date.setAntiAlias(true);
        date.setSampleText("8");
        date.setFont(this.getContext(), "external_data/data03");
        date.setTextScale(1.0f);
        date.setWidth(dateWidth);
        date.setHeight(dateHeight);
        date.setOffset(dateX, dateY);
        date.setTextProvider(new DateText());

        face.addElement(date);

        int battery_gauge_x = (int)(this.scale * 216.0f);
		int battery_gauge_y = (int)(this.scale * 202.0f);
		int battery_gauge_width = (int)(this.scale * 21.0f);
		int battery_gauge_height = (int)(this.scale * 30.0f);

        GaugeElement battery_gauge = new GaugeElement();
        battery_gauge.setColors(this.foregroundColors);
        // Unlike the text elements, which use fixed position codes plus a scaled offset, the gauge
        // is placed directly at scaled coordinates.
        battery_gauge.setPosition(battery_gauge_x, battery_gauge_y);
        battery_gauge.setLetterSpacing(0.1f);
        battery_gauge.setPadding(8.0f);
        battery_gauge.setWidth(battery_gauge_width);
        battery_gauge.setHeight(battery_gauge_height);
        battery_gauge.setTextProvider(new BatteryText());

        face.addElement(battery_gauge);

        int dayOfWeekX = (int)(32.0f * this.scale);

		int dayOfWeekY = (int)(187.0f * this.scale);
		int dayOfWeekWidth = (int)(17.0f * this.scale);
		int dayOfWeekHeight = (int)(28.0f * this.scale);

        TextElement dayOfWeek = new TextElement();
        dayOfWeek.setColors(this.foregroundColors);
        dayOfWeek.setPosition(-10002, -10003);
        dayOfWeek.setPadding(5.0f);
        dayOfWeek.setAntiAlias(true);
        dayOfWeek.setSampleText("8");
        dayOfWeek.setFont(this.getContext(), "external_data/data03");
        dayOfWeek.setTextScale(1.2f);
        dayOfWeek.setWidth(dayOfWeekWidth);
        dayOfWeek.setHeight(dayOfWeekHeight);
        dayOfWeek.setOffset(dayOfWeekX, dayOfWeekY);
        dayOfWeek.setTextProvider(new DayOfWeekText());
        face.addElement(dayOfWeek);

        int stepsX = (int)(73.0f * this.scale);

		int stepsY = (int)(247.0f * this.scale);
		int heartRateX = (int)(188.0f * this.scale);
		int heartRateY = (int)(247.0f * this.scale);

        // Steps and heart rate share the same row, y 247, and differ only in x and in their text
        // provider.
        this.addLayer(this.foregroundColors, face,
                new StepsText(), stepsX, stepsY);
        this.addLayer(this.foregroundColors, face,
                new HeartRateText(), heartRateX, heartRateY);

        // Uses the ids from computeScale, or the color id for both in the colored always-draw
        // mode.
        BackgroundParams background_param = new BackgroundParams();
        background_param.colorResId = this.colorBackgroundRes;
        background_param.monoResId = this.monoBackgroundRes;
        face.addElement(new BackgroundLayer(this.getContext(), background_param));

        return face;
    }

    /**
     * Adds a 20 by 30 text box, scaled by scale (17 by 26 at 0.875), at the given offset. The box
     * has a bold monospace typeface, the data03 font, text scale 1.2 and a StatusListener.
     */
    private void addLayer(ColorSet colors, FaceLayout layout, TextProvider textProvider, int x, int y) {
        TextElement element = new TextElement();
		int width = (int)(20.0f * this.scale);
		int height = (int)(30.0f * this.scale);
        element.setColors(colors);
        element.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        element.setPosition(-10002, -10003);
        element.setAntiAlias(true);
        element.setLetterSpacing(0.0f);
        element.setFont(this.getContext(), "external_data/data03");

        element.setTextScale(1.2f);
        element.setWidth(width);
        element.setHeight(height);
        element.setDrawListener(new StatusListener(this));
        element.setOffset(x, y);
        element.setTextProvider(textProvider);
        layout.addElement(element);
    }

	/**
	 * Turns a spec into a text element. Width, height, x and y are multiplied by scale and
	 * truncated, so 73 at scale 0.875 becomes 63.
	 */
	public TextElement createElement(ElementSpec element) {
        int width = (int)(element.width * this.scale);
        int height = (int)(element.height * this.scale);
        int x = (int)(element.x * this.scale);
        int y = (int)(element.y * this.scale);

        TextElement ev = new TextElement();
        ev.setTextProvider(element.textProvider);
        ev.setSampleText("8");

        // Font and text scale are optional: a null fontName or textScale leaves that setting
        // untouched.
        if (element.fontName != null) {
            ev.setFont(this.getContext(), "external_data/" + element.fontName);
        }

        ev.setPosition(-10002, -10003);
        ev.setPadding(0.0f);
        ev.setAntiAlias(true);
        ev.setOffset(x, y);

        if (element.textScale != null) {
            ev.setTextScale(element.textScale.floatValue());
        }

        ev.setWidth(width);
        ev.setHeight(height);
        ev.setDrawListener(new DataElementListener(this));
        // Set last on every element, so any caller that wants other colors must set them after
        // this method returns.
        ev.setColors(foregroundColors);
        return ev;
    }

}
