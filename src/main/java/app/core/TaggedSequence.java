package app.core;

/** A sequence of one of several kinds over two sources, such as a text and the MatchFinder that splits it. */
public final class TaggedSequence {
    public final int kind;
    public final Object text;
    public final Object matcher;

    public TaggedSequence(int kind, Object text, Object matcher) {
        this.kind = kind;
        this.text = text;
        this.matcher = matcher;
    }
}
