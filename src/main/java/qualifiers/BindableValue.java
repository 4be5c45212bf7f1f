/*
 * Marker annotation for parameters, methods and fields. It has no @Retention, so it keeps the
 * default class retention and reflection cannot see it.
 */
package qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD })
public @interface BindableValue { }
