package com.welvovio.dnfhelper.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Text forms of times, prices and quotes.
 */
public class NumberFormatter {

	/**
	 * The current time as yyyy-MM-dd HH:mm:ss, which sorts in time order as text.
	 */
	public static String currentTime() {
		// Default locale and time zone, whole seconds only, so two calls in the same second give
		// equal text.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Trims the quote and turns half-width punctuation and spaces into their full-width forms, so
	 * the Chinese text wraps evenly.
	 */
	public static String formatQuote(String quote) {
		StringBuilder result = new StringBuilder();
		// quote must not be null; inner spaces stay and become U+3000.
		for (char c : quote.trim().toCharArray()) {
			if (c == ' ') {
				result.append('\u3000');
			} else if (c > ' ' && c < 127 && !Character.isLetterOrDigit(c)) {
				// 0xFEE0 moves ASCII 0x21 to 0x7E into the full-width block, so ',' (0x2C) becomes
				// U+FF0C; letters and digits stay half-width.
				result.append((char) (c + 0xFEE0));
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * The value rounded half up to the given number of decimal places.
	 */
	public static String format(double value, int places) {
		// valueOf uses the double's shortest text, so 2.675 with 2 places gives 2.68, not 2.67.
		return BigDecimal.valueOf(value).setScale(places, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Today's 00:00 in seconds since the epoch.
	 */
	public static int getTodayStartTime() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		// Midnight in the default time zone; the cast to int holds only while the seconds stay
		// below 2^31.
		return (int) (today.getTimeInMillis() / 1000);
	}
}
