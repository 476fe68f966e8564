package app.bridge2

/** Emitted on DomainManager.allFailedFlow when no domain answers. */
object AllDomainsFailed
