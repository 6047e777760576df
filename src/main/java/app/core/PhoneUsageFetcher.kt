/*
 * Builds this year's usage list in a fixed order: a total-usage header, one row per app, an
 * estimates notice and a bottom spacer. The dataSource set in initialize is read by fetchResults,
 * so initialize must run first.
 */
package app.core

import android.content.Context
import dralalio.launcher.R
import java.util.ArrayList

class PhoneUsageFetcher(
    context: LauncherContext,
    val provider: FolderManagerProvider,
    val repository: Haptics,
) : BaseSearchPresenter(context, PermissionType.YEARLY_USAGE_STATS) {
    override val state: PullToRefreshHeaderFunction = PullToRefreshHeaderFunction.NONE
    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var dataSource: FolderManager

    override fun initialize() {
        super.initialize()
        dataSource = provider.create()
    }

    override suspend fun fetchResults(): ResultWrapper {
        val results = ArrayList<TimePeriodsActivity>()
        val year = YearProvider.currentYear()
        // The same yearRange feeds the total, the per-app query and the notice, so every row
        // covers one period.
        val yearRange = YearUsage.yearRange(year)

        // 年間のトータル使用時間を追加
        val total = (repository as UsageStatsRepository).fetchUsage(yearRange)
        results.add(
            UsageItem(
                (item as UsageStatsEntry).key,
                total.switchId,
                context.getString(R.string.your_phone_use_in_year_x, year.toString())
            )
        )

        // アプリごとの使用時間を追加
        val apps = dataSource.fetchApps(yearRange)

        // Rows keep the order fetchApps returns; with no apps, only the header, notice and spacer
        // remain.
        apps.forEach { app ->
            results.add(UsageEntryItem(app))
        }

        // 注意事項
        results.add(NoticeItem(TextItem(context.getString(R.string.estimates_notice,
            dataSource.currentNotice(yearRange)), 22
        )))

        // 下の余白
        results.add(NoticeItem(WidgetTaskFunction(14)))

        return ResultWrapper(results, ResultMode.DEFAULT)
    }
}
