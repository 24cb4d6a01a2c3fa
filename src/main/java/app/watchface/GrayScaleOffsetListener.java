/*
 * Repositions the hour text on each draw. onDraw sets the element's offset to baseX + offsetX
 * horizontally and baseY vertically, then returns true. buildFace passes the scaled hour values,
 * so at scale 1.0 the offset is (76 - 16, 114) = (60, 114), the same offset set when the element
 * is built.
 */
package app.watchface;

import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.element.core.DrawListener;
import net.ddroid.engine.render.element.core.DrawState;
import net.ddroid.engine.render.element.core.TextElement;

class GrayScaleOffsetListener implements DrawListener {
        
        final MainWatchFace owner;
        final TextElement layer;
        final int baseX;
        final int offsetX;
        final int baseY;

        GrayScaleOffsetListener(MainWatchFace owner,
                                TextElement layer,
                                int baseX, int offsetX, int baseY) {
            this.owner = owner;
            this.layer = layer;
            this.baseX = baseX;
            this.offsetX = offsetX;
            this.baseY = baseY;
        }


		@Override
		public boolean onDraw(DrawState event) {
            if (event.getDrawMode() == DrawMode.GRAY_SCALE_MODE) {
                layer.setOffset(baseX + offsetX, baseY);
            } else {
                layer.setOffset(baseX + offsetX, baseY);
            }
            return true;
        }
    }
