/*
 * Issues and verifies license codes. To issue one, main hands a type code, an expiry stamp and a
 * path to createLicenseFile, which joins the upper-cased type code and the expiry with a hyphen,
 * encodes the result with Digest.encode and has AuthenticationBuilder write it to the path. To
 * verify, check reads the license resource from the classpath, decodes it with Digest.decode and
 * turns the result code from checkLicense into an exception or a normal return.
 */
package com.meldeno.core;

import com.meldeno.exception.ExpiredProductionException;
import com.meldeno.exception.InvalidLicenseException;
import com.meldeno.param.ErrorCode;
import com.meldeno.param.TypeCode;
import com.meldeno.util.Digest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationService {

	/**
	 * Shared instance, built lazily on the first getInstance call; the synchronized getter keeps
	 * concurrent first calls from each building one.
	 */
	private static AuthenticationService instance = null;

	private static final String LICENSE_PATH = "/ibeshmet.license";

	public static synchronized AuthenticationService getInstance() {
		if (instance == null)
			instance = new AuthenticationService();
		return instance;
	}

	/**
	 * 创建授权码
	 * 
	 * @param typeCode
	 *            类型代码
	 * @param expireDate
	 *            过期时间
	 * @return 授权码，参数为空时返回 null
	 */
	private String createLicense(String typeCode, String expireDate) {

		if (typeCode == null || "".equals(typeCode) || expireDate == null
				|| "".equals(expireDate))
			return null;

		Map<String, String> map = new HashMap<String, String>();

		map.put("typeCode", typeCode);
		map.put("expireDate", expireDate);

		return createLicense(map); // 创建授权码
	}

	/**
	 * 创建授权码
	 */
	private String createLicense(Map<String, String> map) {
		return Digest.encode(assembleCode(map));
	}

	/**
	 * 创建授权文件
	 * 
	 * @param typeCode
	 *            类型代码
	 * @param expireDate
	 *            过期时间
	 * @param pathname
	 *            授权文件路径文件名
	 * @return true操作成功，false操作失败
	 */
	private boolean createLicenseFile(String typeCode, String expireDate,
			String pathname) {

		if (typeCode == null || "".equals(typeCode) || expireDate == null
				|| "".equals(expireDate) || pathname == null
				|| "".equals(pathname)) {
			return false;
		}
		return AuthenticationBuilder.writeFile(createLicense(typeCode,
				expireDate), pathname);
	}

	/**
	 * 组装授权码：类型代码(大写) + "-" + 过期时间
	 */
	private static String assembleCode(Map<String, String> map) {

		if (map == null || map.isEmpty())
			return null;

		// For example, type "mo" yields "MO-" followed by the expiry text unchanged.
		return map.get("typeCode").toUpperCase() + "-"
				+ map.get("expireDate");
	}

	/**
	 * 检测授权码
	 * 
	 * @return ErrorCode 中的结果代码
	 */
	private int checkLicense() {

		Date currentDate = new Date(System.currentTimeMillis());
		String encode = null;

		try {
			encode = AuthenticationBuilder
					.convertStreamToString(getInstance().getClass()
							.getResourceAsStream(LICENSE_PATH));
		} catch(Exception e) {
			return ErrorCode.ERRORCODE_FILENOTFOUND;
		}

		if (encode == null || "".equals(encode))
			return ErrorCode.ERRORCODE_FILENOTFOUND;

		String decoded = Digest.decode(encode);

		// The type code is everything before the last hyphen. An own-type license is valid without
		// any expiry check.
		String typeCode = decoded.substring(0, decoded.lastIndexOf("-"));
		
		if (TypeCode.getOwn().equals(typeCode))
			return ErrorCode.ERRORCODE_VALID;

		String str = decoded.substring(decoded.lastIndexOf("-") + 1, decoded
				.length());

		Date expireDate = null;

		try {
			// The expiry must be 14 digits, year through second. Text that fails to parse is
			// reported as file not found.
			expireDate = new SimpleDateFormat("yyyyMMddHHmmss").parse(str);
		} catch (ParseException pe) {
			pe.printStackTrace();
			return ErrorCode.ERRORCODE_FILENOTFOUND;
		}

		// compareTo below 1 means now is before or equal to the expiry, so a license stays valid
		// up to its exact second.
		return currentDate.compareTo(expireDate) < 1 ? ErrorCode.ERRORCODE_VALID
				: ErrorCode.ERRORCODE_EXPIRE;
	}

	/**
	 * Returns normally only for a valid license; otherwise it throws an unchecked exception.
	 */
	public void check() {
		switch(checkLicense()) {
		case ErrorCode.ERRORCODE_FILENOTFOUND:
			throw new InvalidLicenseException("授权文件找不到或不可用!");
		case ErrorCode.ERRORCODE_EXPIRE:
			throw new ExpiredProductionException("授权文件已过期!");
		case ErrorCode.ERRORCODE_VALID:
			break;
		}
	}

	/**
	 * Takes three arguments: type code, expiry as yyyyMMddHHmmss, and output path. Prints whether
	 * the file was written.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(getInstance().createLicenseFile(args[0], args[1],
				args[2]));
	}
}
