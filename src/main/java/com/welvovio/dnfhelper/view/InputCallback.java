/*
 * Called by DialogButtonListener with the input field's text when OK is pressed.
 */
package com.welvovio.dnfhelper.view;

public interface InputCallback{
	
	public void onInput(String value);
	
}
