/*
 * Holds one element's font name, text source and box (width, height, x, y) in final fields, and an
 * optional text scale that may be set after construction.
 */
package app.watchface;

import net.ddroid.data.core.TextProvider;

/**
 * Describes one data element in 320px units. createElement scales it to the screen. A null
 * fontName skips setFont, and a null textScale keeps the element's default scale.
 */
class ElementSpec {

        final String fontName;
        final TextProvider textProvider;
        final float width;
        final float height;
        final float x;
        final float y;
        /**
         * Boxed and not final, so it starts as null and can be set later; the constructor never
         * assigns it.
         */
        Float textScale;

        /**
         * Stores each argument as given without checks, so a null fontName or textProvider is kept
         * as null.
         */
        ElementSpec(String fontName,
                    TextProvider textProvider,
                    float width, float height, float x, float y) {
            this.fontName = fontName;
            this.textProvider = textProvider;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }
    }
