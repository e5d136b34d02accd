/*
 * Binder interface through which location results and availability changes are delivered to a
 * callback. The abstract stub receives transactions and unpacks them into onLocationResult (code
 * 1) or onLocationAvailability (code 2), and asInterface hands out either a local object or a
 * proxy. The proxy does the reverse: it writes the interface token, a presence flag and the
 * payload, then sends a one-way transaction. Both sides must therefore agree on the codes, the
 * token string and the flag layout.
 */
package com.google.android.m4b.maps.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationCallback  extends IInterface {

    public abstract static class ILocationCallbackStub extends Binder implements ILocationCallback {
        /**
         * A null binder gives null. If queryLocalInterface finds an object in this process
         * implementing ILocationCallback, that object is returned directly; otherwise calls are
         * wrapped in a proxy that goes through transact.
         */
        public static ILocationCallback asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            if(iinterface != null && (iinterface instanceof ILocationCallback))
                return (ILocationCallback)iinterface;
            else
                return new ILocationCallbackProxy(ibinder);
        }

        public boolean onTransact(int code, Parcel parcel, Parcel reply, int i)
            throws RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, parcel, reply, i);

            case 1: 
                parcel.enforceInterface("com.google.android.gms.location.ILocationCallback");
                LocationResult locationResult = null;
                // A leading 0 means the sender passed null, which reaches onLocationResult as
                // null; any nonzero value means a LocationResult follows.
                if(parcel.readInt() != 0)
                    locationResult = (LocationResult)LocationResult.CREATOR.createFromParcel(parcel);
                onLocationResult(locationResult);
                return true;

            case 2: 
                parcel.enforceInterface("com.google.android.gms.location.ILocationCallback");
                LocationAvailability locationAvailability = null;
                if(parcel.readInt() != 0)
                    locationAvailability = LocationAvailability.CREATOR.parseFromParcel(parcel);
                onLocationAvailability(locationAvailability);
                return true;

            case 1598968902: 
                // For this code the stub answers with its descriptor string in the reply and
                // reports the call as handled.
                reply.writeString("com.google.android.gms.location.ILocationCallback");
                break;
            }
            return true;
        }

        public IBinder asBinder()
        {
            return this;
        }

        static final class ILocationCallbackProxy implements ILocationCallback {

            public IBinder asBinder()
            {
                return binder;
            }

            public final void onLocationAvailability(LocationAvailability locationAvailability)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    // The write order must mirror the stub's case 2: the token, then 1 and the
                    // payload, or just 0 for null.
                    parcel.writeInterfaceToken("com.google.android.gms.location.ILocationCallback");
                    if(locationAvailability != null)
                    {
                        parcel.writeInt(1);
                        locationAvailability.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // The call is one-way with a null reply, so transact returns without waiting
                    // for the receiver, and results or errors raised by the remote method do not
                    // come back here.
                    binder.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
                } finally
                {
                    // Calling recycle in finally returns the parcel to the pool even when writing
                    // or transact throws.
                    parcel.recycle();
                }
            }

            public final void onLocationResult(LocationResult locationResult)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.location.ILocationCallback");
                    if(locationResult != null)
                    {
                        parcel.writeInt(1);
                        locationResult.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                } finally
                {
                    parcel.recycle();
                }
            }

            private IBinder binder;

            ILocationCallbackProxy(IBinder binder)
            {
                this.binder = binder;
            }
        }
    }


    public abstract void onLocationAvailability(LocationAvailability locationavailability)
        throws RemoteException;

    public abstract void onLocationResult(LocationResult locationresult)
        throws RemoteException;
}
