/*
 * Tests AuthenticationService end to end: each test issues a file through main, which prints true
 * or false, then calls check on the singleton, expecting it to pass or throw a specific exception.
 * The file lives under target/test-classes and is removed after every test.
 */
package com.meldeno.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

import com.meldeno.exception.ExpiredProductionException;
import com.meldeno.exception.InvalidLicenseException;

public class AuthenticationServiceTest {

	/** 测试类路径根目录下的授权文件 */
	private static final File LICENSE = new File("target/test-classes",
			"ibeshmet.license");

	/**
	 * Deleting after each test keeps an earlier file from making a later check pass; the result is
	 * ignored because the file may not exist.
	 */
	@After
	public void deleteLicense() {
		LICENSE.delete();
	}

	/** 以 main 签发授权文件，返回其输出 */
	private static String issue(String typeCode, String expireDate,
			String pathname) throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			AuthenticationService.main(new String[] { typeCode, expireDate,
					pathname });
		} finally {
			// Restored in finally so a throwing main does not leave System.out captured for other
			// tests.
			System.setOut(original);
		}
		// Trimmed so a trailing line break does not affect the comparison with "true" or "false".
		return out.toString().trim();
	}

	private static void assertCheckThrows(Class<?> expected) {
		try {
			AuthenticationService.getInstance().check();
			fail("expected " + expected.getSimpleName());
		} catch (RuntimeException e) {
			// Compares exact classes, so a subclass of the expected exception fails.
			assertEquals(expected, e.getClass());
		}
	}

	@Test
	public void mainWritesLicenseFile() throws Exception {
		assertEquals("true", issue("YE", "20991231235959", LICENSE.getPath()));
		assertTrue(LICENSE.isFile());
	}

	@Test
	public void mainPrintsFalseWhenNothingIsWritten() throws Exception {
		// An empty type code prints false and writes nothing.
		assertEquals("false", issue("", "20991231235959", LICENSE.getPath()));
		assertFalse(LICENSE.exists());
		assertEquals("false", issue("YE", "20991231235959", new File(
				"target/no-such-dir", "ibeshmet.license").getPath()));
	}

	@Test
	public void checkPassesForUnexpiredLicense() throws Exception {
		issue("YE", "20991231235959", LICENSE.getPath());
		AuthenticationService.getInstance().check();
	}

	@Test
	public void checkRejectsMissingExpiredAndUnparseableLicense()
			throws Exception {
		// No file exists yet, thanks to the @After cleanup.
		assertCheckThrows(InvalidLicenseException.class);
		// A past expiry date must make check report expiry.
		issue("MO", "20200101000000", LICENSE.getPath());
		assertCheckThrows(ExpiredProductionException.class);
		issue("TR", "notadate", LICENSE.getPath());
		assertCheckThrows(InvalidLicenseException.class);
	}

	@Test
	public void ownLicensePassesWhateverItsDate() throws Exception {
		// The "ow" type code passes check even with a past date.
		issue("ow", "20200101000000", LICENSE.getPath());
		AuthenticationService.getInstance().check();
	}
}
