/* Stand-in for the watch face engine, which these machines lack. */
package net.ddroid.engine.face.base.info;

public class FaceInfo {
    public final String name;
    /** The engine creates the face from this class. */
    public final Class faceClass;

    public FaceInfo(String name, Class faceClass, boolean first, boolean second, boolean third) {
        this.name = name;
        this.faceClass = faceClass;
    }
}
