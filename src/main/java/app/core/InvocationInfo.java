package app.core;

/** Location under the name FunctionBase.evaluate takes it by. */
public class InvocationInfo extends Location {
}
