package provider

/** A FileProvider as the manifest declares it: its authority and the folder under filesDir it serves. */
open class ProviderConfig(val grantUriPermissions: Boolean, val authority: String, val path: String)
