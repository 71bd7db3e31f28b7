/*
 * Looks up localized strings from a ResourceBundle and formats MessageFormat patterns with
 * arguments. The bundle and the default locale are both read once, when the class initializes.
 */
package com.talvalio.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class Messages {
	/**
	 * Loaded during class initialization, so if the bundle is missing, the first use of the class
	 * fails.
	 */
	private static ResourceBundle res = ResourceBundle.getBundle("com.i18n.Messages");
	private static Locale osLocale = Locale.getDefault();
	private static String ZH = Locale.CHINESE.getLanguage();

	public static String getString(String key) {
		return res.getString(key);
	}
	
	/**
	 * The pattern is formatted as given, with no lookup in the bundle first.
	 */
	public static String getString(String pattern, Object... patternArguments) {
		MessageFormat format = new MessageFormat(pattern);
		return format.format(patternArguments);
	}
	
	public boolean isZH() {
		return osLocale.getLanguage() == ZH;
	}
	
}
