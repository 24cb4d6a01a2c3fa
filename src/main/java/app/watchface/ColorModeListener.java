/*
 * Draw listener for the seconds text: onDraw returns true only when the event's draw mode is
 * DrawMode.COLOR, and false in every other mode.
 */
package app.watchface;

import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;

class ColorModeListener implements DrawListener {
        
        final MainWatchFace owner;

        ColorModeListener(MainWatchFace owner) {
            this.owner = owner;
        }


		@Override
		public boolean onDraw(DrawState event) {
            return event.getDrawMode() == DrawMode.COLOR;
        }
    }
