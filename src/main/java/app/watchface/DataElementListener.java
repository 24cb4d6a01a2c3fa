/*
 * Draw listener that createElement attaches to each spec-built text element; onDraw returns true
 * on every call and never reads its owner.
 */
package app.watchface;

import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;

class DataElementListener implements DrawListener {
        
        final MainWatchFace owner;

        DataElementListener(MainWatchFace owner) {
            this.owner = owner;
        }


		@Override
		public boolean onDraw(DrawState event) {
            return true;
        }
    }
