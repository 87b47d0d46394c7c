/*
 * Receives the rule string of the filter preview that was tapped.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.interfaces;

public interface FilterEffectListener {
    void onFilterEffectSelected(String config);
}
