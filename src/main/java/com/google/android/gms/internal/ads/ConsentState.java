/*
 * Holds process-wide consent fields and unwraps task results.
 */
package com.google.android.gms.internal.ads;

import platform.ConsentInfo;

import tasks.Task;

/**
 * The app's consent state. consentInformation: set when the main screen starts.
 * privacyOptionsRequired: "Other settings" is offered. taskResult(task): the result of a
 * completed task.
 */
public final class ConsentState {
    public static ConsentInfo consentInformation;
    public static boolean privacyOptionsRequired;

    private ConsentState() {
    }

    public static Object taskResult(Object task) {
        // Any argument that is not a tasks.Task throws ClassCastException.
        return ((Task) task).getResult();
    }
}
