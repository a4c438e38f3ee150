package com.torsavio.library.function.antivirus

/** One risk found by the scan, shown with its icon. */
class AntiVirusResultItem(val icon: Int, val title: String)
