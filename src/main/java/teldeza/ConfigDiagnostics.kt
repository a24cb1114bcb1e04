/*
 * Lists the main config, then any migration config with a prefix, then each keyed entry tagged
 * with its key.
 */
package teldeza

class ConfigDiagnostics(private val settings: AppConfig) : () -> Array<String> {

    override fun invoke(): Array<String> = arrayListOf<String>().apply {
        add(settings.main.describe())
        settings.migration?.let { add("under-migration:${it.describe()}") }
        settings.entries.forEach { add("@${it.key}:${it.value.describe()}") }
    }.toTypedArray()

}
