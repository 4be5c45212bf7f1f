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
        // S2 writes this descriptor as the interface token, and the receiving side checks it
        // before handling the call.
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * The caller writes its arguments after the token, then hands the parcel to T2.
     */
    protected final android.os.Parcel S2() {
        android.os.Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    /**
     * Sends transaction code 1 synchronously. The request parcel is always recycled. On success
     * the caller owns the reply and must recycle it. On a RuntimeException, including one rethrown
     * by readException, the reply is recycled here first.
     */
    protected final android.os.Parcel T2(android.os.Parcel parcel) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(1, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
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
