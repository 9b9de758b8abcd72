/*
 * Result codes that checkLicense returns and check switches on.
 */
package com.meldeno.param;

public class ErrorCode {
	/** 有效 */
	public static final int ERRORCODE_VALID = 1;
	/** 文件找不到或不可用 */
	public static final int ERRORCODE_FILENOTFOUND = -1;
	/** 已过期 */
	public static final int ERRORCODE_EXPIRE = 0;
}
