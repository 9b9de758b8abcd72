/*
 * Unchecked exception that check throws when the license expiry has passed; each constructor
 * forwards to RuntimeException.
 */
package com.meldeno.exception;

public class ExpiredProductionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExpiredProductionException() {
		super();
	}

	public ExpiredProductionException(String message) {
		super(message);
	}

	public ExpiredProductionException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExpiredProductionException(Throwable cause) {
		super(cause);
	}
}
