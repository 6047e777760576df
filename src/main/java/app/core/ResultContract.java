/*
 * Every kind runs the same GetContent contract. createIntent builds a content-picking intent for
 * the given MIME type, and parseResult returns the picked Uri, or null when the pick was cancelled
 * or returned no data.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** The activity-result contracts by kind: 0 picks an image (input: the MIME type; result: its Uri or null). */
public final class ResultContract extends ActivityResultContract<String, Object> {
    public final int kind;
    /**
     * One GetContent per instance, made together with the object.
     */
    private final ActivityResultContracts.GetContent getContent = new ActivityResultContracts.GetContent();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return getContent.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return getContent.parseResult(resultCode, intent);
    }
}
