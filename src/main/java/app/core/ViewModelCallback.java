/*
 * A callback whose effect depends only on kind, and which ignores the result it is given. Kind 3
 * closes the launcher menu through the view model, and any other kind shows a short unknown-error
 * toast. It always returns Unit.
 */
package app.core;

import android.widget.Toast;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The launcher menu's answers to a job: 3 closes the menu once it is done, 4 tells that it failed. */
public final class ViewModelCallback implements Function1<Object, Object> {
    public final LauncherViewModel viewModel;
    public final int kind;

    public ViewModelCallback(LauncherViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 3) {
            viewModel.setMenuOpen(false);
        } else {
            // The toast uses the launcher's activity as its context, which it reaches through the
            // view model.
            Toast.makeText(viewModel.launcher.activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
