// Stand-in for kotlinx.collections.immutable's internal AbstractListIterator (named util.trie.BaseTrieIterator).
package util.trie

abstract class BaseTrieIterator<E>(var index: Int, val size: Int) : ListIterator<E?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
