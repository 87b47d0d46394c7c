/*
 * Stand-in for the colour-picker dialog library (com.github.QuadFlask:colorpicker), which no
 * registry here serves: a small working replacement with only the members this app calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
