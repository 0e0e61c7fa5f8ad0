/*
 * Declares a binder interface that sends a Bundle and gets one back, with a proxy that marshals
 * the call to the remote binder.
 */
package ru.valnovia.apps.viju;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public interface BundleService extends IInterface {
	Bundle sendBundle(Bundle bundle);


	abstract class BundleServiceStub extends BaseStub implements BundleService {
		public static final int VERSION;

		public static class BundleServiceProxy extends BaseProxy implements BundleService {
			@Override
			public final Bundle sendBundle(Bundle bundle) {
				try {
					Parcel data = this.obtainData();
					int flag = ParcelHelper.FLAG;
					// Writes 1 as a non-null marker before the bundle; bundle must not be null,
					// since writeToParcel is called on it.
					data.writeInt(1);
					bundle.writeToParcel(data, 0);
					Parcel reply = Parcel.obtain();
					try {
						// Transaction code 1 with flags 0; readException rethrows any exception
						// the remote side wrote into the reply.
						this.remote.transact(1, data, reply, 0);
						reply.readException();
					}
					catch(RuntimeException e) {
						reply.recycle();
						throw e;
					}
					finally {
						data.recycle();
					}
					Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
					// A leading 0 in the reply means the remote returned null.
					Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
					reply.recycle();
					return result;
				}
				catch(Throwable thrown) {
					throw rethrow(thrown);
				}
			}

			// Rethrows checked exceptions (such as RemoteException) without declaring them.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}

			public BundleServiceProxy(IBinder binder) {
				super(binder);
			}
		}

		static {
			VERSION = 0;
		}
	}

}
