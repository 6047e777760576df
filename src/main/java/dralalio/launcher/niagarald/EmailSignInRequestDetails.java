package dralalio.launcher.niagarald;

/** The details of one email sign-in request, kept across a suspension of the flow. */
public final class EmailSignInRequestDetails {
}
