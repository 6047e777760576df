/*
 * Immutable answer option; its type links it to a stored SurveyResponse, which the dialogs match
 * against when preselecting options and deciding whether to show the OTHER text field.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** An answer option of a survey page: its response, label, optional description and icon. */
public final class SurveyOption {
    public final SurveyResponseType type;
    public final CharSequence label;
    public final CharSequence description;
    public final int iconRes;

    public SurveyOption(SurveyResponseType type, CharSequence label, CharSequence description, int iconRes) {
        this.type = type;
        this.label = label;
        this.description = description;
        this.iconRes = iconRes;
    }

    /** Without a description; the mask is the one a defaulted description leaves. */
    public SurveyOption(SurveyResponseType type, CharSequence label, int iconRes, int mask) {
        // Delegates with a null description, so code that reads description must allow null.
        this(type, label, null, iconRes);
    }
}
