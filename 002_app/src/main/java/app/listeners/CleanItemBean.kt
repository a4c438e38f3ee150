/*
 * Holds one cleanable category row: its type code, label, scanned size, size counted for cleaning,
 * check flag and state code.
 */
package app.listeners

data class CleanItemBean(
    val type: Int,
    var title: String = "",
    var size: Long = 0L,
    var selectedSize: Long = 0L, //应该要被清理的大小
    var desc: String = "",
    var isChecked: Boolean = true,
    var state: Int = 1 //2:可以被清理的 3:无须被清理的
) {
    override fun toString(): String {
        return "PellaNiaItemBean(type=$type, title=$title, size=$size, selectedSize=$selectedSize, desc=$desc, isChecked=$isChecked, state=$state)"
    }
}
