package app.core;

/** A splice command that carries nothing the parser keeps (a null or schedule command). */
public final class SimpleCommand extends SectionCommand {
}
