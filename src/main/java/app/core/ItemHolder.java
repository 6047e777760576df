package app.core;

public final class ItemHolder {
}
