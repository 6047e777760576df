package app.core;

/** A parsed sub-expression, held unevaluated as an EXPRESSION_NODE value. */
public final class ExpressionNode {
}
