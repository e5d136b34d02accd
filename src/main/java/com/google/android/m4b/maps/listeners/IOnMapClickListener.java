/*
 * Carries map-click positions across a Binder boundary. Proxy.onMapClick writes the descriptor
 * token, a presence flag and, when present, the LatLng, then sends transaction code 1.
 * Stub.onTransact checks the token, reads the flag, rebuilds the LatLng or uses null, and calls
 * the subclass's onMapClick. Writer and reader must keep the same order: token, then flag, then
 * body.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.maps.model.LatLng;

public interface IOnMapClickListener extends IInterface
{

    void onMapClick(LatLng latlng) throws RemoteException;

    public static abstract class Stub extends Binder
        implements IOnMapClickListener
    {

        /**
         * Returns true for the descriptor query and the click call; unknown codes fall through to
         * Binder's own onTransact.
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
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    break label0;

                case 1:
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    LatLng latlng;
                    // For example, a click sent with a null LatLng arrives as flag 0, so nothing
                    // more is read and onMapClick receives null.
                    if(parcel.readInt() != 0)
                        latlng = LatLng.CREATOR.createFromParcel(parcel);
                    else
                        latlng = null;
                    // A RemoteException thrown by a local handler here propagates out of
                    // onTransact, which declares it.
                    onMapClick(latlng);
                    break;
                }
                // Skipped by the descriptor query, whose labelled break jumps to the return.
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
            // Ties this object to the descriptor so a same-process lookup finds it directly.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapClickListener");
        }

        static final class Proxy
            implements IOnMapClickListener
        {

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            @Override
            public final void onMapClick(LatLng latlng)
            {
                Parcel obj = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    obj.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapClickListener");
                    // The flag precedes the LatLng body because Stub reads it first to decide
                    // whether LatLng.CREATOR should run.
                    if(latlng != null)
                    {
                        obj.writeInt(1);
                        latlng.writeToParcel(obj, 0);
                    }
                    else
                    {
                        obj.writeInt(0);
                    }
                    // Code 1 is the only call code Stub handles here; flags 0 make the call wait
                    // for the reply.
                    remote.transact(1, obj, parcel1, 0);
                    // Rethrows an exception the remote handler reported in the reply parcel.
                    parcel1.readException();
                }
                catch(RemoteException exception)
                {
                    // A RemoteException escapes undeclared, because this implementation declares
                    // no checked exceptions.
                    throw rethrow(exception);
                }
                finally
                {
                    // Both parcels return to the pool on every path out of the try block.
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
