package app.bridge2

/** A request to re-sync the backup-domain config, sent on DomainManager.requests. */
data class DomainSyncRequest(val domain: String)
