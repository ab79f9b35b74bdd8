package com.netease.sdk.idInterface;

/**
 * Marks the beans of the web container that are read and written as JSON by field name, so
 * their fields must keep their names.
 */
public interface IPatchBean {
}
