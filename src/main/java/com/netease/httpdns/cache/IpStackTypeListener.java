/*
 * Callback handed the new IpStackType when the stack type changes.
 */
package com.netease.httpdns.cache;

import com.netease.httpdns.module.IpStackType;

public interface IpStackTypeListener {
    void onIpStackTypeChanged(IpStackType type);
}
