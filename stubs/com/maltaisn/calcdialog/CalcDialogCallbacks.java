/* Stand-in for the calculator-dialog library's CalcDialog.CalcDialogCallbacks: the host activity receives the entered value (null when empty). */
package com.maltaisn.calcdialog;

import java.math.BigDecimal;

public interface CalcDialogCallbacks {
    void onValueEntered(int requestCode, BigDecimal value);
}
