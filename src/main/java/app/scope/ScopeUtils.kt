package app.scope

import app.filter.MemberScope
import util.ScopeList

object ScopeUtils {
    /**
     * Returns the union of both collections. [first] is reused when it is already a
     * [LinkedHashSet]; otherwise a new set is created.
     */
    @JvmStatic
    fun <T> concat(first: Collection<T>?, second: Collection<T>): Collection<T>? {
        // A null first with an empty second returns null; with a non-empty second it returns
        // second itself, not a copy.
        val result: Collection<T>? = if (first == null) {
            if (second.isEmpty()) return first
            second
        } else {
            if (second.isEmpty()) {
                return first
            }
            // A LinkedHashSet first is mutated in place, so anyone holding it sees the added
            // elements; duplicates are dropped and insertion order is kept.
            if (first is LinkedHashSet) {
                first.addAll(second)
                first
            } else {
                LinkedHashSet(first).apply { addAll(second) }
            }
        }
        return result
    }

    /**
     * Collects the scopes that are neither null nor [MemberScope.Empty] into a [ScopeList].
     */
    @JvmStatic
    fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): ScopeList<MemberScope> {
        val result = ScopeList<MemberScope>()
        for (scope in scopes) {
            // Empty is matched by identity, not equality.
            if (scope != null && scope !== MemberScope.Empty) {
                result.add(scope)
            }
        }
        return result
    }
}
