// Stand-in for Qiyu's YSFOptions (customer-service SDK not served): the options handed to Unicorn.config.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
