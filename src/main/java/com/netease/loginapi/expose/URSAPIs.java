package com.netease.loginapi.expose;

import com.netease.loginapi.INELoginAPI;

/**
 * The URS login API as handed out by URSdk.attach.
 */
public interface URSAPIs extends INELoginAPI {
}
