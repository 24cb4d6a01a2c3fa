/*
 * Draw listener for the "24" marker; onDraw returns true on each call and leaves the colors set in
 * buildFace unchanged.
 */
package app.watchface;

import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;

class Hour24VisibleListener implements DrawListener {
        
        final MainWatchFace owner;

        Hour24VisibleListener(MainWatchFace owner) {
            this.owner = owner;
        }


		@Override
		public boolean onDraw(DrawState event) {
            return true;
        }
    }
