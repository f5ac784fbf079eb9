package app.listeners;

import android.content.DialogInterface;

import com.cytabex.tipcalculator.activities.MainActivity;

/**
 * Button listener for dialogs opened by MainClickListener, which passes modes 1, 4, 5 and 6. No
 * branch changes any state; every mode only reads DEFAULT_TIP_TYPE and returns.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;


    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    /**
     * Neither the dialog nor which is read.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            default: {
                return;
            }
            case 11: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 10: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 9: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 8: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 7: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 6: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 5: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 4: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 3: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 2: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            case 1: {
                int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
                return;
            }
            // Mode 0 falls through to the same read after the switch.
            case 0: 
        }
        int defaultTipType = MainActivity.DEFAULT_TIP_TYPE;
    }
}
