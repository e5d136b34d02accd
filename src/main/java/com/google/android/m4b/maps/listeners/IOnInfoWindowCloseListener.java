/*
 * Carries info-window close events across a Binder boundary, passing the marker whose window
 * closed as a delegate binder. Proxy.onInfoWindowClose packs the descriptor token and that binder
 * into a parcel and sends transaction code 1. Stub.onTransact on the far side checks the token,
 * rebuilds the marker delegate with IMarkerDelegate.Stub.asInterface and hands it to the
 * subclass's onInfoWindowClose. The descriptor and code used by Proxy must match those Stub
 * checks, or the call is not dispatched.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IMarkerDelegate;

public interface IOnInfoWindowCloseListener extends IInterface
{
    void onInfoWindowClose(IMarkerDelegate imarkerdelegate);

    public static abstract class Stub extends Binder
        implements IOnInfoWindowCloseListener
    {

        /**
         * Handles the descriptor query and code 1 and returns true for both; unknown codes are
         * left to Binder's default onTransact.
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
                    parcel1.writeString("com.google.android.m4b.maps.internal.IOnInfoWindowCloseListener");
                    break label0;

                case 1:
                    // Rejects the parcel with an exception when its token was written for a
                    // different interface, before the marker binder is read.
                    parcel.enforceInterface("com.google.android.m4b.maps.internal.IOnInfoWindowCloseListener");
                    onInfoWindowClose(IMarkerDelegate.Stub.asInterface(parcel.readStrongBinder()));
                    break;
                }
                // Only the close call writes this status; the descriptor query breaks out of the
                // labelled block and skips it.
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
            // Ties this object to the descriptor so a local lookup by that name returns it
            // directly.
            attachInterface(this, "com.google.android.m4b.maps.internal.IOnInfoWindowCloseListener");
        }

        static final class Proxy
            implements IOnInfoWindowCloseListener
        {

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            @Override
            public final void onInfoWindowClose(IMarkerDelegate imarkerdelegate)
            {
                Parcel obj = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    obj.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnInfoWindowCloseListener");
                    IBinder ibinder;
                    if(imarkerdelegate != null)
                        ibinder = imarkerdelegate.asBinder();
                    else
                        ibinder = null;
                    // When the delegate is null, a null binder is written in its place.
                    obj.writeStrongBinder(ibinder);
                    // Must use code 1, the only call code Stub.onTransact accepts for this
                    // interface; flags 0 wait for the reply.
                    remote.transact(1, obj, parcel1, 0);
                    // Surfaces any exception the receiving Stub recorded in the reply.
                    parcel1.readException();
                }
                catch(RemoteException exception)
                {
                    throw rethrow(exception);
                }
                finally
                {
                    // Recycled in finally so the pooled parcels are released on both success and
                    // failure; they are not touched afterwards.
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
