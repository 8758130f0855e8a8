/*
 * Measures how far apart two packed colors are as the straight-line distance between their red,
 * green and blue values; alpha is ignored.
 */
package com.sydalia.stil.color;

import android.graphics.Color;

public class ColorDistance
{
    //RGB Euclidean distance
    public static double rgbDistance(int c1, int c2) {
        int[] rgb1 = new int[3];
        int[] rgb2 = new int[3];
        rgb1[0] = Color.red(c1);
        rgb1[1] = Color.green(c1);
        rgb1[2] = Color.blue(c1);

        rgb2[0] = Color.red(c2);
        rgb2[1] = Color.green(c2);
        rgb2[2] = Color.blue(c2);

        double redDiff = rgb1[0] - rgb2[0];
        double greenDiff = rgb1[1] - rgb2[1];
        double blueDiff = rgb1[2] - rgb2[2];
        // Example: black against white gives sqrt(3 × 255²) ≈ 441.7, the largest possible result.
        return Math.sqrt(Math.pow(redDiff, 2) + Math.pow(greenDiff, 2) + Math.pow(blueDiff, 2));
    }
}
