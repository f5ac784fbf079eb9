/*
 * Stand-in for the calculator-dialog library's CalcSettings (minified i_2): y request code,
 * I initial value, J minimum, K maximum (null = no bound), the number format whose maximum fraction
 * digits the entered value is rounded to, and the library's display flags (B..H, L), which are
 * stored only.
 */
package com.maltaisn.calcdialog;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class i_2 {
    public int y;
    public BigDecimal I;
    public BigDecimal J;
    public BigDecimal K;
    public g_2 B;
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean L;
    public NumberFormat numberFormat = NumberFormat.getInstance();

    public void a(NumberFormat format) {
        this.numberFormat = format;
    }
}
