/*
 * Descending comparator that swaps the operands before compareTo, so larger values sort first;
 * reversed() returns the ascending singleton.
 */
package comparators

import java.util.Comparator

//按照value的大小降序
object DescComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o2.compareTo(o1)
    }

    //重写这个方法以返回这个降序比较器的逆序比较器
    override fun reversed(): Comparator<Comparable<Any>> {
        return AscComparator
    }
}
