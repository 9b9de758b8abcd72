/*
 * Writes a string to a file as UTF-8 and reads a whole input stream back into a UTF-8 string, so
 * text written by one can be read back by the other.
 */
package com.meldeno.core;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class AuthenticationBuilder {

	/**
	 * 写授权文件
	 * 
	 * @return true操作成功，false操作失败
	 */
	public static boolean writeFile(String content, String pathname) {
		// try-with-resources closes the file, and any IOException, such as a path whose directory
		// does not exist, is turned into false rather than thrown.
		try (OutputStream out = new FileOutputStream(pathname)) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 读出授权文件内容，流为空时抛出异常
	 */
	public static String convertStreamToString(InputStream in)
			throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// Copies 1024-byte chunks until read returns -1, then decodes all bytes at once.
			while ((length = input.read(buffer)) != -1)
				out.write(buffer, 0, length);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
