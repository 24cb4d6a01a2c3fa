/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.face.base;

import android.content.Context;

import java.util.List;

public abstract class BaseWatchFace {
    public int width;
    public int height;
    public float scale = 1.0f;
    private Context context;
    private List layers;

    /** The engine hands the face its context and its screen's size before createFaceList. */
    public void attach(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public Context getContext() { return context; }

    public void setLayers(List layers) { this.layers = layers; }

    public abstract List getComplications();

    public abstract List createFaceList();
}
