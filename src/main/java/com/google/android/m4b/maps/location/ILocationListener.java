/*
 * Binder interface for pushing single android.location.Location updates to a listener through
 * onLocationChanged. The stub attaches itself under its descriptor at construction and unpacks
 * transaction code 1 into onLocationChanged. asInterface returns that local object when the binder
 * lives in this process. Otherwise it wraps the binder in a proxy that writes the token, a
 * presence flag and the Location, then sends a one-way call.
 */
package com.google.android.m4b.maps.location;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ILocationListener extends IInterface {

    public abstract static class ILocationListenerStub extends Binder implements ILocationListener
    {
        public static ILocationListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            if(iinterface != null && (iinterface instanceof ILocationListener))
                return (ILocationListener)iinterface;
            else
                return new ILocationListenerProxy(ibinder);
        }

        public boolean onTransact(int code, Parcel parcel, Parcel reply, int i)
            throws android.os.RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, parcel, reply, i);

            // For this code the descriptor is written into the reply, and the method falls through
            // to return true.
            case 1598968902: 
                reply.writeString("com.google.android.gms.location.ILocationListener");
                break;

            case 1:
                parcel.enforceInterface("com.google.android.gms.location.ILocationListener");
                Location location = null;
                // A 0 means null was sent, so onLocationChanged may receive null; otherwise the
                // Location is read with the platform's CREATOR.
                if(parcel.readInt() != 0)
                    location = (Location)Location.CREATOR.createFromParcel(parcel);
                onLocationChanged(location);
                return true;
            }
            return true;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public ILocationListenerStub()
        {
            // Registering the descriptor here is what lets asInterface on this same binder return
            // the stub itself instead of a proxy.
            attachInterface(this, "com.google.android.gms.location.ILocationListener");
        }

        static final class ILocationListenerProxy
            implements ILocationListener
        {

            public IBinder asBinder()
            {
                return binder;
            }

            public final void onLocationChanged(Location location)
                throws android.os.RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.location.ILocationListener");
                    if(location != null)
                    {
                        parcel.writeInt(1);
                        location.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // The call is one-way with no reply parcel, so the caller does not wait for
                    // the listener to run.
                    binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                } finally
                {
                    parcel.recycle();
                }
            }

            private IBinder binder;

            ILocationListenerProxy(IBinder binder)
            {
                this.binder = binder;
            }
        }

    }


    public abstract void onLocationChanged(Location location)
        throws android.os.RemoteException;
}
