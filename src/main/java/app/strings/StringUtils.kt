package app.strings

/** The text joining under the package the schedule card's binding (DashboardItemBinding) names it by. */
typealias StringUtils = strings.StringUtils
