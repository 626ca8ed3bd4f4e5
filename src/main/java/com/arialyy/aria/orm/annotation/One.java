/*
 * Marks fields with an annotation kept at runtime, so reflection can find it.
 */
package com.arialyy.aria.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD) @Retention(RetentionPolicy.RUNTIME) public @interface One {

}
