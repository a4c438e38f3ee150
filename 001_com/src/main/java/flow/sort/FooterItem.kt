package flow.sort

/**
 * Marks the footer row that closes the traffic ranking list.
 */
class FooterItem
