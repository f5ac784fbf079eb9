/* Stand-in for the calculator-dialog library's CalcDialog.CalcDialogCallbacks (minified d_2): the host activity receives the entered value (null when empty). */
package com.maltaisn.calcdialog;

import java.math.BigDecimal;

public interface d_2 {
    void h(int requestCode, BigDecimal value);
}
