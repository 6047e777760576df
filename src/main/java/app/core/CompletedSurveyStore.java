package app.core;

import java.util.List;

/** Stored survey values by key; a missing key gives null. */
public interface CompletedSurveyStore {
    List getList(String key);

    SurveyEntry getEntry(String key);
}
