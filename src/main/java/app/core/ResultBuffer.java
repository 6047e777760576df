/*
 * result is null until setResult runs, and each set replaces the last value.
 */
package app.core;

/** Holds the outcome a callback hands over. */
public final class ResultBuffer {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
