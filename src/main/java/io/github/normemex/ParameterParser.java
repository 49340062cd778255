/*
 * Turns text of a given content type into an argument value for a Spring method parameter.
 */
package io.github.normemex;

import java.io.IOException;

import org.springframework.core.MethodParameter;

public interface ParameterParser {
	Object parse(String contentType, String data, MethodParameter parameter) throws IOException;
}
