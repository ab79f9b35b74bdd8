/*
 * A field-less type, so an instance conveys only its type.
 */
package com.netease.lottery.event;

public class FavoriteChangedEvent {
}
