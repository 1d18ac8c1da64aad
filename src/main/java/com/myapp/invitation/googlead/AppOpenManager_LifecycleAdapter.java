/*
 * Routes process lifecycle events to AppOpenManager without reflection. Only ON_START reaches
 * onStart, and calls flagged onAny are ignored. When a MethodCallsLogger is supplied, the call
 * goes ahead only if its approveCall returns true.
 */
package com.myapp.invitation.googlead;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested {@link GeneratedAdapter}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appManager.onStart();
            }
        }
    }
}
