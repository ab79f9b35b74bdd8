package com.netease.urs.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member that is part of the SDK's public surface and must keep its name.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SDKExport {
}
