// Stand-in for ButterKnife 8.x: releases the views a binding set on its target.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when the target class has no binding class. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
