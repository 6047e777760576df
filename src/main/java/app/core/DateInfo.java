/*
 * Plain mutable holder; year may be null, so readers must handle an unset year.
 */
package app.core;

/** The date value whose nullable year YearProperty reads and writes. */
public final class DateInfo {
    public Integer year;

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
