package app.core;

/** Location under the name MatchFunctionBase.evaluate takes it by. */
public class EvalStack extends Location {
}
