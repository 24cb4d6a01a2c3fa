/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.aw.watchface.manager;

public class WatchFaceManager {
    private static final WatchFaceManager INSTANCE = new WatchFaceManager();
    private boolean enabled;

    public static WatchFaceManager getInstance() { return INSTANCE; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
