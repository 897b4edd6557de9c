/*
 * Declares a three-method Binder interface and a client-side proxy that turns each call into a
 * synchronous cross-process transaction on a wrapped IBinder. Every proxy method follows the same
 * sequence. It writes the interface descriptor, writes its arguments in a fixed order, and
 * transacts with a method-specific code. It then rethrows any exception the remote side wrote and
 * reads back an int that becomes the boolean result. Both parcels are recycled in finally blocks,
 * so they are released whether the call succeeds or throws.
 */
package app.ipc.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback sessionToken,
                         Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * Holds the remote binder it was built with, and asBinder hands back that same object.
         */
        public static class CustomTabsServiceProxy implements ICustomTabsService {
            public IBinder mRemote;

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires a CustomTabsCallbackStub; any other implementation fails
                    // with ClassCastException before anything is sent. A null callback passes the
                    // cast and writes a null binder.
                    _data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) callback);
                    // Flags 0 makes this a blocking two-way call, and the receiving side must
                    // dispatch on the same code 3 for the arguments to be read correctly.
                    mRemote.transact(3, _data, _reply, 0);
                    // If the remote side reported an exception, this throws it here, so the result
                    // int below is only read from a normal reply.
                    _reply.readException();
                    // Any nonzero value counts as true, not just 1.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public CustomTabsServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback sessionToken,
                                        Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The null check keeps a null token from going through the cast; a null binder
                    // is written in its place.
                    _data.writeStrongBinder(sessionToken != null ? ((CustomTabsCallback.CustomTabsCallbackStub) sessionToken) : null);
                    // A 1 or 0 marker comes before each optional parcelable so the reader knows
                    // whether to unpack one. A null url writes only the 0.
                    if (url != null) {
                        _data.writeInt(1);
                        url.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Writes the element count and then each bundle. A null list is written as
                    // count -1, which lets the reader tell it apart from an empty list.
                    _data.writeTypedList(otherLikelyBundles);

                    mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Flags travel as a raw 64-bit value with no interface descriptor check beyond
                    // the token above.
                    _data.writeLong(flags);
                    mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

        }
    }
}
