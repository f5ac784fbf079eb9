/*
 * Holds two constant int arrays of attribute identifiers, with two and seven entries, read by
 * position.
 */
package ui.styles;

public abstract class StyleAttrs {

    public static final int[] ratingBarAttrs = new int[]{
            2130969221,
            2130969624
    };

    public static final int[] dialogAttrs = {
            16842931,
            2130969233,
            2130969234,
            2130969235,
            2130969284,
            2130969294,
            2130969295,
    };
}
