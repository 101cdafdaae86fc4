/*
 * Method marker annotation kept only in class files, so reflection at runtime cannot read it.
 */
package com.bj.smartbuilding.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface RepeatClick {

}
