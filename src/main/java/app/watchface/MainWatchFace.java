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

    
    private List complications = null;
    int colorBackgroundRes;
    int monoBackgroundRes;

    public static boolean metricUnits = false;
    
    private String alwaysDrawMode;
    private boolean visibleFlagTwo = true;
    private String temperatureUnit = null;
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
	 * Builds the list lazily with a single DataProvider. The AM and PM listeners cast element 0 to
	 * DataProvider, so that element must stay first and keep that type.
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

    /**
     * Reads the stored unit, format and draw-mode preferences, sets colors and scale, then builds
     * a single layout. buildFace reads all of these fields, so it must run last.
     */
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
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        this.timeFormat = prefs.getString("android_wear_wface_extra_prop_time_format_value", "12H_NO_ZERO_FRONT");
        this.temperatureUnit = prefs.getString("android_wear_wface_extra_prop_weather_temperature_unit_value", "FAHRENHEIT");
        this.pressureUnit = prefs.getString("android_wear_wface_extra_prop_weather_pressure_unit_value", "INCH_HG");
        this.windSpeedUnit = prefs.getString("android_wear_wface_extra_prop_weather_wind_speed_unit_value", "MPH");
        this.alwaysDrawMode = prefs.getString("android_wear_wface_extra_prop_always_draw_specific_mode_value", WatchFaceConfig.DEFAULT_ALWAYS_DRAW_MODE);
        // metricUnits is static and shared by every instance. When set, it overrides the stored
        // units whatever the user picked.
        if (metricUnits) {
            this.pressureUnit = "HPA";
            this.windSpeedUnit = "MPS";
            this.temperatureUnit = "CELSIUS";
        }

        this.refreshPending = true;
        WatchFaceManager.getInstance().setEnabled(true);
        // This must run before the colored-mode branch, which copies colorBackgroundRes into
        // monoBackgroundRes. Calling it afterwards would bring the mono drawable back.
        this.computeScale();
        // In always-colored mode the ambient colors match the interactive ones
        if ("ALWAYS_DRAWING_COLORED_MODE".equals(this.alwaysDrawMode)) {
            ColorSet bg = this.foregroundColors;
            bg.primary = "#FF000000";
            bg.secondary = "#0A000000";
            bg.ambientPrimary = "#FF000000";
            bg.ambientSecondary = "#0A000000";
            bg = this.accentColors;
            bg.primary = "#FF000000";
            bg.secondary = "#00000000";
            bg.ambientPrimary = "#FF000000";
            bg.ambientSecondary = "#00000000";
            // Both background fields get the colored drawable, so the background params receive
            // the same image for both.
            this.monoBackgroundRes = this.colorBackgroundRes;
        } else {
            ColorSet bg = this.foregroundColors;
            bg.primary = "#FF000000";
            bg.secondary = "#0A000000";
            bg.ambientPrimary = "#FFFFFFFF";
            bg.ambientSecondary = "#FF000000";
            bg = this.accentColors;
            bg.primary = "#FF000000";
            bg.secondary = "#00000000";
            bg.ambientPrimary = "#FFFFFFFF";
            bg.ambientSecondary = "#FF000000";
        }

        // This same list is passed to setLayers and returned to the caller.
        List l = new CopyOnWriteArrayList<>();
        FaceLayout layout = this.buildFace();
        // The radius is half the width, for example 160 on a 320px screen.
        layout.setRadius(this.width / 2);
        layout.setPosition(-10002, -10006);
        l.add(layout);
        this.setLayers(l);
        return l;
    }

    // Picks the scale and background drawables for the 320px and 280px round screens
    public void computeScale() {
        // Any other screen size leaves scale and both drawable ids unchanged.
        if (this.width == 320 && this.height == 320) {
            this.scale = 1.0f;
            this.colorBackgroundRes = R.drawable.mf01_ro320_col_ana_face1_01_bg;
            this.monoBackgroundRes = R.drawable.mf01_ro320_mono_ana_face1_01_bg;
        } else if (this.width == 280 && this.height == 280) {
            // 0.875 is 280/320, so layout values written for 320px shrink in proportion. For
            // example, 76 becomes 66 after the int cast.
            this.scale = (float)0.875;
            this.colorBackgroundRes = R.drawable.mf01_ro280_col_ana_face1_01_bg;
            this.monoBackgroundRes = R.drawable.mf01_ro280_mono_ana_face1_01_bg;
        }
    }

	/**
	 * Layout values are in 320px units. Each one is multiplied by scale and truncated to int.
	 */
	public FaceLayout buildFace() {
        FaceLayout face = new FaceLayout(width, height);

        // Any unit other than "FAHRENHEIT", including null, selects Celsius. The suffix at 209
        // uses the same test, so the value and the suffix stay in step.
        DataValueText f_temp_param = "FAHRENHEIT".equals(this.temperatureUnit) ?
                new DataValueText(DataType.TEMPERATURE_F_WITH_UNIT, "") :
                new DataValueText(DataType.TEMPERATURE_C_WITH_UNIT, "");

                ElementSpec param1 = new ElementSpec("data03", f_temp_param, 14.0f, 25.0f, 48.0f, (float)73);
				param1.textScale = 1.3f ;
				face.addElement(this.createElement(param1));

        StaticText text = "FAHRENHEIT".equals(this.temperatureUnit) ?
                new StaticText("\u00b0F") :
                new StaticText("\u00b0C");

                // A null font name makes createElement skip setFont.
                ElementSpec param2 = new ElementSpec(null, text, 10.0f, 20.0f, (float)101, (float)73);
				param2.textScale = 1.1f ;
				face.addElement(this.createElement(param2));

        TextProvider f_weather_param = new DataValueText(DataType.WEATHER_ICON);
        // When metricUnits is set, a fixed "H" replaces the weather icon data.
        TextProvider text_weather = metricUnits ? new StaticText("H") : f_weather_param;

                ElementSpec param3 = new ElementSpec("data06", text_weather, 30.0f, 42.0f, (float)138, (float)52);
                param3.textScale = 1.0f;
				TextElement m_weather = this.createElement(param3);
                // createElement always assigns foregroundColors. Calling setColors afterwards
                // gives this element the accent colors instead.
                m_weather.setColors(this.accentColors);
                face.addElement(m_weather);

        // The data type follows the unit, as the suffix below does. Any other unit reads WIND_SPEED_MPS.
        DataValueText f_wind_param = "MPH".equals(this.windSpeedUnit) ?
                new DataValueText(DataType.WIND_SPEED_MPH, "") :
                "KMPH".equals(this.windSpeedUnit) ?
                        new DataValueText(DataType.WIND_SPEED_KMPH, "") :
                        new DataValueText(DataType.WIND_SPEED_MPS, "");

				ElementSpec param4 = new ElementSpec("data03", f_wind_param, 14.0f, 25.0f, (float)190, (float)73);
				param4.textScale = 1.3f ;
				face.addElement(this.createElement(param4));

                StaticText wspd_piece_text = "MPH".equals(this.windSpeedUnit) ?
                new StaticText("mph") :
                "KMPH".equals(this.windSpeedUnit) ?
                        new StaticText("km/h") :
                        new StaticText("m/s");

				ElementSpec param5 = new ElementSpec(null, wspd_piece_text, 8.0f, 18.0f, (float)245, (float)76);
				param5.textScale = 0.8f ;
				face.addElement(this.createElement(param5));

                DataValueText f_wind_dir = new DataValueText(DataType.WIND_DIRECTION_NAME);

				ElementSpec param6 = new ElementSpec("data03", f_wind_dir, 8.0f, 14.0f, (float)245, (float)69);
				param6.textScale = 0.9f ;
				TextElement wspd_piece_main = this.createElement(param6);
				face.addElement(wspd_piece_main);

        // Values are truncated after scaling. At 0.875, 114 becomes 99 (from 99.75).
        int f_time_param = (int)(76.0f * this.scale);
		int time_piece_main = (int)(114.0f * this.scale);
		int wspd_piece_main_left = (int)(-16.0f * this.scale);
		// At scale 1 this is 48 × 0.71 = 34.08, truncated to 34. At 0.875 it is 29. It becomes the
		// hour element's width.
		int time_piece_main_top = (int)(this.scale * 48.0f * 0.71);
		// At scale 1 this is 110 × 0.65 = 71.5, truncated to 71. It becomes the hour element's
		// height.
		int time_piece_main_width = (int)(this.scale * 110.0f * 0.65);
		int f_date_param = (int)(234.0f * this.scale);
		int f_steps_23 = (int)(140.0f * this.scale);
		int f_bat_param = (int)(18.0f * this.scale);
		int f_bat_rel_time_piece_main_top = (int)(38.0f * this.scale);

        // A null or unrecognised format keeps the 24-hour text.
        TextProvider f_hour = new Time24Text();

        if ("12H".equals(this.timeFormat)) {
            f_hour = new Time12Text();
        } else if ("12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
            f_hour = new Time12NoZeroText();
        } else if ("24H".equals(this.timeFormat)) {
            f_hour = new Time24Text();
        }

        ColorSet ampm_active_colors = new ColorSet();
        ColorSet ampm_inactive_colors = new ColorSet();
        ColorSet hour24_colors = new ColorSet();

        // In 12-hour formats the AM/PM active color is opaque and the 24 badge is dimmed. In
        // 24-hour mode both AM and PM use the dim color.
        if ("12H".equals(this.timeFormat) || "12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
            ampm_active_colors.primary = "#FF000000";
            ampm_active_colors.secondary = "#0A000000";
            // Ambient values are copied from accentColors when the face is built. Later changes to
            // accentColors do not reach these sets.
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

		int f_pressure_param = (int)(13.0f * this.scale);
		int f_pressure_rel_time_piece_main_top = (int)(14.0f * this.scale);

        TextElement pm = new TextElement();
		int f_snow_param = (int)(26.0f * this.scale);
		int f_mode_param = (int)(-36.0f * this.scale);
        // Style 1 is Typeface.BOLD.
        pm.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        pm.setPosition(-10002, -10001);
        pm.setPadding(0.0f);
        pm.setTextProvider(new StaticText("PM"));
        pm.setOffset(f_snow_param, f_mode_param);
        pm.setWidth(f_pressure_param);
        pm.setHeight(f_pressure_rel_time_piece_main_top);
        // The listener reapplies colors on every draw from the current meridiem. The
        // foregroundColors set on the next line apply only until the first draw.
        pm.setDrawListener(new PmVisibilityListener(this, pm, ampm_active_colors, ampm_inactive_colors));
        pm.setColors(this.foregroundColors);
        face.addElement(pm);

        TextElement am = new TextElement();
		int f_am_pm_param = (int)(-20.0f * this.scale);
        am.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        am.setPosition(-10002, -10001);
        am.setPadding(0.0f);
        am.setTextProvider(new StaticText("AM"));
        am.setOffset(f_snow_param, f_am_pm_param);
        am.setWidth(f_pressure_param);
        am.setHeight(f_pressure_rel_time_piece_main_top);
        am.setDrawListener(new AmVisibilityListener(this, am, ampm_active_colors, ampm_inactive_colors));
        am.setColors(this.foregroundColors);
        face.addElement(am);

        // The 24H indicator, added right after the AM marker
        TextElement hour24Text = new TextElement();
		int f_snow_rel_param = (int)(66.0f * this.scale);
		int f_mode_rel_param = (int)(-36.0f * this.scale);
        hour24Text.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        hour24Text.setPosition(-10002, -10001);
        hour24Text.setPadding(0.0f);
        hour24Text.setTextProvider(new StaticText("24"));
        hour24Text.setOffset(f_snow_rel_param, f_mode_rel_param);
        hour24Text.setWidth(f_pressure_param);
        hour24Text.setHeight(f_pressure_rel_time_piece_main_top);
        hour24Text.setDrawListener(new Hour24VisibleListener(this));
        hour24Text.setColors(hour24_colors);
        face.addElement(hour24Text);

        TextElement wspd_piece_main_d = new TextElement();
        wspd_piece_main_d.setColors(this.foregroundColors);
        wspd_piece_main_d.setPosition(-10002, -10003);
        wspd_piece_main_d.setPadding(5.0f);
        wspd_piece_main_d.setAntiAlias(true);
        wspd_piece_main_d.setSampleText("8");
        wspd_piece_main_d.setLetterSpacing(0.1f);
        wspd_piece_main_d.setFont(this.getContext(), "external_data/data03");
        wspd_piece_main_d.setTextScale(1.0f);
        wspd_piece_main_d.setWidth(time_piece_main_top);
        wspd_piece_main_d.setHeight(time_piece_main_width);
        // This is 8 at scale 1 and 7 at 0.875.
        wspd_piece_main_d.setDigitSpacing((int)(8.0f * this.scale));
        // At scale 1 the offset is 76 + (−16) = 60 and 114. The listener is given the same parts
        // and reapplies this offset on every draw.
        wspd_piece_main_d.setOffset(f_time_param + wspd_piece_main_left, time_piece_main);
        wspd_piece_main_d.setTextProvider(f_hour);
        wspd_piece_main_d.setDrawListener(new GrayScaleOffsetListener(this, wspd_piece_main_d, f_time_param, wspd_piece_main_left, time_piece_main));

        face.addElement(wspd_piece_main_d);

        TextElement wspd_piece_left = new TextElement();
        wspd_piece_left.setColors(this.foregroundColors);
        wspd_piece_left.setPosition(-10002, -10003);
        wspd_piece_left.setPadding(5.0f);
        wspd_piece_left.setAntiAlias(true);
        wspd_piece_left.setSampleText("8");
        wspd_piece_left.setLetterSpacing(0.1f);
        wspd_piece_left.setFont(this.getContext(), "external_data/data03");
        wspd_piece_left.setTextScale(1.0f);
        wspd_piece_left.setWidth(f_bat_param);
        wspd_piece_left.setHeight(f_bat_rel_time_piece_main_top);
        // The seconds element draws only when ColorModeListener returns true, which happens only
        // in DrawMode.COLOR.
        wspd_piece_left.setDrawListener(new ColorModeListener(this));
        wspd_piece_left.setOffset(f_date_param, f_steps_23);
        wspd_piece_left.setTextProvider(new SecondsText());
        face.addElement(wspd_piece_left);

        int f_mini_x = (int)(this.scale * 110.0f);
		int f_mini_y = (int)(this.scale * 202.0f);
		int f_mini_width = (int)(this.scale * 19.0f);
		int f_mini_height = (int)(this.scale * 40.0f);


        TextElement f_mini = new TextElement();
        f_mini.setColors(this.foregroundColors);
        f_mini.setPosition(-10002, -10003);
        f_mini.setPadding(5.0f);
        f_mini.setAntiAlias(true);
        f_mini.setSampleText("8");
        f_mini.setFont(this.getContext(), "external_data/data03");
        f_mini.setTextScale(1.0f);
        f_mini.setWidth(f_mini_width);
        f_mini.setHeight(f_mini_height);
        f_mini.setOffset(f_mini_x, f_mini_y);
        f_mini.setTextProvider(new DateText());

        face.addElement(f_mini);

        int battery_gauge_x = (int)(this.scale * 216.0f);
		int battery_gauge_y = (int)(this.scale * 202.0f);
		int battery_gauge_width = (int)(this.scale * 21.0f);
		int battery_gauge_height = (int)(this.scale * 30.0f);

        GaugeElement battery_gauge = new GaugeElement();
        battery_gauge.setColors(this.foregroundColors);
        // The gauge takes an absolute scaled position. The text elements instead use a fixed
        // anchor plus an offset.
        battery_gauge.setPosition(battery_gauge_x, battery_gauge_y);
        battery_gauge.setLetterSpacing(0.1f);
        battery_gauge.setPadding(8.0f);
        battery_gauge.setWidth(battery_gauge_width);
        battery_gauge.setHeight(battery_gauge_height);
        battery_gauge.setTextProvider(new BatteryText());

        face.addElement(battery_gauge);

        int f_step_param = (int)(32.0f * this.scale);

		int f_step_piece_main = (int)(187.0f * this.scale);
		int f_step_piece_right = (int)(17.0f * this.scale);
		int f_step_piece_main_left = (int)(28.0f * this.scale);

        TextElement cd = new TextElement();
        cd.setColors(this.foregroundColors);
        cd.setPosition(-10002, -10003);
        cd.setPadding(5.0f);
        cd.setAntiAlias(true);
        cd.setSampleText("8");
        cd.setFont(this.getContext(), "external_data/data03");
        cd.setTextScale(1.2f);
        cd.setWidth(f_step_piece_right);
        cd.setHeight(f_step_piece_main_left);
        cd.setOffset(f_step_param, f_step_piece_main);
        cd.setTextProvider(new DayOfWeekText());
        face.addElement(cd);

        int f_indicator_param = (int)(73.0f * this.scale);

		int f_indicator_piece_main = (int)(247.0f * this.scale);
		int f_indicator_piece_right = (int)(188.0f * this.scale);
		int f_indicator_piece_main_left = (int)(247.0f * this.scale);

        // The coordinates are already scaled here. addLayer uses them as they are and does not
        // scale them again.
        this.addLayer(this.foregroundColors, face,
                new StepsText(), f_indicator_param, f_indicator_piece_main);
        this.addLayer(this.foregroundColors, face,
                new HeartRateText(), f_indicator_piece_right, f_indicator_piece_main_left);

        BackgroundParams background_param = new BackgroundParams();
        background_param.colorResId = this.colorBackgroundRes;
        background_param.monoResId = this.monoBackgroundRes;
        // The background element is added last, after every text element.
        face.addElement(new BackgroundLayer(this.getContext(), background_param));

        return face;
    }

    /**
     * Builds a bold monospace text element with a fixed scaled size of 20×30. x and y are used
     * unscaled, so callers must pass pixel values that are already scaled.
     */
    private void addLayer(ColorSet colors, FaceLayout layout, TextProvider textProvider, int x, int y) {
        TextElement f_seconds_ex_piece_main = new TextElement();
		int f_sec_loop_change_param = (int)(20.0f * this.scale);
		int f_sec_loop_change_rel_param = (int)(30.0f * this.scale);
        f_seconds_ex_piece_main.setColors(colors);
        f_seconds_ex_piece_main.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        f_seconds_ex_piece_main.setPosition(-10002, -10003);
        f_seconds_ex_piece_main.setAntiAlias(true);
        f_seconds_ex_piece_main.setLetterSpacing(0.0f);
        f_seconds_ex_piece_main.setFont(this.getContext(), "external_data/data03");

        f_seconds_ex_piece_main.setTextScale(1.2f);
        f_seconds_ex_piece_main.setWidth(f_sec_loop_change_param);
        f_seconds_ex_piece_main.setHeight(f_sec_loop_change_rel_param);
        f_seconds_ex_piece_main.setDrawListener(new StatusListener(this));
        f_seconds_ex_piece_main.setOffset(x, y);
        f_seconds_ex_piece_main.setTextProvider(textProvider);
        layout.addElement(f_seconds_ex_piece_main);
    }

	/**
	 * Converts a spec from 320px units to pixels. For example, x 48 at scale 0.875 becomes 42. The
	 * element always gets foregroundColors, so callers set other colors afterwards.
	 */
	public TextElement createElement(ElementSpec element) {
        int width = (int)(element.width * this.scale);
        int height = (int)(element.height * this.scale);
        int x = (int)(element.x * this.scale);
        int y = (int)(element.y * this.scale);

        TextElement ev = new TextElement();
        ev.setTextProvider(element.textProvider);
        // The path is used only when fontName is non-null.
        String source = "external_data/" + element.fontName;
        ev.setSampleText("8");

        if (element.fontName != null) {
            ev.setFont(this.getContext(), source);
        }

        ev.setPosition(-10002, -10003);
        ev.setPadding(0.0f);
        ev.setAntiAlias(true);
        ev.setOffset(x, y);

        // A null textScale leaves the element's own default scale in place.
        if (element.textScale != null) {
            ev.setTextScale(element.textScale.floatValue());
        }

        ev.setWidth(width);
        ev.setHeight(height);
        ev.setDrawListener(new DataElementListener(this));
        ev.setColors(foregroundColors);
        return ev;
    }

}
