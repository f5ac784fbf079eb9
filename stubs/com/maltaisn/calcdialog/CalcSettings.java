/*
 * Stand-in for the calculator-dialog library's CalcSettings: the request code,
 * the initial value, the minimum and maximum (null = no bound), the number format whose maximum
 * fraction digits the entered value is rounded to, the numpad layout and the library's display
 * flags (C..H, L), which are stored only.
 */
package com.maltaisn.calcdialog;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class CalcSettings {
    public int requestCode;
    public BigDecimal initialValue;
    public BigDecimal minValue;
    public BigDecimal maxValue;
    public CalcNumpadLayout numpadLayout;
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean L;
    public NumberFormat numberFormat = NumberFormat.getInstance();

    public void setNumberFormat(NumberFormat format) {
        this.numberFormat = format;
    }
}
