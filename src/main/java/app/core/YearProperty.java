/*
 * Reflective property handle for DateInfo's year. The shared INSTANCE reads the value through
 * getYear and writes it through setYear, casting the target to DateInfo and the value to Integer.
 */
package app.core;

public final class YearProperty extends PropertyReference {
    public static final YearProperty INSTANCE = new YearProperty(DateInfo.class, "year", "getYear()Ljava/lang/Integer;");

    @Override
    public final void mutate(Object target, Object value) {
        ((DateInfo) target).setYear((Integer) value);
    }

    @Override
    public final Object get(Object target) {
        return ((DateInfo) target).getYear();
    }

    public YearProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
