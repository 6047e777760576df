/*
 * Lists three label sections in declaration order: LETTER, DIGIT, OTHER.
 */
package app.core;

/** What a normalized label starts with, which decides the section it is listed under. */
public enum LabelType {
    LETTER, DIGIT, OTHER;

    public static final Object Companion = new Object();
}
