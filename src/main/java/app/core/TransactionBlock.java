/*
 * A single-method callback that gets the UpdateScope it can look entries up in and commit to.
 */
package app.core;

/** Work run inside an update transaction. */
public interface TransactionBlock {
    Object execute(UpdateScope scope);
}
