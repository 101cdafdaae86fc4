/*
 * Returns the animated PointF for a fraction using the quadratic Bezier formula with a fixed
 * control point.
 */
package com.bj.smartbuilding.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Point on the quadratic Bezier curve from start to end bent towards the control point.
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
    private final PointF control;

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF start, PointF end) {
        float rest = 1 - fraction;
        PointF point = new PointF();
        // Example: start (0,0), control (100,0), end (100,100) and fraction 0.5 give x = 50 + 25 =
        // 75 and y = 25. A new PointF is returned on each call.
        point.x = rest * rest * start.x + 2 * fraction * rest * control.x + fraction * fraction * end.x;
        point.y = rest * rest * start.y + 2 * fraction * rest * control.y + fraction * fraction * end.y;
        return point;
    }
}
