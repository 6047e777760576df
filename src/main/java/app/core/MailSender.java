/*
 * Builds an e-mail intent to one fixed address and starts it. When an attachment URI is given, it
 * switches to a send-with-attachment form.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the e-mail app with a message to the given address. */
public final class MailSender {
    public final String address;

    public MailSender(String address) {
        this.address = address;
    }

    public void send(Context context, String subject, String body, Uri attachment) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
        if (attachment != null) {
            // ACTION_SENDTO cannot carry a stream, so the action becomes ACTION_SEND with the
            // address in EXTRA_EMAIL. This mailto selector still limits the choice to e-mail apps.
            intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
            intent.setAction(Intent.ACTION_SEND).setData(null);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            // The read-grant flag applies to this ClipData URI, which lets the receiving app open
            // the attachment.
            intent.setClipData(ClipData.newRawUri("", attachment));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK lets a context that is not an Activity start the intent.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
