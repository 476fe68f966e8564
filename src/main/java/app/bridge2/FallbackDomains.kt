package app.bridge2

/** Built-in backup domains, probed when the current domain and every cached candidate fail. */
object FallbackDomains {
    fun list(): List<String> = listOf("portal-qa-backup1.example", "portal-qa-backup2.example")
}
