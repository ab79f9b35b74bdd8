/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.netease.newad.bo;

public class EmptyPlaceholder {

}
