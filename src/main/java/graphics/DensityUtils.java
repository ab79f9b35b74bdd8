/*
 * Scales a dip value by screen density, rounding positive results to nearest.
 */
package graphics;

import android.content.Context;

public final class DensityUtils {

    public static int dipToPx(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }

}
