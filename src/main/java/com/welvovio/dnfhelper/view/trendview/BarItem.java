package com.welvovio.dnfhelper.view.trendview;

import android.graphics.Path;
import android.graphics.Region;

/**
 * One bar of BarGraph: its colour, value, label under the bar, value text above it, and the
 * touch area that BarGraph works out when drawing.
 */
public class BarItem {

	private int color;
	private float value;
	private String label;
	private String valueText;
	/**
	 * path and region stay null until setPath and setRegion are called, so a touch lookup must
	 * allow for null.
	 */
	private Path path;
	private Region region;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	/**
	 * Reads the value set by setLabel, the text under the bar.
	 */
	public String getText() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Reads the value set by setValueText, the text above the bar.
	 */
	public String getTopText() {
		return valueText;
	}

	public void setValueText(String valueText) {
		this.valueText = valueText;
	}

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}
}
