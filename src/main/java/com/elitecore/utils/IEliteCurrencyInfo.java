package com.elitecore.utils;

/**
 * Names of a currency's major and minor units, as MoneyConvertor writes them.
 */
public interface IEliteCurrencyInfo {
	public String getCurrencyMajorDisplay();

	public String getCurrencyMinor();
}
