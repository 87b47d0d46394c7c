/*
 * Stand-in for the colour-picker dialog library (com.github.QuadFlask:colorpicker), which no
 * registry here serves: a small working replacement with only the members this app calls.
 */
package com.flask.colorpicker;

/**
 * Unlike the library's ColorPickerView, which is a View, this stub holds only the wheel types.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
