/* Stand-in for a Google Mobile Ads internal event object (used as a type only). */
package com.google.android.gms.internal.ads;

public class AdEvent {
}
