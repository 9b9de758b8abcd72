/*
 * Unchecked exception that check throws when the license resource is missing or empty, or its
 * expiry cannot be parsed.
 */
package com.meldeno.exception;

public class InvalidLicenseException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public InvalidLicenseException() {
		super();
	}
	
	public InvalidLicenseException(String message) {
		super(message);
	}
	
	public InvalidLicenseException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public InvalidLicenseException(Throwable cause) {
		super(cause);
	}
}
