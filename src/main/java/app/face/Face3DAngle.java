package app.face;

/**
 * 3D angle attribute of a face.
 */

public class Face3DAngle {

    /**
     * face yaw angle
     */
    public float yaw;

    /**
     * face roll angle
     */
    public float roll;

    /**
     * face pitch angle
     */
    public float pitch;

    /**
     * status value
     */
    public int status;

    /**
     * get face pitch angle
     *
     * @return float  face pitch angle
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * get face roll angle
     *
     * @return float  face roll angle
     */
    public float getRoll() {
        return roll;
    }

    /**
     * get status
     *
     * @return int  status
     */
    public int getStatus() {
        return status;
    }

    /**
     * get face yaw angle
     *
     * @return float  face yaw angle
     */
    public float getYaw() {
        return yaw;
    }

    /**
     * Defaults are zero angles with status 1. The copy constructor repeats them for a null source,
     * so change both together.
     */
    public Face3DAngle() {
        yaw = 0.0f;
        roll = 0.0f;
        pitch = 0.0f;
        status = 1;
    }

    public Face3DAngle(Face3DAngle fa) {
        if (fa == null) {
            yaw = 0.0f;
            roll = 0.0f;
            pitch = 0.0f;
            status = 1;
        } else {
            yaw = fa.getYaw();
            roll = fa.getRoll();
            pitch = fa.getPitch();
            status = fa.getStatus();
        }
    }

    @Override
    public String toString() {
        return "Face3DAngle{" +
                "yaw=" + yaw +
                ", roll=" + roll +
                ", pitch=" + pitch +
                ", status=" + status +
                '}';
    }

    /**
     * Copies all four fields through the copy constructor.
     */
    @Override
    public Face3DAngle clone() {
        return new Face3DAngle(this);
    }
}
