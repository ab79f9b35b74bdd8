/*
 * Callback contract that receives a map of string extras plus a result string.
 */
package com.netease.mam.agent.framework.ext.datahandler;

import java.util.Map;

public interface DataHandler {

    void handle(Map<String, String> extras, String resultMachine);
}
