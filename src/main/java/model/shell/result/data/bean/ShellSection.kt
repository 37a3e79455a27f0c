package model.shell.result.data.bean

/** A titled group of a feature page's results. */
data class ShellSection(val title: String)
