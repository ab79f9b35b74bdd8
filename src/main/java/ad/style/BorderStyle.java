/*
 * Setter contract for a border's width, corner radius, padding, elevation and color, all as
 * integers.
 */
package ad.style;

import androidx.annotation.ColorInt;

public interface BorderStyle {

    void setBorderWidth(int width);

    void setCornerRadius(int radius);

    void setPadding(int padding);

    void setElevation(int elevation);

    void setBorderColor(@ColorInt int color);
}
