/*
 * A pending result that keeps one fixed Status and hands it back as its failure result.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FailedPendingResult extends BasePendingResult {
    public final Status status;

    public FailedPendingResult(Status status) {
        // Built with no GoogleApiClient attached.
        super((GoogleApiClient) null);
        this.status = status;
    }

    // Always yields the stored status, whatever status is passed in.
    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public Result createFailedResult(Status status) {
        return this.status;
    }
}
