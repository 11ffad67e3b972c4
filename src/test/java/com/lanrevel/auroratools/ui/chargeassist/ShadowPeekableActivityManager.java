package com.lanrevel.auroratools.ui.chargeassist;

import android.app.ActivityManager;
import android.app.IActivityManager;
import android.os.IBinder;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's activity manager answers nothing; Android's answers peekService with the binder
 * of a running service that has been bound, as ActiveChargeAssistStopReceiver reads it.
 */
@Implements(ActivityManager.class)
public class ShadowPeekableActivityManager extends ShadowActivityManager {
    /** The binder of the running, bound service. */
    static IBinder boundService;

    @Implementation
    protected static IActivityManager getService() {
        IActivityManager none = ReflectionHelpers.createNullProxy(IActivityManager.class);
        return (IActivityManager) Proxy.newProxyInstance(
                IActivityManager.class.getClassLoader(),
                new Class<?>[] {IActivityManager.class},
                (proxy, method, args) -> method.getName().equals("peekService")
                        ? boundService
                        : method.invoke(none, args));
    }
}
