/*
 * Carries location updates across a Binder boundary in two forms: a Location value, or a location
 * callback binder. Proxy sends onLocationChanged as transaction code 2, with the Location written
 * after a presence flag, and onLocationChangedInternal as code 1, with the callback's binder.
 * Stub.onTransact checks the descriptor token, rebuilds the argument and calls the matching method
 * on the subclass. The two codes are fixed per method, so swapping them on either side would
 * deliver a parcel to the wrong reader.
 */
package com.google.android.m4b.maps.listeners;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ILocationCallback;

public interface IOnLocationChangeListener extends IInterface
{

    void onLocationChanged(Location location);

    void onLocationChangedInternal(ILocationCallback ilocationcallback);

    public static abstract class Stub extends Binder
        implements IOnLocationChangeListener
    {

        /**
         * Returns true for the descriptor query and for codes 1 and 2; any other code goes to
         * Binder's default handling.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
label0:
            {
                switch(i)
                {
                default:
                    return super.onTransact(i, parcel, parcel1, j);

                // interface descriptor query
                case 1598968902:
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    break label0;

                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    // Code 1 carries a binder and is routed to onLocationChangedInternal, not
                    // onLocationChanged.
                    onLocationChangedInternal(ILocationCallback.Stub.asInterface(parcel.readStrongBinder()));
                    break;

                case 2:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    Location location;
                    // Reads the presence flag the Proxy wrote: for example, a null Location
                    // arrives as a single 0, so no Location body is read and null is passed on.
                    if(parcel.readInt() != 0)
                        location = Location.CREATOR.createFromParcel(parcel);
                    else
                        location = null;
                    onLocationChanged(location);
                    break;
                }
                // Shared by both calls; the descriptor query skips it through the labelled break.
                parcel1.writeNoException();
            }
            return true;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public Stub()
        {
            // Registers this object under the descriptor for same-process lookups.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnLocationChangeListener");
        }

        static final class Proxy
            implements IOnLocationChangeListener
        {

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            @Override
            public final void onLocationChanged(Location location)
            {
                Parcel obj = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    obj.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    // The flag must come before the Location body, because Stub reads it first to
                    // decide whether to call Location.CREATOR.
                    if(location != null)
                    {
                        obj.writeInt(1);
                        location.writeToParcel(obj, 0);
                    }
                    else
                    {
                        obj.writeInt(0);
                    }
                    // Code 2 is the Location call; it must match case 2 in Stub.onTransact.
                    remote.transact(2, obj, parcel1, 0);
                    // Rethrows any exception the remote handler wrote to the reply.
                    parcel1.readException();
                }
                catch(RemoteException exception)
                {
                    throw rethrow(exception);
                }
                finally
                {
                    // Both pooled parcels are released whether or not the call threw.
                    parcel1.recycle();
                    obj.recycle();
                }
            }

            @Override
            public final void onLocationChangedInternal(ILocationCallback ilocationcallback)
            {
                Parcel obj = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    obj.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnLocationChangeListener");
                    IBinder ibinder;
                    if(ilocationcallback != null)
                        ibinder = ilocationcallback.asBinder();
                    else
                        ibinder = null;
                    // A null callback is sent as a null binder rather than skipped, so the parcel
                    // layout stays the same.
                    obj.writeStrongBinder(ibinder);
                    // Code 1 is the callback call, read by case 1 in Stub.onTransact; flags 0 wait
                    // for the reply.
                    remote.transact(1, obj, parcel1, 0);
                    parcel1.readException();
                }
                catch(RemoteException exception)
                {
                    throw rethrow(exception);
                }
                finally
                {
                    // Recycled after the reply has been read, so neither parcel is used
                    // afterwards.
                    parcel1.recycle();
                    obj.recycle();
                }
            }

            // Passes a checked exception on without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
            {
                throw (T) thrown;
            }

            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }
    }

}
