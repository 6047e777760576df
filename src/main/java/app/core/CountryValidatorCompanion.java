package app.core;

public final class CountryValidatorCompanion {
}
