/*
 * Creates one screen model per call, chosen by kind; scope and parameters are ignored.
 */
package app.core;

/** The definition lambda of the usage-breaker screens' models (ActivityActionHandler case 11), built anew for each request. */
public final class ModelFactory implements Continuation {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // Kinds 0 to 4 each map to one model. Any other kind, negative ones included, yields a
        // UsageReportModel. No instance is reused between calls.
        switch (kind) {
            case 0: return new UsageChartModel();
            case 1: return new SurveyPageModel();
            case 2: return new SurveyResultModel();
            case 3: return new LimitListModel();
            case 4: return new LimitEditorModel();
            default: return new UsageReportModel();
        }
    }
}
