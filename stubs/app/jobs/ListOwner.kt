/* Stand-in for kotlinx.coroutines.Incomplete: a job state that is active and may hold a handler list. */
package app.jobs

interface ListOwner {
    val isActive: Boolean
    val list: Any?
}
