/*
 * Marker annotation, kept at runtime, that CheckLoginAspectJ uses to gate whether an annotated
 * method may run, based on login state.
 */
package com.bj.smartbuilding.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {

}
