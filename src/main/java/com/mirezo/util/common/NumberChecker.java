package com.mirezo.util.common;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberChecker {

	/**
	 * True for a non-empty text of digits only.
	 */
	public static boolean isNumber(String text) {
		// ASCII digits only, with no sign, point or space, so "-1", "1.5" and "" are all false.
		return text != null && text.matches("[0-9]+");
	}

	/**
	 * Formats with a DecimalFormat pattern and always '.' as the decimal point, so the result can
	 * be read back with Double.parseDouble.
	 */
	public static String formatDecimal(double value, String pattern) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}

	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}

	/**
	 * True for a time above 0, that is one that has been recorded.
	 */
	public static boolean isValid(int time) {
		return time > 0;
	}

	/**
	 * True for a text that is not null and not only whitespace.
	 */
	public static boolean isValid(String text) {
		return text != null && text.trim().length() > 0;
	}

	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
