/*
 * Wraps another Factory and, depending on mode, either runs it only for its side effect or returns
 * its List result with a fallback. Mode 0 calls the delegate, drops its value and returns Unit.
 * Any other mode returns the delegate's result as a List, and an SSLPeerUnverifiedException is
 * turned into the shared empty list.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CatchingSupplier implements Factory
{
    public final int mode;
    public final Factory delegate;

    public CatchingSupplier(int mode, Factory delegate)
    {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke()
    {
        switch (this.mode)
        {
            case 0:
                 {
                    Factory factory;

                    factory = delegate;
                    factory.invoke();
                    return Unit.INSTANCE;
                }
            default:
                 {
                    Factory factory = delegate;
                      List list;
                    try
                    {
                        // lets the checked exception be caught although invoke() does not declare it
                        if (false)
                        {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // A result that is not a List throws ClassCastException, which is not
                        // caught here.
                        return (List) factory.invoke();
                    }
                    catch (SSLPeerUnverifiedException e)
                    {
                        list = EmptyCollections.emptyList;
                    }
                    return list;
                }
        }
    }
}
