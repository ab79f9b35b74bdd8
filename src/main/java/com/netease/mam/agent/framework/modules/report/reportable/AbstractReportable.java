/*
 * Base reportable that holds one wrapped value of type T for subclasses.
 */
package com.netease.mam.agent.framework.modules.report.reportable;

public abstract class AbstractReportable<T> implements Reportable {

    protected T obj;

    public AbstractReportable(T obj) {
        this.obj = obj;
    }

}
