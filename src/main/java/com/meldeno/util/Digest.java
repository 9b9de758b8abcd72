/*
 * Converts text to and from Base64 over its UTF-8 bytes, so decode(encode(s)) gives back s.
 */
package com.meldeno.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 授权码编码：UTF-8 字节的 Base64
 */
public class Digest {

	public static String encode(String code) {
		return Base64.getEncoder().encodeToString(
				code.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String encoded) {
		return new String(Base64.getDecoder().decode(encoded),
				StandardCharsets.UTF_8);
	}
}
