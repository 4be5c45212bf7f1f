/*
 * Server side of a Binder interface. The constructor registers this object under a fixed
 * descriptor, and onTransact routes incoming calls to S2.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2 extends Binder implements IInterface {
    protected b_2() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    protected boolean S2(int code, android.os.Parcel data, android.os.Parcel reply) throws android.os.RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * For user codes, enforceInterface checks the caller's interface token first and throws
     * SecurityException if the descriptor differs. System codes that the base Binder does not
     * handle also fall through to S2.
     */
    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        // Codes above the user range are system transactions handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return S2(code, data, reply);
    }
}
