package com.google.android.gms.internal.ads;

import platform.ConsentInfo;

import tasks.Task;

/**
 * The app's consent state. g: the consent information, set when the main screen starts.
 * f: the privacy options are required, so "Other settings" is offered. a(task): the result of a
 * completed task.
 */
public final class rh1 {
    public static ConsentInfo g;
    public static boolean f;

    private rh1() {
    }

    public static Object a(Object task) {
        return ((Task) task).getResult();
    }
}
