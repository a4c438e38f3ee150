/*
 * Ascending comparator over Comparable values that calls compareTo directly; reversed() returns
 * the descending singleton.
 */
package comparators

import java.util.Comparator

/**
 * 按照比较器默认的比较大小升序
 */
object AscComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o1.compareTo(o2)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescComparator
    }
}
