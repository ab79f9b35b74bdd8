/*
 * Declares a connection model type that has no fields or methods.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.model;

public class NConnection {
}
