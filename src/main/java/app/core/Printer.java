/*
 * Character-level output, with open and close calls bracketing nested blocks.
 */
package app.core;

/** A text sink that writes characters and opens and closes nested blocks. */
public interface Printer {
    void print(char c);

    void open();

    void close();
}
