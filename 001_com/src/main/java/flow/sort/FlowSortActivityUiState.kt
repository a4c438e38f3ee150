/*
 * Screen state holding the monthly flow text, which may be null.
 */
package flow.sort

data class FlowSortActivityUiState(
    val monthFlow: String?
)
