/* Stand-in for a minified Firebase measurement internal object (a constructor parameter type only). */
package com.google.android.gms.internal.measurement;

public class d6_2 {
}
