/*
 * Signals across a Binder boundary that the map has loaded, carrying no arguments.
 * Proxy.onMapLoaded writes only the descriptor token and sends transaction code 1. Stub.onTransact
 * checks the token and calls the subclass's onMapLoaded, then writes a no-exception status that
 * the Proxy reads back.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMapLoadedCallback extends IInterface
{

    void onMapLoaded();

    public static abstract class Stub extends Binder
        implements IOnMapLoadedCallback
    {

        /**
         * Returns true for the descriptor query and the load call; any other code is left to
         * Binder's onTransact.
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
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    break label0;

                case 1:
                    // The token is the only content of this parcel, and a mismatch throws before
                    // onMapLoaded runs.
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    onMapLoaded();
                    break;
                }
                // Reached only after onMapLoaded; the descriptor query skips it through the
                // labelled break.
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
            // Registers this object under the descriptor for direct lookups inside the same
            // process.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
        }

        static final class Proxy
            implements IOnMapLoadedCallback
        {

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            @Override
            public final void onMapLoaded()
            {
                Parcel obj = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    obj.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLoadedCallback");
                    // Code 1 must match the call case in Stub.onTransact; flags 0 block until the
                    // reply returns.
                    remote.transact(1, obj, parcel1, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    parcel1.readException();
                }
                catch(RemoteException exception)
                {
                    throw rethrow(exception);
                }
                finally
                {
                    // Both parcels are recycled whether or not the transaction threw.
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
