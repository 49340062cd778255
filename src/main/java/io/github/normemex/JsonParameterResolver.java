/*
 * Binds handler parameters annotated with JsonParameter to top-level fields of a JSON request
 * body. The body text is read once per request and cached in a request attribute, so every
 * annotated parameter of one handler parses the same text. parse then converts the selected field
 * to the parameter's declared type.
 */
package io.github.normemex;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.servlet.ServletRequest;
import org.springframework.core.MethodParameter;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Resolves {@link JsonParameter} arguments from the JSON body.
 */
public class JsonParameterResolver implements HandlerMethodArgumentResolver, ParameterParser {
	/**
	 * Request attribute key under which the body text is cached for the rest of the request.
	 */
	private static final String BODY = "normemex.body";
	
	private final ObjectMapper mapper = new ObjectMapper();
	
	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(JsonParameter.class);
	}
	
	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer container, NativeWebRequest webRequest, WebDataBinderFactory binders) {
		var request = webRequest.getNativeRequest(ServletRequest.class);
		try {
			// The body can be read only once, so the first parameter resolved stores it and later
			// parameters reuse the cached text.
			if (request.getAttribute(BODY) == null) {
				request.setAttribute(BODY, FileCopyUtils.copyToString(request.getReader()));
			}
			return parse(request.getContentType(), (String) request.getAttribute(BODY), parameter);
		} catch (IOException e) {
			throw new ParameterResolverException(e.getMessage(), e);
		}
	}
	
	@Override
	public Object parse(String contentType, String data, MethodParameter parameter) throws IOException {
		var name = parameter.getParameterAnnotation(JsonParameter.class).value();
		// An empty annotation value falls back to the parameter name, so a parameter named "count"
		// looks up field "count"; get returns null when the field is absent.
		var node = mapper.readTree(data).get(name.isEmpty() ? parameter.getParameterName() : name);
		// Using the generic type keeps type arguments, so a List<Integer> parameter is filled with
		// integers rather than untyped values.
		return mapper.treeToValue(node, mapper.constructType(parameter.getGenericParameterType()));
	}
}
