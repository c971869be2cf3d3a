package com.welvovio.dnfhelper.view.trendview;

public interface BarClickListener {

	/**
	 * Receives the index of the bar that was tapped.
	 */
	public void onBarClicked(int index);
}
