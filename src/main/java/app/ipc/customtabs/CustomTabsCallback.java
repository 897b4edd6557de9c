package app.ipc.customtabs;

import android.os.Binder;
import android.os.IInterface;

/**
 * Session callback of the custom tabs service; its stub is the binder written to the service.
 */
public interface CustomTabsCallback extends IInterface {

    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        public CustomTabsCallbackStub() {
            // This descriptor string must match the service's interface name, or the service will
            // not accept the binder.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the binder handed to the service.
            return this;
        }
    }
}
