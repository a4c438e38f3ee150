package flow.sort

/**
 * The last row of the traffic sort list: it carries no data, the adapter shows the footer layout
 * for it.
 */
class FooterItem
