/*
 * Linearly blends two colors packed as four 8-bit channels, shifted by 24, 16, 8 and 0 bits.
 */
package graphics;

public class ColorUtils {

    public static int interpolateColor(float fraction, int src, int dest) {
        int srcA = (src >> 24) & 0xff;
        int srcR = (src >> 16) & 0xff;
        int srcG = (src >> 8) & 0xff;
        int srcB = src & 0xff;

        int destA = (dest >> 24) & 0xff;
        int destR = (dest >> 16) & 0xff;
        int destG = (dest >> 8) & 0xff;
        int destB = dest & 0xff;

        // fraction is expected in 0..1, and the cast truncates, e.g. 0.5 from 0 to 255 gives 127.
        int a = srcA + (int)(fraction * (float)(destA - srcA));
        int r = srcR + (int)(fraction * (float)(destR - srcR));
        int g = srcG + (int)(fraction * (float)(destG - srcG));
        int b = srcB + (int)(fraction * (float)(destB - srcB));
        return a<<24 | r<<16 | g<<8 | b;
    }
}
