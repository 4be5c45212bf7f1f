/*
 * Client side of a Binder interface that sends requests to a remote binder. A subclass calls S2 to
 * get a parcel that already carries the fixed interface descriptor, writes its arguments, then
 * passes the parcel to T2, which returns the reply.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected a_2(IBinder iBinder) {
        binder = iBinder;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    protected final android.os.Parcel S2() {
        android.os.Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Always sends transaction code 1. The request parcel is recycled in every case, so callers
     * must not touch it afterward, and the returned reply belongs to the caller to read and
     * recycle.
     */
    protected final android.os.Parcel T2(android.os.Parcel parcel) throws android.os.RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(1, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
