package com.wellerex.randomadventureroguelikepro.android.billingutils;

/**
 * Exception thrown when something went wrong with in-app billing. An
 * IabException has an associated IabResult (an error). To get the error that
 * caused this exception, use {@link #getResult}.
 */
public class IabException extends Exception {
	private static final long serialVersionUID = 5146665152125017159L;
	IabResult mResult;

	/**
	 * Wraps the raw response code and message in an IabResult, so every constructor leaves
	 * getResult non-null.
	 */
	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}

	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}

	public IabException(IabResult r) {
		this(r, null);
	}

	public IabException(IabResult r, Exception cause) {
		// The exception message comes from the result; the result itself stays reachable through
		// getResult.
		super(r.getMessage(), cause);
		mResult = r;
	}

	public IabResult getResult() {
		return mResult;
	}
}
