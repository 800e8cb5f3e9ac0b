package io.legado.app.utils

/**
 * Splits source, in order, into n groups whose sizes differ by at most one, the larger first.
 * Example: 25 items into 10 groups gives five of 3, then five of 2. An empty source gives n empty
 * groups.
 */
fun <T> averageAssign(source: List<T>, n: Int): ArrayList<ArrayList<T>> {
    val result = ArrayList<ArrayList<T>>()
    val size = source.size / n
    val remainder = source.size % n
    var start = 0
    for (i in 0 until n) {
        val end = start + size + if (i < remainder) 1 else 0
        result.add(ArrayList(source.subList(start, end)))
        start = end
    }
    return result
}
