/*
 * Identity converter: convert returns the same reportable object it receives, with no copy or
 * change.
 */
package com.netease.mam.agent.framework.ext.converter;

import com.netease.android.extension.converter.Converter;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;

public class DefaultReportableConverter<T extends Reportable> implements Converter<T, T> {

    @Override
    public T convert(T originValue) {
        return originValue;
    }
}
