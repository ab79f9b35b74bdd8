/*
 * Carries no data; only its class tells it apart.
 */
package com.netease.lottery.event;

public class SchemeFavorEvent {
}
