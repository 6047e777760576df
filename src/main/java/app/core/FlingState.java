/*
 * A mutable per-axis record; setOffset is a plain setter, and nothing here keeps finished,
 * velocity and offset consistent.
 */
package app.core;

/**
 * One axis of a pan that FlingAnimator drives: whether it is finished, its last fling velocity and
 * the offset the fling settles it on.
 */
public class FlingState {
    public boolean finished;
    public float velocity;
    public float offset;

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
