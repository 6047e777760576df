/*
 * Holds one fixed piece of text; the class is open to subclasses.
 */
package dralalio.launcher.ataglance.clock;

/** One piece of the clock's inner text row (a date, a temperature, ...). */
public class TextSegment {
    public final String text;

    public TextSegment(String text) {
        this.text = text;
    }
}
