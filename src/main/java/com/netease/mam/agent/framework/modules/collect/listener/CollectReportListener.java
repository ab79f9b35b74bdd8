/*
 * Before a report is sent, pulls every cached missed entry whose type matches the report type and
 * appends it to the outgoing collection. Each entry is wrapped so that its stored content becomes
 * the wrap content. The cache rows of that type are then deleted. Only the HTTP and WebView report
 * types do this; every other type passes through unchanged.
 */
package com.netease.mam.agent.framework.modules.collect.listener;

import com.netease.android.extension.func.NFunc1R;
import com.netease.mam.agent.framework.modules.collect.missed.MissedType;
import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.report.worker.OnReportListener;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCache;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCacheDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.wrapper.EireneDataCollection;
import com.netease.mam.agent.framework.modules.storage.wrapper.EireneDataWrap;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.NTextUtil;

import java.util.List;

import static com.netease.mam.agent.util.AgentLog.LOG;

/**
 * OnReportListener for NetworkCollect Module
 */
public class CollectReportListener implements OnReportListener {

	public CollectReportListener() {}

	@Override
	public void onPreReport(ReportType reportType, EireneDataCollection dataWrapCollection) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("[NetworkCollectReportListener]onPreReport");
		}

		// Each case maps the report type to the missed type with the same code, so cache rows are
		// read under the key they were written with.
		switch (reportType) {
			case HTTP_DATA: {
				appendMissedCacheForReport(dataWrapCollection, MissedType.HTTP_DATA);
				break;
			}
			case WEBVIEW_DATA : {
				appendMissedCacheForReport(dataWrapCollection, MissedType.WEBVIEW_DATA);
				break;
			}
			default:
			 	break;
		}
	}

	/**
	 * If the query returns null or an empty list, nothing is appended and nothing is deleted.
	 */
	private void appendMissedCacheForReport(EireneDataCollection dataWrapCollection, String missedType) {
		MissedReportableCacheDatabaseManager missedReportableCacheDatabaseManager = MamAgentUtil.getEireneStorageModule().getMissedReportableCacheDatabaseManager();
		List<MissedReportableCache> missedReportableCacheList = missedReportableCacheDatabaseManager.query(missedType);
		if (missedReportableCacheList != null && missedReportableCacheList.size() > 0) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("[CollectReportListener]appendMissedCacheForReport, missedReportableCacheList size: " + missedReportableCacheList.size());
			}
			List<EireneDataWrap> httpDataWraps = NTextUtil.map(missedReportableCacheList, new NFunc1R<MissedReportableCache, EireneDataWrap>() {

				@Override
				public EireneDataWrap call(final MissedReportableCache missedReportableCache) {
					// Content is read from the cache object each time getWrapContent is called,
					// not when the wrap is created.
					return new EireneDataWrap() {
						@Override
						public String getWrapContent() {
							if (LOG.isDebugEnabled()) {
								LOG.debug("[CollectReportListener]appendMissedCacheForReport, report content: " + missedReportableCache.getContent());
							}
							return missedReportableCache.getContent();
						}

						@Override
						public String getWrapIds() {
							// Entries taken from the missed cache are added without ids.
							return null;
						}
					};
				}
			});
			dataWrapCollection.addAll(httpDataWraps);

			// This runs after addAll, so the appended wraps are left as the only copy of these
			// entries once the rows of this type are removed.
			missedReportableCacheDatabaseManager.delete(missedType);
		}
	}
}
