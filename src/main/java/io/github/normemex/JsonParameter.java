package io.github.normemex;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required so the annotation can be read by reflection on method parameters;
 * the default empty name leaves naming to the reader.
 */
@Documented
@Target({ ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonParameter {
	
	/**
	 * The name of the parameter.
	 * @return the name of the parameter
	 */
	String value() default "";
}
