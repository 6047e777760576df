/*
 * Appends an int's decimal form to text: "Page " and 3 give "Page 3", and null text gives "null3".
 */
package app.core;

/** String concatenation with an int, as the compiler emits it. */
public final class NumberConcat {
    private NumberConcat() {
    }

    public static String appendInt(String text, int value) {
        return text + value;
    }
}
