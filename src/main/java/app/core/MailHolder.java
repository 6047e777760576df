/*
 * Keeps one MailSender, fixed at construction, for the contact preference.
 */
package app.core;

/** Holds the mail sender of the contact preference. */
public final class MailHolder {
    public final MailSender sender;

    public MailHolder(MailSender sender) {
        this.sender = sender;
    }
}
