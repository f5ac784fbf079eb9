/*
 * Stand-in for the calculator-dialog library's CalcDialog (a DialogFragment). show() opens an
 * AlertDialog over the FragmentManager's host with a text field where a number or a simple
 * expression (+ - * / and parentheses) is typed. OK evaluates it with BigDecimal, rounds it to the
 * number format's maximum fraction digits (a format with none refuses a typed decimal point),
 * rejects it outside settings' minValue..maxValue (the field shows the error and the dialog stays
 * open), and hands it to the host's CalcDialogCallbacks.onValueEntered(settings.requestCode,
 * value); an empty field gives null. The neutral = button evaluates the same way and writes the
 * result, in the number format, back into the field, the dialog staying open.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.cytabex.tipcalculator.R;
import com.maltaisn.calcdialog.CalcDialogCallbacks;
import com.maltaisn.calcdialog.CalcSettings;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CalculatorDialog {
    public CalcSettings settings = new CalcSettings();
    public int inputTarget;
    public String title;
    /** When set, the activities leave the dialog open on rotation. */
    public boolean keepOnRotate;
    /** The dialog last shown (getDialog()); null before the first show. */
    public Dialog shownDialog;

    private Activity host;

    /**
     * This getter still returns the last dialog after it is dismissed, whereas a DialogFragment's
     * getDialog gives null once its view is destroyed.
     */
    public Dialog getDialog() {
        return shownDialog;
    }

    /**
     * The tag is ignored, and the dialog is shown at once. DialogFragment.show instead commits a
     * fragment transaction under the tag, so that dialog appears only after the transaction runs,
     * and the FragmentManager recreates it after rotation.
     */
    public void show(FragmentManager manager, String tag) {
        dismiss();
        host = manager.getHost();
        EditText input = new EditText(host);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setSingleLine(true);
        input.setHint(R.string.calc_dialog_hint);
        if (settings.initialValue != null) {
            input.setText(settings.initialValue.stripTrailingZeros().toPlainString());
            input.setSelection(input.getText().length());
        }
        FrameLayout container = new FrameLayout(host);
        int padding = Math.round(20f * host.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);

        AlertDialog dialog = new AlertDialog.Builder(host)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setView(container)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.calc_dialog_equals, null)
                .create();
        shownDialog = dialog;
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onOk(dialog, input));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> onEquals(input));
    }

    /**
     * Only the AlertDialog is closed; DialogFragment.dismiss also removes the fragment through a
     * transaction.
     */
    public void dismiss() {
        if (shownDialog != null && shownDialog.isShowing()) {
            shownDialog.dismiss();
        }
    }

    /**
     * Both flags are ignored. DialogFragment's dismissInternal uses allowStateLoss for the commit
     * that removes the fragment, and this stub commits nothing.
     */
    public void closeDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    private void onOk(Dialog dialog, EditText input) {
        String text = input.getText().toString().trim();
        BigDecimal value = text.isEmpty() ? null : evaluate(input, text);
        if (!text.isEmpty() && value == null) {
            return;
        }
        dialog.dismiss();
        if (host instanceof CalcDialogCallbacks) {
            ((CalcDialogCallbacks) host).onValueEntered(settings.requestCode, value);
        }
    }

    private void onEquals(EditText input) {
        String text = input.getText().toString().trim();
        BigDecimal value = text.isEmpty() ? null : evaluate(input, text);
        if (value != null) {
            input.setText(settings.numberFormat.format(value));
            input.setSelection(input.getText().length());
        }
    }

    /** The typed text evaluated, rounded to the number format and within minValue..maxValue; null, with the field's error, when refused. */
    private BigDecimal evaluate(EditText input, String text) {
        NumberFormat format = settings.numberFormat;
        String expression = normalize(text, format);
        // A format without fraction digits has no decimal separator key: whole numbers only.
        if (format.getMaximumFractionDigits() == 0 && expression.indexOf('.') >= 0) {
            input.setError(host.getString(R.string.calc_dialog_whole_number));
            return null;
        }
        BigDecimal value;
        try {
            value = new Expression(expression).parse();
        } catch (ArithmeticException | IllegalArgumentException e) {
            input.setError(host.getString(R.string.calc_dialog_invalid));
            return null;
        }
        RoundingMode rounding = format.getRoundingMode();
        value = value.setScale(format.getMaximumFractionDigits(), rounding).stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        if (settings.minValue != null && value.compareTo(settings.minValue) < 0) {
            input.setError(host.getString(R.string.calc_dialog_too_small, format.format(settings.minValue)));
            return null;
        }
        if (settings.maxValue != null && value.compareTo(settings.maxValue) > 0) {
            input.setError(host.getString(R.string.calc_dialog_too_large, format.format(settings.maxValue)));
            return null;
        }
        return value;
    }

    /** The format's decimal separator becomes '.', its grouping separator and spaces go away. */
    private static String normalize(String text, NumberFormat format) {
        char decimal = '.';
        char grouping = ',';
        if (format instanceof DecimalFormat) {
            decimal = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
            grouping = ((DecimalFormat) format).getDecimalFormatSymbols().getGroupingSeparator();
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == decimal) {
                out.append('.');
            } else if (c == grouping || Character.isSpaceChar(c)) {
                continue;
            } else if (c == '\u00d7' || c == 'x' || c == 'X') {
                out.append('*');
            } else if (c == '\u00f7') {
                out.append('/');
            } else if (c == '\u2212') {
                out.append('-');
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** expr := term (('+'|'-') term)*; term := factor (('*'|'/') factor)*; factor := ('+'|'-') factor | '(' expr ')' | number. */
    static final class Expression {
        private final String s;
        private int pos;

        Expression(String s) {
            this.s = s;
        }

        BigDecimal parse() {
            BigDecimal value = expr();
            if (pos != s.length()) {
                throw new IllegalArgumentException("Unexpected '" + s.charAt(pos) + "'");
            }
            return value;
        }

        private BigDecimal expr() {
            BigDecimal value = term();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                char op = s.charAt(pos++);
                BigDecimal right = term();
                value = op == '+' ? value.add(right) : value.subtract(right);
            }
            return value;
        }

        private BigDecimal term() {
            BigDecimal value = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                char op = s.charAt(pos++);
                BigDecimal right = factor();
                value = op == '*' ? value.multiply(right) : value.divide(right, MathContext.DECIMAL128);
            }
            return value;
        }

        private BigDecimal factor() {
            if (pos >= s.length()) {
                throw new IllegalArgumentException("Unexpected end");
            }
            char c = s.charAt(pos);
            if (c == '+' || c == '-') {
                pos++;
                BigDecimal value = factor();
                return c == '-' ? value.negate() : value;
            }
            if (c == '(') {
                pos++;
                BigDecimal value = expr();
                if (pos >= s.length() || s.charAt(pos) != ')') {
                    throw new IllegalArgumentException("Missing ')'");
                }
                pos++;
                return value;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("Number expected");
            }
            return new BigDecimal(s.substring(start, pos));
        }
    }
}
