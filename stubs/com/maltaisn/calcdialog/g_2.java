/* Stand-in for the calculator-dialog library's CalcNumpadLayout (minified g_2): the key layout; the stand-in dialog has a text field, so only the value is stored. */
package com.maltaisn.calcdialog;

public enum g_2 {
    CALCULATOR
}
