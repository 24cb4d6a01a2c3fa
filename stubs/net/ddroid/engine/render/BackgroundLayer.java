/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.render;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.ddroid.engine.render.background.BackgroundParams;

public class BackgroundLayer {
    public final BackgroundParams params;
    public final Drawable color;
    public final Drawable mono;

    public BackgroundLayer(Context context, BackgroundParams params) {
        this.params = params;
        this.color = load(context, params.colorResId);
        this.mono = load(context, params.monoResId);
    }

    /** An id of 0 stands for no drawable. */
    private static Drawable load(Context context, int id) {
        return id == 0 ? null : context.getDrawable(id);
    }
}
