/*
 * Runs one small action on a caller-supplied object, chosen by the opcode fixed at construction,
 * so a single class can serve as many different callbacks. Most branches fill in a dialog on a
 * DiagnosticScreen, start animations on an AnimatedView, or run SQL on a Database2; the rest
 * compute a value from the target. Each branch casts the target to the type it expects and returns
 * either Unit.INSTANCE or a computed result. Any throwable raised in a branch, including a failed
 * cast, leaves invoke unchanged.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class ActionDispatcher3 implements Action {

    /**
     * Chooses the branch in invoke: 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to the default.
     */
    public final int opcode;

    public ActionDispatcher3(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object target) {
        try {
            // Returned by branches that only act on the target, so every path yields a value. The
            // caller must pass the type the chosen branch casts to, or the ClassCastException is
            // rethrown below.
            Unit unit = Unit.INSTANCE;
            switch (this.opcode) {
                case 0:
                    DiagnosticScreen dialogBuilder = (DiagnosticScreen) target;
                    Context context = dialogBuilder.context;
                    // The message is built by formatText from the two string resources, then the
                    // dialog is configured with the sign-out label, and only after both calls is
                    // the callback set to null.
                    DialogBuilders.setMessage(dialogBuilder, Appenders.formatText(context, R.string.are_you_sure, dialogBuilder, R.string.account_sign_out_description), 6);
                    DialogBuilders.configureDialog(dialogBuilder, context.getText(R.string.account_sign_out), null, true, false, null, 58);
                    dialogBuilder.setCallback(null);
                    return unit;
                case 1:
                    DiagnosticScreen dialogBuilder2 = (DiagnosticScreen) target;
                    Context context2 = dialogBuilder2.context;
                    // Same three steps as opcode 0, using the email-removal resources.
                    DialogBuilders.setMessage(dialogBuilder2, Appenders.formatText(context2, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder2, R.string.account_remove_email_confirmation_dialog_text), 6);
                    DialogBuilders.configureDialog(dialogBuilder2, context2.getText(R.string.account_remove_email), null, true, false, null, 58);
                    dialogBuilder2.setCallback(null);
                    return unit;
                case 2:
                    DiagnosticScreen dialogBuilder3 = (DiagnosticScreen) target;
                    // The action and the request are both set before startRequest is called, and
                    // the title shows the loading text in the meantime.
                    dialogBuilder3.action = "SIGN_IN";
                    dialogBuilder3.setTitle(dialogBuilder3.context.getText(R.string.loading));
                    dialogBuilder3.setRequest(new DialogButtonConfig(3, 1, null));
                    dialogBuilder3.startRequest();
                    return unit;
                case 3:
                    DiagnosticScreen dialogBuilder4 = (DiagnosticScreen) target;
                    Context context3 = dialogBuilder4.context;
                    DialogBuilders.setMessage(dialogBuilder4, Appenders.formatText(context3, R.string.account_signin_with_google_unavailable_dialog_title, dialogBuilder4, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                    // Unlike opcodes 0 and 1, no setCallback(null) follows, and configureDialog
                    // gets false as its fourth argument and 62 as its last.
                    DialogBuilders.configureDialog(dialogBuilder4, context3.getText(R.string.account_signin_with_google_unavailable_dialog_button), null, false, false, null, 62);
                    return unit;
                case 4:
                    // Identity branch: returns the target itself, so a target that is not a
                    // CharSequence fails with ClassCastException.
                    return (CharSequence) target;
                case 5:
                    // Deletes the NotificationChannel rows for which the subquery finds no
                    // matching Notification. The cursor is stepped once and then closed in
                    // finally, even if stepping throws.
                    DbCursor query = ((Database2) target).rawQuery("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        query.moveToNext();
                    } finally {
                        query.close();
                    }
                    return unit;
                case 6:
                    ValueHolder valueHolder = (ValueHolder) target;
                    // For position 3 the builder holds "position 3: '" before format gets the
                    // value as a String and the quote character.
                    int i = valueHolder.position;
                    StringBuilder sb = new StringBuilder("position ");
                    sb.append(i);
                    sb.append(": '");
                    return MessageFormatter.format(sb, (String) valueHolder.value.getValue(), '\'');
                case 7:
                    return ((Purchase) target).getToken();
                case 8:
                    // Opcodes 8 to 14, 17 and 21 differ only in the arguments they pass to
                    // animate; 10 and 21 pass identical ones.
                    AnimatedView animatedView = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    // The two calls on the same view run in this order.
                    animatedView.animate(0.1F, 4, 0);
                    animatedView.animate(0.33F, 1, 10);
                    return unit;
                case 9:
                    AnimatedView animatedView2 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView2.animate(0.2F, 7, 0);
                    return unit;
                case 10:
                    AnimatedView animatedView3 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView3.animate(0.1F, 3, 0);
                    return unit;
                case 11:
                    AnimatedView animatedView4 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView4.animate(0.1F, 5, 100);
                    animatedView4.animate(0.1F, 6, 0);
                    return unit;
                case 12:
                    AnimatedView animatedView5 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView5.animate(0.3F, 7, 180);
                    return unit;
                case 13:
                    AnimatedView animatedView6 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView6.animate(0.1F, 1, 10);
                    return unit;
                case 14:
                    AnimatedView animatedView7 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView7.animate(0.1F, 3, 100);
                    return unit;
                case 15:
                    // Same shape as opcode 3: a message from two resources and a continue label,
                    // with no callback reset.
                    DiagnosticScreen dialogBuilder5 = (DiagnosticScreen) target;
                    Context context4 = dialogBuilder5.context;
                    DialogBuilders.setMessage(dialogBuilder5, Appenders.formatText(context4, R.string.account_please_enter_email, dialogBuilder5, R.string.invite_provide_email), 6);
                    DialogBuilders.configureDialog(dialogBuilder5, context4.getText(R.string.button_continue), null, false, false, null, 62);
                    return unit;
                case 16:
                    DiagnosticScreen dialogBuilder6 = (DiagnosticScreen) target;
                    // Unlike opcode 2, no action or request is set; applyDefaultLayout runs
                    // between setting the title and starting the request.
                    dialogBuilder6.setTitle(dialogBuilder6.context.getText(R.string.loading));
                    DialogBuilders.applyDefaultLayout(dialogBuilder6);
                    dialogBuilder6.startRequest();
                    return unit;
                case 17:
                    AnimatedView animatedView8 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView8.animate(0.2F, 2, 0);
                    return unit;
                case 18:
                    // Reads every Purchase row, in cursor order, into a new list, and looks up the
                    // column indexes once before the loop. An empty table gives an empty list.
                    DbCursor query2 = ((Database2) target).rawQuery("SELECT * FROM Purchase");
                    try {
                        int columnIndex = CursorUtil.getColumnIndex(query2, "purchase_token");
                        int columnIndex2 = CursorUtil.getColumnIndex(query2, "sku");
                        int columnIndex3 = CursorUtil.getColumnIndex(query2, "purchase_time");
                        int columnIndex4 = CursorUtil.getColumnIndex(query2, "order_id");
                        int columnIndex5 = CursorUtil.getColumnIndex(query2, "jwt");
                        int columnIndex6 = CursorUtil.getColumnIndex(query2, "flags");
                        ArrayList arrayList = new ArrayList();
                        while (query2.moveToNext()) {
                            String string = query2.getString(columnIndex);
                            String string2 = query2.getString(columnIndex2);
                            long j = query2.getLong(columnIndex3);
                            String string3 = query2.getString(columnIndex4);
                            // A NULL jwt becomes null without calling getString. flags is read as
                            // a long and cast to int, which keeps only the low 32 bits, so
                            // 4294967297 becomes 1.
                            arrayList.add(new Purchase(string, string2, j, string3, query2.isNull(columnIndex5) ? null : query2.getString(columnIndex5), (int) query2.getLong(columnIndex6)));
                        }
                        return arrayList;
                    } finally {
                        // Runs on the normal return and when a read throws, so the cursor is
                        // always released.
                        query2.close();
                    }
                case 19:
                    // Same read as opcode 18; each call builds its own new list.
                    DbCursor query3 = ((Database2) target).rawQuery("SELECT * FROM Purchase");
                    try {
                        int columnIndex7 = CursorUtil.getColumnIndex(query3, "purchase_token");
                        int columnIndex8 = CursorUtil.getColumnIndex(query3, "sku");
                        int columnIndex9 = CursorUtil.getColumnIndex(query3, "purchase_time");
                        int columnIndex10 = CursorUtil.getColumnIndex(query3, "order_id");
                        int columnIndex11 = CursorUtil.getColumnIndex(query3, "jwt");
                        int columnIndex12 = CursorUtil.getColumnIndex(query3, "flags");
                        ArrayList arrayList2 = new ArrayList();
                        while (query3.moveToNext()) {
                            String string4 = query3.getString(columnIndex7);
                            String string5 = query3.getString(columnIndex8);
                            long j2 = query3.getLong(columnIndex9);
                            String string6 = query3.getString(columnIndex10);
                            arrayList2.add(new Purchase(string4, string5, j2, string6, query3.isNull(columnIndex11) ? null : query3.getString(columnIndex11), (int) query3.getLong(columnIndex12)));
                        }
                        return arrayList2;
                    } finally {
                        query3.close();
                    }
                case 20:
                    // Empties the Purchase table, stepping and closing the cursor in the same way
                    // as opcode 5.
                    DbCursor query4 = ((Database2) target).rawQuery("DELETE FROM Purchase");
                    try {
                        query4.moveToNext();
                    } finally {
                        query4.close();
                    }
                    return unit;
                case 21:
                    AnimatedView animatedView9 = (AnimatedView) target;
                    AnimationConfig.Companion.getClass();
                    animatedView9.animate(0.1F, 3, 0);
                    return unit;
                case 22:
                    DiagnosticScreen dialogBuilder7 = (DiagnosticScreen) target;
                    // Only the message is set here; no button, layout or callback is changed.
                    DialogBuilders.setMessage(dialogBuilder7, Appenders.formatText(dialogBuilder7.context, R.string.invite_gift_redeeming_success_pro_dialog_title, dialogBuilder7, R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                    return unit;
                case 23:
                    // The wrapped value must be a Number: 0.99 gives false, while 1 and 2.5 give
                    // true. A null value throws NullPointerException, which is rethrown.
                    return Boolean.valueOf(((Number) ((ValueWrapper) target).value).doubleValue() >= 1.0d);
                case 24:
                    // Computes 0.34 times x to the seventh power plus 0.00128. Examples: x = 0
                    // gives 0.00128, x = 0.5 gives 0.00393625, and x = 1 gives 0.34128. The odd
                    // power keeps the sign of a negative x.
                    return Double.valueOf((Math.pow(((Double) target).doubleValue(), 7) * 0.34d) + 0.00128d);
                case 25:
                    ((Action2) target).run();
                    return unit;
                case 26:
                    StateChecker stateChecker = (StateChecker) target;
                    // True only when the target is enabled and not locked. The && means isLocked
                    // is not called when isEnabled returns false.
                    return Boolean.valueOf((stateChecker.isEnabled() && !stateChecker.isLocked()) ? true : false);
                case 27:
                    ItemHolder itemHolder = (ItemHolder) target;
                    return ThemeUtil.resolveColor(itemHolder.item);
                case 28:
                    DiagnosticScreen dialogBuilder8 = (DiagnosticScreen) target;
                    Context context5 = dialogBuilder8.context;
                    dialogBuilder8.setTitle(context5.getText(R.string.restricted_settings_title));
                    // Steps in order: title, icon, a message with a read_article part plus a
                    // button config, and then a second label via showErrorDialog.
                    DialogBuilders.showProgressMessage(dialogBuilder8, R.drawable.ic_ip_act_lock, 6);
                    DialogBuilders.configureDialog(dialogBuilder8, Appenders.buildText(context5, R.string.restricted_settings_message, dialogBuilder8, 6, R.string.read_article), null, false, false, new DialogButtonConfig(3, 6, null), 30);
                    DialogBuilders.showErrorDialog(dialogBuilder8, context5.getText(R.string.i_read_the_article), null, 6);
                    return unit;
                // Any opcode without its own case, whether above 28 or below 0, only sets enabled
                // on a FlagHolder.
                default:
                    ((FlagHolder) target).enabled = true;
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front lets the compiler treat this path as
            // ending, and the original throwable reaches the caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so a checked exception passes through
        // although invoke declares none.
        throw (T) thrown;
    }
}
