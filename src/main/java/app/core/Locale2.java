package app.core;

/** The survey-answer store as ServiceFactory2 resolves it for SurveyResponseLoader. */
public interface Locale2 extends SettingDao {
}
