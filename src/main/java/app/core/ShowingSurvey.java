/*
 * Value object pairing a monitoring start uptime with an AppUse, with equality, hashing and text
 * form built from both fields. Two instances are equal when the uptimes match and
 * StringUtils.areEqual accepts the AppUse pair.
 */
package app.core;

public final class ShowingSurvey extends ErrorReporter {

    public final long monitoringStartUptimeMillis;

    public final AppUse appUse;

    public ShowingSurvey(long monitoringStartUptimeMillis, AppUse appUse) {
        this.monitoringStartUptimeMillis = monitoringStartUptimeMillis;
        this.appUse = appUse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowingSurvey)) {
            return false;
        }
        ShowingSurvey showingSurvey = (ShowingSurvey) obj;
        if (this.monitoringStartUptimeMillis != showingSurvey.monitoringStartUptimeMillis) {
            return false;
        }
        return StringUtils.areEqual(this.appUse, showingSurvey.appUse);
    }

    @Override
    public final int hashCode() {
        long j = this.monitoringStartUptimeMillis;
        // The long is folded into an int by XOR-ing its high and low halves and then scaled by 31;
        // for uptime 5 this gives 155 plus appUse's hash.
        return this.appUse.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "ShowingSurvey(monitoringStartUptimeMillis=" + this.monitoringStartUptimeMillis + ", appUse=" + this.appUse + ")";
    }

}
