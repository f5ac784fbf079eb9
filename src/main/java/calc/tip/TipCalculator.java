/*
 * Computes, from a bill that already includes taxes, the tax portion, a tip, what each person pays
 * when the bill is split, and the grand total, keeping each result as a BigDecimal and as a
 * currency string for the default locale. Setters validate their input and, when live is true,
 * call recalculate, which derives the computed fields in a fixed order: taxes, tip base, tip,
 * split count, per-person amount with optional rounding, then total. The computing flag keeps the
 * setters that recalculate itself calls from starting nested passes. Division uses
 * MathContext.DECIMAL128, so quotients keep 34 significant digits.
 */
package calc.tip;

import com.google.android.gms.internal.measurement.b2_2;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

import format.DecimalFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TipCalculator
{
    /**
     * When true, the input setters call recalculate right after storing their value; transient,
     * like the other flag and the formatted strings, so default Java serialization skips it.
     */
    public transient boolean live;
    /**
     * True only while recalculate runs; it stops setLive from starting a nested recalculation.
     */
    public transient boolean computing;

    
    public BigDecimal totalBillValue = new BigDecimal("0");                 public transient String totalBillFormatted = "";
    /**
     * Chooses the tip base: the full bill when true, the bill without taxes when false.
     */
    public boolean tipOnTaxes = true;
    /**
     * Taxes are held as a percentage of the pre-tax amount; recalculate derives taxesValue and
     * totalBillValueWithoutTaxes from it.
     */
    public BigDecimal taxesPercentage = new BigDecimal("0");                public BigDecimal taxesValue = new BigDecimal("0");      public BigDecimal totalBillValueWithoutTaxes = new BigDecimal("0");               public transient String taxesFormatted = "";
    public BigDecimal totalBaseToCalculateTip = new BigDecimal("0");

    //2: tip given as a percentage, otherwise as a value
    public int tipDataBy = 2;                 
    public BigDecimal tipPercentage = new BigDecimal("10");                 public BigDecimal tipValue = new BigDecimal("0");            public transient String tipFormatted = "";

    /**
     * splitNumber is the requested number of people, 0 allowed; finalSplitNumber is the divisor
     * actually used, 1 when splitNumber is 0 or 1; splitNumberFormatted starts null and is set
     * only for splits above 1.
     */
    public BigDecimal splitNumber = new BigDecimal("0");                    public BigDecimal finalSplitNumber = new BigDecimal("1"); public transient String splitNumberFormatted; 
    /**
     * Bill plus tip, before splitting.
     */
    public BigDecimal subtotalToPay = new BigDecimal("0");                  
    

    //1: no rounding, 2: round up, 3: round down
    public int totalToPayRoundingMode = 1;
    public BigDecimal totalToPayPerPerson = new BigDecimal("0");            public transient String totalToPayPerPersonFormatted = "";
    
    public BigDecimal totalFinalToPay = new BigDecimal("0");                public transient String totalFinalToPayFormatted = "";
    
    


    /**
     * Each step uses results of the one before, so the order taxes, tip, split, total must be
     * kept.
     */
    public final void recalculate()
    {
        this.computing = true;
        boolean wasLive = this.live;
        // With live off, the setTipValue and setTipPercentage calls below only store their value;
        // with computing set, setLive(wasLive) at the end cannot start another pass.
        this.setLive(false);

        // Formatting a BigDecimal with this rounds it to the currency's fraction digits for
        // display only; the stored values keep full precision.
        Format currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            
        this.totalBillFormatted = currencyFormat.format(this.totalBillValue);

        //Taxes
        BigDecimal taxesFraction = this.taxesPercentage.divide(new BigDecimal("100"), MathContext.DECIMAL128);
        // The bill is treated as including taxes: 115 with 15% gives 115 / 1.15 = 100 without
        // taxes and 15 of taxes.
        this.totalBillValueWithoutTaxes = this.totalBillValue.divide(BigDecimal.ONE.add(taxesFraction), MathContext.DECIMAL128);

        this.taxesValue = this.totalBillValue.subtract(this.totalBillValueWithoutTaxes);
        this.taxesFormatted = currencyFormat.format(this.taxesValue) + " (" + DecimalFormatter.formatPercentage(this.taxesPercentage) + ")";

        this.totalBaseToCalculateTip = this.tipOnTaxes ? this.totalBillValue : this.totalBillValueWithoutTaxes;


        //Tip
        if (this.tipDataBy == 2)
        {
            // Base 100 and 10% give 100 / 100 × 10 = 10.
            this.setTipValue(this.totalBaseToCalculateTip.divide(new BigDecimal("100"), MathContext.DECIMAL128).multiply(this.tipPercentage));
            this.tipFormatted = currencyFormat.format(this.tipValue) + " (" + DecimalFormatter.formatPercentage(this.tipPercentage) + ")";
        }
        else 
        {
            // Tip 15 on base 100 gives 15 / 100 × 100 = 15%; a zero base makes divide throw
            // ArithmeticException, handled below.
            try 
            {
                //Derive the percentage from the tip value
                this.setTipPercentage(this.tipValue.divide(this.totalBaseToCalculateTip, MathContext.DECIMAL128).multiply(new BigDecimal("100")));
                
                this.tipFormatted = currencyFormat.format(this.tipValue) + " (" + DecimalFormatter.formatPercentage(this.tipPercentage) + ")";
            } 
            catch (ArithmeticException e) 
            {
                // Does not recurse, because live was switched off at the start of recalculate.
                this.setTipPercentage(BigDecimal.ZERO);

                //The base is zero, so no percentage is shown
                this.tipFormatted = currencyFormat.format(this.tipValue);
            }
        }

        //Split Number
        //A split number of zero is treated as 1, since the bill is split between at least one person
        if (this.splitNumber.compareTo(BigDecimal.ZERO) == 0)
        {
            this.finalSplitNumber = BigDecimal.ONE;
            this.splitNumberFormatted = null;
        }

        //A split number of exactly 1
        if (this.splitNumber.compareTo(BigDecimal.ONE) == 0)
        {
            this.finalSplitNumber = BigDecimal.ONE;
            this.splitNumberFormatted = null;
        }

        //Values above 1
        if (this.splitNumber.compareTo(BigDecimal.ONE) >= 1)
        {
            // compareTo yields 1 for greater, so this covers counts of 2 and more once
            // setSplitNumber has rounded them; the count is shown without decimals.
            this.finalSplitNumber = this.splitNumber;
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            numberFormat.setMaximumFractionDigits(0);
            this.splitNumberFormatted = numberFormat.format(this.splitNumber);
        }


        //Total
        this.subtotalToPay = this.totalBillValue.add(this.tipValue);
        
        // Example: subtotal 110 split between 3 gives 36.666… to 34 digits.
        this.totalToPayPerPerson = this.subtotalToPay.divide(this.finalSplitNumber, MathContext.DECIMAL128);
        
        // RoundingMode.UP moves away from zero, so for these non-negative amounts 36.666… becomes
        // 37, and DOWN below gives 36; any other mode leaves the quotient as is.
        if (this.totalToPayRoundingMode == 2)
            this.totalToPayPerPerson = this.totalToPayPerPerson.setScale(0, RoundingMode.UP);

        if (this.totalToPayRoundingMode == 3)
            this.totalToPayPerPerson = this.totalToPayPerPerson.setScale(0, RoundingMode.DOWN);

        this.totalToPayPerPersonFormatted = currencyFormat.format(this.totalToPayPerPerson);

        // Recomputed from the per-person amount so rounding shows in the total: 37 × 3 = 111
        // rather than 110.
        this.totalFinalToPay = this.totalToPayPerPerson.multiply(this.finalSplitNumber);
        this.totalFinalToPayFormatted = currencyFormat.format(this.totalFinalToPay);

        // computing is still true here, so restoring live does not recalculate again.
        this.setLive(wasLive);
        this.computing = false;
    }


    /**
     * Turning live on outside a recalculation runs recalculate at once, so derived fields catch up
     * with inputs set while it was off; turning it off only stores the flag.
     */
    public final void setLive(boolean value)
    {
        this.live = value;
        if (!(value) || this.computing)
            return;
        this.recalculate();
    }

    public final void setSplitNumber(BigDecimal value)
    {
        if (value.signum() < 0)
            throw new IllegalArgumentException(
                "Invalid value (" + value + "). splitNumber must be equal to or greater than zero");

        // Rounded half up to a whole count: 2.5 becomes 3 and 0.4 becomes 0; a null value fails on
        // signum above with NullPointerException.
        this.splitNumber = value.setScale(0, RoundingMode.HALF_UP);
        
        if (!(this.live)) 
            return;
        this.recalculate();
    }

    /**
     * Takes taxes as a percentage when dataBy is 2, otherwise as an amount, and recalculates
     * whatever live is.
     */
    public final void setTaxes(int dataBy, BigDecimal value)
    {
        b2_2.o(dataBy, "dataBy");
        Intrinsics.checkNotNullParameter(value, "value");

        if (dataBy == 2)
        {
            if (value.signum() < 0) 
                throw new IllegalArgumentException(
                    "Invalid value (" + value + ") for taxes percentage. The value must be equal to or greater than zero");
            
            this.taxesPercentage = value;
        }
        else
        {
            if (value.signum() < 0) 
                throw new IllegalArgumentException(
                    "Invalid value (" + value + ") for taxes value. The value must be equal to or greater than zero");

            // An amount can only be turned into a percentage of a positive bill, so totalBillValue
            // must be set first.
            if (this.totalBillValue.signum() < 1) 
                throw new IllegalArgumentException(
                    "Impossible to define taxes amount. totalBillValue = " + this.totalBillValue);


            // Bill 110 with taxes 10 leaves 100 before taxes, so the percentage below is 10 / 100
            // × 100 = 10%.
            this.taxesValue = value;
            this.totalBillValueWithoutTaxes = this.totalBillValue.subtract(this.taxesValue);

            // Taxes equal to or above the bill would leave a zero or negative pre-tax amount to
            // divide by.
            if (this.totalBillValueWithoutTaxes.signum() < 1)
                throw new IllegalArgumentException(StringsKt.trimIndent(
                    "\n                    Invalid taxes amount. totalBillValueWithoutTaxes = " + this.totalBillValueWithoutTaxes +
                    "\n                    totalBillValue = " + this.totalBillValue +
                    "\n                    taxesValue = " + this.taxesValue +
                    "\n                "));

            this.taxesPercentage = this.taxesValue.divide(this.totalBillValueWithoutTaxes, MathContext.DECIMAL128).multiply(new BigDecimal("100"));
        }

        // Rederives taxesValue from the stored percentage; for 110 and 10% it gets 110 / 1.10 =
        // 100 and 10 again.
        this.recalculate();
    }

    public final void setTipDataBy(int value)
    {
        b2_2.o(value, "value");

        // Both tip fields are kept; the next recalculate derives the other from the one the mode
        // selects.
        this.tipDataBy = value;
        if (!(this.live)) 
            return;
        this.recalculate();
    }


    public final void setTipPercentage(BigDecimal value)
    {
        Intrinsics.checkNotNullParameter(value, "value");

        if (value.signum() < 0)
            throw new IllegalArgumentException(
                "Invalid value (" + value + "). tipPercentage must be equal to or greater than zero");

        // When tipDataBy is not 2, recalculate overwrites this with the percentage derived from
        // tipValue.
        this.tipPercentage = value;
        
        if (!(this.live)) 
            return;
        this.recalculate();
    }


    public final void setTipValue(BigDecimal value)
    {
        Intrinsics.checkNotNullParameter(value, "value");

        if (value.signum() < 0)
            throw new IllegalArgumentException(
                "Invalid value (" + value + "). tipValue must be equal to or greater than zero");

        // When tipDataBy is 2, recalculate overwrites this with the amount derived from
        // tipPercentage.
        this.tipValue = value;
        
        if (!(this.live)) 
            return;
        this.recalculate();
    }

    public final void setTotalBillValue(BigDecimal totalBill)
    {
        if (totalBill.signum() < 0)
            throw new IllegalArgumentException(
                "Invalid value (" + totalBill + "). totalBillValue must be equal to or greater than zero");
    
        // Zero is allowed; recalculate then gives a zero tip base, so a tip entered as a value is
        // shown without a percentage.
        this.totalBillValue = totalBill;
        if (!(this.live))
            return;
        this.recalculate();
    }
    
    public final void setTotalToPayRoundingMode(int value)
    {
        b2_2.o(value, "value");

        // 2 rounds the per-person amount up, 3 down; any other value leaves it unrounded.
        this.totalToPayRoundingMode = value;
        
        if (!(this.live))
            return;
        this.recalculate();
    }

    public final int getTipDataBy()
    {
        return this.tipDataBy;
    }

    public final BigDecimal getTipValue()
    {
        return this.tipValue;
    }

    public final BigDecimal getTipPercentage()
    {
        return this.tipPercentage;
    }

    public final boolean getTipOnTaxes()
    {
        return this.tipOnTaxes;
    }

    public final boolean getLive()
    {
        return this.live;
    }

    @Override
    public final String toString()
    {
        // trimIndent strips the common leading indentation and the blank first and last lines,
        // leaving one field per line.
        return StringsKt.trimIndent("\n            processComputedPropertiesLive " + this.live + "\n" +
            "            totalBillValue " + this.totalBillValue + "\n" +
            "            totalBillFormatted " + this.totalBillFormatted + "\n" +
            "            tipOnTaxes " + this.tipOnTaxes + "\n" +
            "            taxesPercentage " + this.taxesPercentage + "\n" +
            "            taxesValue " + this.taxesValue + "\n" +
            "            totalBillValueWithoutTaxes " + this.totalBillValueWithoutTaxes + "\n" +
            "            taxesFormatted " + this.taxesFormatted + "\n" +
            "            totalBaseToCalculateTip " + this.totalBaseToCalculateTip + "\n" +
            "            tipDataBy " + b2_2.y(this.tipDataBy) + "\n" +
            "            tipPercentage " + this.tipPercentage + "\n" +
            "            tipValue " + this.tipValue + "\n" +
            "            tipFormatted " + this.tipFormatted + "\n" +
            "            splitNumber " + this.splitNumber + "\n" +
            "            finalSplitNumber " + this.finalSplitNumber + "\n" +
            "            splitNumberFormatted " + this.splitNumberFormatted + "\n" +
            "            subtotalToPay " + this.subtotalToPay + "\n" +
            "            totalToPayRoundingMode " + b2_2.z(this.totalToPayRoundingMode) + "\n" +
            "            totalToPayPerPerson " + this.totalToPayPerPerson + "\n" +
            "            totalToPayPerPersonFormatted " + this.totalToPayPerPersonFormatted + "\n" +
            "            totalFinalToPay " + this.totalFinalToPay + "\n" +
            "            totalFinalToPayFormatted " + this.totalFinalToPayFormatted + "\n" +
            "        ");
    }
}
