/*
 * Contract for one storable record: an id string and a content string.
 */
package com.netease.mam.agent.framework.modules.storage.wrapper;

public interface EireneDataWrap {

    String getWrapIds();

    String getWrapContent();
}
