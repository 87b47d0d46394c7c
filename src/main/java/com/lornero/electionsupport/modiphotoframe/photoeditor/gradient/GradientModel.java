/*
 * Holds two packed colour ints, a start colour and an end colour, in public fields.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.gradient;

public class GradientModel {
    public int startColor;
    public int endColor;

    public GradientModel(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
