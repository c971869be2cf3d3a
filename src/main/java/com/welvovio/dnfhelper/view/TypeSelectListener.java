/*
 * Receives the chosen sales type as an int through onTypeSelected.
 */
package com.welvovio.dnfhelper.view;

public interface TypeSelectListener {

	public void onTypeSelected(int selectedValue);
}
