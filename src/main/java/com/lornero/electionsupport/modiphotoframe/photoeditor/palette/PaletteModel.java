/*
 * Holds a list of packed colour ints in one public field.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.palette;

import java.util.List;

public class PaletteModel {
    public List<Integer> colors;

    public PaletteModel(List<Integer> colors) {
        this.colors = colors;
    }
}
