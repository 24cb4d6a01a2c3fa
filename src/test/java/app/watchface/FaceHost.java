/*
 * A Robolectric test run as a command-line driver for one face. run reads Ma06WatchFace's answers
 * to the engine, copies the -D system properties named in its extra-property list into
 * preferences, resolves the face class for a path, and creates and attaches the face on a square
 * screen. It then prints one line per element of each layout. describe builds each line, handing
 * the text source to source and each background drawable to drawable. The order is fixed: settings
 * and metricUnits are written before the face is created, and each element's draw listener runs
 * before its colours are read.
 */
package app.watchface;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import net.ddroid.config.WatchFaceConfig;
import net.ddroid.data.core.TextProvider;
import net.ddroid.engine.face.base.BaseWatchFace;
import net.ddroid.engine.face.base.info.FaceInfo;
import net.ddroid.engine.render.BackgroundLayer;
import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.FaceLayout;
import net.ddroid.engine.render.element.core.ColorSet;
import net.ddroid.engine.render.element.core.DrawState;
import net.ddroid.engine.render.element.core.TextElement;
import net.ddroid.engine.render.element.data.DataValueText;
import net.ddroid.engine.render.element.text.StaticText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the watch face engine's part and no more. It stores the settings given as
 * -D<property>=VALUE, finds the face for -Dpath, builds it for a -Dsize screen and runs one draw
 * pass in -Dmode, printing each element.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceHost {

    @Test
    public void run() throws Exception {
        // The same application context is used to store the settings and to attach the face, so
        // both use one set of preferences and resources.
        Context context = RuntimeEnvironment.getApplication();
        Ma06WatchFace config = new Ma06WatchFace();
        System.out.println("settings: supported " + config.isSupported() + ", has settings " + config.hasSettings()
                + ", uses defaults " + config.usesDefaults() + ", default keys " + Arrays.toString(config.getDefaultKeys())
                + ", allowed keys " + Arrays.toString(config.getAllowedKeys()) + ", keys none/one/two "
                + config.getKeyNone() + "/" + config.getKeyOne() + "/" + config.getKeyTwo());
        // Only names that the config registered are looked up, so other -D properties are ignored.
        // An unset one is printed without a value, and nothing is stored for it.
        for (String property : config.getExtraProperties()) {
            String value = System.getProperty(property);
            System.out.println("property " + property + (value == null ? "" : " = " + value));
            if (value != null) {
                WatchFaceConfig.storeExtraProperty(context, property, value);
            }
        }

        // With no -Dpath, path "1" is used; Ma06WatchFaceTest shows that "1" and "2" resolve to
        // the same face and other paths give null.
        String path = System.getProperty("path", "1");
        FaceInfo info = config.findFace(path);
        // An unknown path prints a note and returns normally, so the test still passes.
        if (info == null) {
            System.out.println("no face for path " + path);
            return;
        }
        // Needs a no-argument constructor and a BaseWatchFace subclass. A reflection or cast
        // exception propagates and fails the run.
        BaseWatchFace face = (BaseWatchFace) info.faceClass.getDeclaredConstructor().newInstance();
        // Boolean.getBoolean is true only when -Dmetric is "true", ignoring case. The field is
        // static, so it must be set before createFaceList builds the elements.
        MainWatchFace.metricUnits = Boolean.getBoolean("metric");
        // Integer.getInteger falls back to 320 when -Dsize is missing or not a number. The one
        // value is used for both width and height.
        int size = Integer.getInteger("size", 320);
        face.attach(context, size, size);
        // The name must match a DrawMode constant exactly, such as COLOR or GRAY_SCALE_MODE.
        // Anything else throws IllegalArgumentException.
        DrawMode mode = DrawMode.valueOf(System.getProperty("mode", "COLOR"));
        // createFaceList returns a raw List, hence the Object loop variables and casts. Elements
        // print in the order the layout holds them.
        for (Object layout : face.createFaceList()) {
            System.out.println(info.name + " (" + info.faceClass.getSimpleName() + ") on " + size + "x" + size
                    + ": scale " + face.scale + ", radius " + ((FaceLayout) layout).getRadius() + ", " + mode);
            for (Object element : ((FaceLayout) layout).getElements()) {
                System.out.println(describe(context, element, mode));
            }
        }
    }

    /**
     * Any element that is neither a BackgroundLayer nor a TextElement throws ClassCastException at
     * the cast below.
     */
    private static String describe(Context context, Object element, DrawMode mode) {
        if (element instanceof BackgroundLayer) {
            BackgroundLayer background = (BackgroundLayer) element;
            return "BackgroundLayer color " + drawable(context, background.params.colorResId, background.color)
                    + ", mono " + drawable(context, background.params.monoResId, background.mono);
        }
        TextElement text = (TextElement) element;
        // An element without a listener counts as drawn. The listener is called once with a fresh
        // state for the chosen mode, and before getColors, so colours a listener sets for that
        // mode appear in the line.
        boolean draws = text.getDrawListener() == null || text.getDrawListener().onDraw(new DrawState(mode));
        ColorSet colors = text.getColors();
        // Prints both the absolute position and the offset; all of them and the size are ints for
        // %d.
        return String.format("%s %s position %d,%d offset %d,%d %dx%d colors %s/%s ambient %s/%s font %s: %s",
                element.getClass().getSimpleName(), source(text.getTextProvider()), text.getPositionX(),
                text.getPositionY(), text.getOffsetX(), text.getOffsetY(), text.getWidth(), text.getHeight(),
                colors.primary, colors.secondary, colors.ambientPrimary, colors.ambientSecondary,
                text.getFont() == null ? "default" : text.getFont(), draws ? "draws" : "skipped");
    }

    /**
     * A StaticText shows its quoted text (StaticText "mph"), a DataValueText shows its type
     * (DataValueText WIND_SPEED_MPH), and any other source shows only its class name.
     */
    private static String source(TextProvider provider) {
        String name = provider.getClass().getSimpleName();
        if (provider instanceof StaticText) {
            return name + " \"" + ((StaticText) provider).text + "\"";
        }
        return provider instanceof DataValueText ? name + " " + ((DataValueText) provider).type : name;
    }

    /**
     * An id of 0 prints "none" without touching the drawable, which is null for that id. Otherwise
     * it prints the resource entry name and the intrinsic width x height.
     */
    private static String drawable(Context context, int id, Drawable drawable) {
        return id == 0 ? "none" : context.getResources().getResourceEntryName(id) + " ("
                + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight() + ")";
    }
}
