package app.core;

/** The Json element helpers' singleton, as JsonUtils.INSTANCE is read. */
public final class JsonDescriptor {
}
