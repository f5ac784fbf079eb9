/* Stand-in for the calculator-dialog library's CalcNumpadLayout: the key layout; the stand-in dialog has a text field, so only the value is stored. */
package com.maltaisn.calcdialog;

public enum CalcNumpadLayout {
    CALCULATOR
}
