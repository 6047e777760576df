package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FailedPendingResult extends BasePendingResult {
    public final Status status;

    public FailedPendingResult(Status status) {
        // Null is passed on as the base class's constructor argument.
        super(null);
        this.status = status;
    }

    // Always yields the stored status, whatever status is passed in.
    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public ResultValue createFailedResult(Status status) {
        // The status argument is ignored, so every failure reports the status given at
        // construction.
        return this.status;
    }
}
