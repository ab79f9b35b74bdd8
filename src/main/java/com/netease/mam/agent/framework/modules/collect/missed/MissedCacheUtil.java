/*
 * Keeps running totals for records that are stored as missed cache rows, keyed by a missed type
 * plus a column/value pair. saveMissedCache folds any totals already stored into the record,
 * stores the record's serialized form as the row content, copies the record's totals back into the
 * extra info, and writes the row. appendMissedCache restores the stored totals into a record and
 * then deletes the row. Each call fetches the database manager from the storage module.
 */
package com.netease.mam.agent.framework.modules.collect.missed;

import com.netease.android.extension.converter.Converter;
import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedExtraInfo;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCache;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCacheDatabaseManager;
import com.netease.mam.agent.util.MamAgentUtil;

import static com.netease.mam.agent.util.AgentLog.LOG;

public final class MissedCacheUtil {

	@SuppressWarnings("unchecked")
	public static <Record, ExtraInfo extends MissedExtraInfo<Record>> void appendMissedCache(Record record,
			String missedType, String column, String columnValue) {
		/* 从缺失缓存中取出数据 */
		MissedReportableCacheDatabaseManager missedReportableCacheDatabaseManager = MamAgentUtil.getEireneStorageModule().getMissedReportableCacheDatabaseManager();

		// With no row for this key, the record is left untouched.
		MissedReportableCache missedReportableCache = missedReportableCacheDatabaseManager.query(missedType, column, columnValue);
		if (missedReportableCache == null) {
			return;
		}

		// The cast is unchecked, so extra info of a different record type only fails once
		// restoreExtraInfoTo receives the record.
		MissedExtraInfo<Record> missedExtraInfo= (MissedExtraInfo<Record>)missedReportableCache.getExtraInfoImpl();
		if (missedExtraInfo == null) {
			return;
		}

		//重组
		missedExtraInfo.restoreExtraInfoTo(record);
		// Syncing after the restore makes the debug log show the combined totals; the row itself
		// is deleted just below.
		missedExtraInfo.syncExtraInfoFrom(record);
		/* 从MissedCache缓冲删除数据*/
		missedReportableCacheDatabaseManager.delete(missedType, column, columnValue);

		if (LOG.isDebugEnabled()) {
			LOG.debug("[MissedCacheUtil]appendMissedCache, missedHttpExtraInfo: " + missedExtraInfo);
		}
	}

	@SuppressWarnings("unchecked")
	public static <Record, ExtraInfo extends MissedExtraInfo<Record>>
		void saveMissedCache(final Record record, Converter<Record, Reportable> reportableConverter,
							String missedType, String column, String columnValue,  final NFunc0R<ExtraInfo> extensionCreator) {

		// A null converter returns before storage is touched.
		if (reportableConverter == null) {
			LOG.warn("[MissedCacheUtil]saveMissedCache, reportableConverter is null");
			return;
		}

		/* 从缺失缓存中取出数据,无则新建 */
		MissedReportableCacheDatabaseManager missedReportableCacheDatabaseManager = MamAgentUtil.getEireneStorageModule().getMissedReportableCacheDatabaseManager();
		MissedReportableCache missedReportableCache = missedReportableCacheDatabaseManager.query(missedType, column, columnValue);

		// If no row exists, a new one is built for this key; it is only persisted by
		// createOrUpdate at the end.
		if (missedReportableCache == null) {
			missedReportableCache = MissedReportableCache.newMissedReportableCache(missedType, column, columnValue);
		}

		MissedExtraInfo<Record> missedExtraInfo = (MissedExtraInfo<Record>) missedReportableCache.getExtraInfoImpl();
		// extensionCreator is called only when the row has no extra info, and it must then be
		// non-null. Otherwise the stored totals are handed to the record first. For example, with
		// includeCount 2 stored, addIncludeCount(2) runs on the record before the conversion.
		if (missedExtraInfo == null) {
			missedExtraInfo = extensionCreator.call();
		} else {
			missedExtraInfo.restoreExtraInfoTo(record);
		}

		// Conversion comes after the restore, so the serialized content reflects the restored
		// totals.
		Reportable httpReportable = reportableConverter.convert(record);
		String serializableString = httpReportable == null ? null : httpReportable.convertSerializableString();
		// On this early return nothing is saved, but the record keeps any totals that were already
		// restored into it.
		if (serializableString == null) {
			LOG.warn("[MissedCacheUtil]saveMissedCache, reportable or convertSerializableString() is null");
			return;
		}

		missedReportableCache.setContent(serializableString);
		// The record's current totals replace the extra info's values, and the result is attached
		// to the row before createOrUpdate persists both.
		missedExtraInfo.syncExtraInfoFrom(record);
		missedReportableCache.updateExtraInfoImpl(missedExtraInfo);
		missedReportableCacheDatabaseManager.createOrUpdate(missedReportableCache);

		if (LOG.isDebugEnabled()) {
			LOG.debug("[MissedCacheUtil]saveMissedCache, missedHttpExtraInfo: " + missedExtraInfo);
		}
	}

}
