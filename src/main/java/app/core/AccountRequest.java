/*
 * Request record for an account operation: a version, an optional binder, a request bundle and two
 * flags, sent across processes as a Parcelable. Equality compares the bundles first, then turns
 * each side's binder into an account accessor and compares those. The version and the two flags
 * take no part in equality. Serialization writes each field as a numbered entry inside one framed
 * object.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR;
    public final int version;
    public final IBinder binder;
    public final RequestBundle bundle;
    public final boolean autoResolve;
    public final boolean forceRefresh;
    static {
        // One creator instance is built when the class loads and is shared by every
        // AccountRequest.
        IndexedCreator creator = new IndexedCreator(11);
        CREATOR = creator;
    }

    public AccountRequest(int version, IBinder binder, RequestBundle bundle, boolean autoResolve, boolean forceRefresh) {
        this.version = version;
        this.binder = binder;
        this.bundle = bundle;
        this.autoResolve = autoResolve;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == null) return false;
        if(this == o) return true;
        if(!(o instanceof AccountRequest)) return false;
        AccountRequest accountRequest = (AccountRequest) o;
        // The bundles are checked first, so a mismatch returns before any binder work; a null
        // bundle on this side throws NullPointerException here.
        if(!bundle.equals(accountRequest.bundle)) return false;
        AccountAccessor proxy = null;
        IBinder binder = this.binder;
        final AccountAccessor accountAccessor;
        // A null binder gives a null accessor, so two requests that both lack a binder pass this
        // step.
        if(binder == null) {
            accountAccessor = null;
        }
        else {
            // reading the stub's static field makes sure its class is initialised
            int stubId = AccountAccessorStub.stubId;
            // queryLocalInterface returns the in-process implementation when the binder lives in
            // this process; otherwise the binder is wrapped in a proxy for the same descriptor.
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if(iinterface instanceof AccountAccessor) {
                accountAccessor = (AccountAccessor) iinterface;
            }
            else {
                AccountAccessorProxy accessorProxy = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                accountAccessor = accessorProxy;
            }
        }
        // The other request's binder is resolved exactly as this one's, so both sides are compared
        // in the same form.
        binder = accountRequest.binder;
        if(binder != null) {
            int stubId = AccountAccessorStub.stubId;
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if(iinterface instanceof AccountAccessor) {
                proxy = (AccountAccessor) iinterface;
            }
            else {
                AccountAccessorProxy accessorProxy = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                proxy = accessorProxy;
            }
        }
        if(!Delays.objectsEqual(accountAccessor, proxy)) return false;
        return true;
    }

    @Override
    public final void writeToParcel(Parcel out, int parcelable) {
        // The start position returned here must be handed to endObject below, so each beginObject
        // is paired with one endObject.
        int start = ParcelWriter.beginObject(out, 20293);
        // Fields 1, 4 and 5 each get a header with size 4 before their raw int; the booleans are
        // written as 1 or 0.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(version);
        ParcelWriter.writeBinder(out, 2, binder);
        ParcelWriter.writeParcelable(out, 3, bundle, parcelable);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(autoResolve ? 1 : 0);
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(forceRefresh ? 1 : 0);
        ParcelWriter.endObject(out, start);
    }
}
