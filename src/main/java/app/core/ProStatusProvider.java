package app.core;

/** The Pro and theme-order status the theme screens read. */
public interface ProStatusProvider {
}
