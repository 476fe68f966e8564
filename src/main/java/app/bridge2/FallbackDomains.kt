package app.bridge2

/** Built-in backup domains, probed when the current domain and every cached candidate fail. */
object FallbackDomains {
    fun list(): List<String> = listOf("app-test-backup1.example", "app-test-backup2.example")
}
