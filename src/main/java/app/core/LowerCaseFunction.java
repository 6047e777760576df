/*
 * Evaluates to the first argument's string in lower case, wrapped as a string value by the
 * context.
 */
package app.core;

@FunctionName(name = "value")
public class LowerCaseFunction extends FunctionBase {

	@Override
	public ExpressionValue call(EvalContext context, Location location, ExpressionValue... arguments) {
		return context
				.stringValue(arguments[0]
						.asString()
						.toLowerCase());
	}

}
