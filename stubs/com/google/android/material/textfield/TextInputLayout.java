/* Stand-in for Material's TextInputLayout with its label helper, collapsingTextHelper. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.internal.CollapsingTextHelper;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
