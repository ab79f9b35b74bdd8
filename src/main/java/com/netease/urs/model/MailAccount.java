package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

/**
 * A mail account signed in with its password: the URS token and account names.
 */
@SDKExport
public class MailAccount extends LoginResult {
}
