package app.core

class DebugReportBuilder {
    /**
     * The getter calls di() on every access, so buildAccountReport copies it into a local once,
     * while buildKeyedReport reads the property twice per key.
     */
    private val dataSource: DataSource get() = di()

    // Read types passed to DataSource.read: 1 = intent, 2 = database, 4 = backend
    suspend fun buildAccountReport(): StringBuilder {
        val report = StringBuilder()
        val dataSource = dataSource
        val accountManager: ProfileHost = di()

        val accounts = accountManager.accounts()
        for (acc in accounts) {
            // The cast throws if accounts() yields an entry that is not an Account.
            val acc = acc as Account
            val name = acc.info.name
            report
                .append(acc.label)
                .append(" (").append(name).append("): ")
            // Each account gets three separate reads keyed by its name, and every result is
            // appended in its string form.
            report
                .append("[Intent: ").append(dataSource.read(name, 1)).append("], ")
                .append("[Database: ").append(dataSource.read(name, 2)).append("], ")
                .append("[Backend: ").append(dataSource.read(name, 4)).append("]\n\n")
        }

        return report
    }

    suspend fun buildKeyedReport(): StringBuilder {
        val report = StringBuilder()
        
        val allKeys = KeyRegistry.allKeys()
        // Only the map's keys are used.
        for (keyedSettings in allKeys.keys) {
            // These casts fail when a read returns null or a non-collection; the collections then
            // print through toString.
            val localData = dataSource.read(keyedSettings, 2) as Collection<*>
            val backendData = dataSource.read(keyedSettings, 4) as Collection<*>
            report
                .append(keyedSettings).append(": ")
                .append("[Local: ").append(localData).append("], ")
                .append("[Backend: ").append(backendData).append("]\n\n")
        }

        return report
    }
}
