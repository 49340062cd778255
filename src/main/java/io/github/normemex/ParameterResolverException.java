/*
 * Unchecked exception pairing a message with its cause, so methods throwing it need not declare
 * it.
 */
package io.github.normemex;

public class ParameterResolverException extends RuntimeException {
	private static final long serialVersionUID = 3722827156122672418L;
	
	public ParameterResolverException(String message, Throwable cause) {
		super(message, cause);
	}
}
