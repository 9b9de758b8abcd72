/*
 * License type codes of two upper-case letters each. Licenses carry the type code upper-cased. The
 * own type is the only one the license check accepts without comparing the expiry time.
 */
package com.meldeno.param;

public class TypeCode {
	// 试用
	private static final String TYPECODE_TRIAL = "TR";
	// 月卡
	private static final String TYPECODE_MONTHLY = "MO";
	// 季卡
	private static final String TYPECODE_QUARTERLY = "QU";
	// 年卡
	private static final String TYPECODE_YEARLY = "YE";
	// 独立
	private static final String TYPECODE_OWN = "OW";

	public static String getTrial() {
		return TYPECODE_TRIAL;
	}

	public static String getMonthly() {
		return TYPECODE_MONTHLY;
	}
	
	public static String getQuarterly() {
		return TYPECODE_QUARTERLY;
	}

	public static String getYearly() {
		return TYPECODE_YEARLY;
	}
	
	public static String getOwn() {
		return TYPECODE_OWN;
	}
}
