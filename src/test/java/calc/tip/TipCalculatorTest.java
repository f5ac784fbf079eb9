/*
 * Unit tests of TipCalculator's amounts and formatted texts under US formatting. Each test gets a
 * fresh calculator with setLive(true), and its results are read straight after each setter call.
 * The one explicit recalculate follows a direct write to the tipOnTaxes field. assertAmount
 * compares values at two decimals, rounded half up, so differences in scale do not fail.
 */
package calc.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class TipCalculatorTest {

    private TipCalculator tip;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        tip = new TipCalculator();
        tip.setLive(true);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so 7.5 and 7.50 match; a value such as 7.505 is first rounded
        // to 7.51.
        assertEquals(0, new BigDecimal(expected).compareTo(actual.setScale(2, java.math.RoundingMode.HALF_UP)));
    }

    @Test
    public void taxesAreCountedAsIncludedInTheBill() {
        tip.setTotalBillValue(new BigDecimal("110"));
        // Tax type 2 is a percentage included in the bill: 110 is 100 plus 10% of 100.
        tip.setTaxes(2, new BigDecimal("10"));
        assertAmount("100", tip.totalBillValueWithoutTaxes);
        assertAmount("10", tip.taxesValue);
        // The tip is taken on the whole bill until tipping on taxes is switched off.
        assertAmount("11", tip.tipValue);
        // The tip of 11 is a tenth of 110. Off taxes it is a tenth of 100, which is 10, so the
        // total becomes 100 + 10 + 10 = 120.
        tip.tipOnTaxes = false;
        tip.recalculate();
        assertAmount("10", tip.tipValue);
        assertAmount("120", tip.totalFinalToPay);
    }

    @Test
    public void taxesByAmountGiveThePercentageOfTheBillWithoutThem() {
        tip.setTotalBillValue(new BigDecimal("110"));
        // Tax type 1 is an amount: 10 of 110 leaves 100, and 10 is 10% of 100.
        tip.setTaxes(1, new BigDecimal("10"));
        assertAmount("10", tip.taxesPercentage);
        assertEquals("$10.00 (10%)", tip.taxesFormatted);
    }

    @Test
    public void tipByPercentageAndByAmount() {
        tip.setTotalBillValue(new BigDecimal("50"));
        tip.setTipPercentage(new BigDecimal("15"));
        assertAmount("7.5", tip.tipValue);
        assertEquals("$7.50 (15%)", tip.tipFormatted);

        tip.setTipDataBy(1);
        // A tip of 10 on 50 is 20%, which makes a total of 60.
        tip.setTipValue(new BigDecimal("10"));
        assertAmount("20", tip.tipPercentage);
        assertAmount("60", tip.totalFinalToPay);

        // With no bill the percentage cannot be derived and is left out of the text.
        tip.setTotalBillValue(BigDecimal.ZERO);
        assertAmount("0", tip.tipPercentage);
        assertEquals("$10.00", tip.tipFormatted);
    }

    @Test
    public void splitIsAWholeHeadCountAndPerPersonAmountIsRounded() {
        tip.setTotalBillValue(new BigDecimal("100"));
        tip.setTipPercentage(BigDecimal.ZERO);
        // The split is a whole head count, and 2.5 becomes 3.
        tip.setSplitNumber(new BigDecimal("2.5"));
        assertEquals(new BigDecimal("3"), tip.splitNumber);
        assertEquals("3", tip.splitNumberFormatted);

        // 100 split 3 ways is 33.33 each. Mode 2 rounds up to 34 each, for a total of 102; mode 3
        // rounds down to 33 each, for a total of 99.
        tip.setTotalToPayRoundingMode(2);
        assertAmount("34", tip.totalToPayPerPerson);
        assertAmount("102", tip.totalFinalToPay);

        tip.setTotalToPayRoundingMode(3);
        assertAmount("33", tip.totalToPayPerPerson);
        assertAmount("99", tip.totalFinalToPay);

        tip.setSplitNumber(BigDecimal.ONE);
        // One person gives no split text.
        assertNull(tip.splitNumberFormatted);
        assertAmount("100", tip.totalFinalToPay);
    }

    @Test
    public void negativeValuesAndTaxesAmountBeforeABillAreRefused() {
        BigDecimal negative = new BigDecimal("-1");
        assertThrows(IllegalArgumentException.class, () -> tip.setTotalBillValue(negative));
        assertThrows(IllegalArgumentException.class, () -> tip.setTipPercentage(negative));
        assertThrows(IllegalArgumentException.class, () -> tip.setTipValue(negative));
        assertThrows(IllegalArgumentException.class, () -> tip.setSplitNumber(negative));
        assertThrows(IllegalArgumentException.class, () -> tip.setTaxes(2, negative));
        // A tax amount set while there is no bill yet is refused.
        assertThrows(IllegalArgumentException.class, () -> tip.setTaxes(1, BigDecimal.ONE));

        // An amount that leaves nothing of the bill is refused and the taxes stay as they were.
        tip.setTotalBillValue(new BigDecimal("10"));
        // Taxes of 10 on a bill of 10 would leave nothing of the bill.
        assertThrows(IllegalArgumentException.class, () -> tip.setTaxes(1, new BigDecimal("10")));
        assertAmount("0", tip.taxesPercentage);
    }
}
