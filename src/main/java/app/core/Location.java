package app.core;

/** The place in an expression where a function is called, handed to the function with its arguments. */
public class Location {
}
