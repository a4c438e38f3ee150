package com.torsavio.library.function.antivirus

/** One row of the scan list; the active row is the one being scanned. */
class AntiVirusScanItem(val title: String, var isActive: Boolean = false)
