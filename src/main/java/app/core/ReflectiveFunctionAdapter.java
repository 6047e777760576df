/*
 * Function reference whose invoke behaviour depends on mode and acts on the receiver it was built
 * with. Mode 0 and any unlisted mode run an Action on a Context. Mode 1 records on an
 * ElementPresenceTracker whether a descriptor element is required. Mode 2 launches an AccountTask
 * for an item and a text on the account model's scope.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReflectiveFunctionAdapter extends FunctionReferenceBase implements Continuation
{
    public final int mode;

    public ReflectiveFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int mode)
    {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        switch (mode)
        {
            default:
            {
                return ((Action)receiver).execute(
                    (Context) p1);
            }
            case 0:
            {
                return ((Action)receiver).execute(
                    (Context) p1);
            }
            case 1:
            {
                boolean requiredFlag;
                SerialDescriptor descriptor;
                int index;
                ElementPresenceTracker tracker;

                descriptor = (SerialDescriptor)p1;
                // p2 must be a Number; its int value is the element index into the descriptor.
                index = ((Number)p2).intValue();
                tracker = (ElementPresenceTracker)receiver;
                tracker.getClass();
                // set only for a non-optional element whose own descriptor reports true
                requiredFlag = false;
                // Optional elements fail this check first, so the element descriptor is never
                // fetched for them.
                if (!descriptor.isElementOptional(index))
                {
                    if (descriptor.getElementDescriptor(index).f7WNcjc1Udt79Rj8ZAO())
                        requiredFlag = true;
                }
                // The flag is both stored on the tracker and returned boxed, so callers can use
                // either.
                tracker.requiredElementFlag = requiredFlag;
                return Boolean.valueOf(requiredFlag);
            }
            case 2:
            {
                AccountModel model;

                String text;
                AccountItem item;

                item = (AccountItem)p1;
                text = (String)p2;
                model = (AccountModel)receiver;
                // Returns Unit without waiting for the launched task.
                CoroutineLauncher.launch(
                        model.scope, null, 0,
                        new AccountTask(model, item,
                                text, null, 12), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
