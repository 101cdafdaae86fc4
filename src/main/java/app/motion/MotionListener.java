/*
 * Callback interface that receives two-, three- or four-component float motion values.
 */
package app.motion;

public interface MotionListener {
    void onMotion2D(float x, float y);

    void onMotion3D(float x, float y, float z);

    void onMotion4D(float w, float x, float y, float z);
}
