/*
 * Draw listener for the steps and heart-rate texts: onDraw reads the draw mode, discards it and
 * returns true on every call.
 */
package app.watchface;

import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;

class StatusListener implements DrawListener {
        
        final MainWatchFace owner;

        StatusListener(MainWatchFace owner) {
            this.owner = owner;
        }


		@Override
		public boolean onDraw(DrawState event) {
            event.getDrawMode();
            return true;
        }

    }
