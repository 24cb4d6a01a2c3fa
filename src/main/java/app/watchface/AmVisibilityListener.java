/*
 * Recolors the AM marker on every draw. onDraw reads the meridiem from the first complication,
 * which is cast to DataProvider. It applies the active colors when the meridiem is AM and the
 * inactive colors in every other case, null included. It then always returns true. buildFace hands
 * this listener the same two color sets it gives the PM listener.
 */
package app.watchface;

import net.ddroid.data.core.DataProvider;
import net.ddroid.data.core.Meridiem;
import net.ddroid.engine.render.element.core.ColorSet;
import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;
import net.ddroid.engine.render.element.core.TextElement;

class AmVisibilityListener implements DrawListener {
        
        final MainWatchFace owner;
        final TextElement layer;
        final ColorSet activeColors;
        final ColorSet inactiveColors;

        AmVisibilityListener(MainWatchFace owner,
                             TextElement layer,
                             ColorSet activeColors,
                             ColorSet inactiveColors) {
            this.owner = owner;
            this.layer = layer;
            this.activeColors = activeColors;
            this.inactiveColors = inactiveColors;
        }

        
		@Override
		public boolean onDraw(DrawState event) {
            Meridiem meridiem = ((DataProvider)
                this.owner.getComplications().get(0)).getData().meridiem;

            if (Meridiem.AM == meridiem) {
                layer.setColors(activeColors);
            } else {
                layer.setColors(inactiveColors);
            }

            return true;
        }
    }
