/*
 * Empty class with no fields; its type alone carries meaning.
 */
package com.netease.lottery.event;

public class RefreshCompetitionPageEvent {
}
