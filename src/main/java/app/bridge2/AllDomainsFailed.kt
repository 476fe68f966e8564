package app.bridge2

/** Emitted on DomainManager.throttledFlow when no domain answers. */
object AllDomainsFailed
