/*
 * Abstract listener node tied to a JobSupport; disposing it removes it from that job.
 */
package coroutines

internal abstract class JobNode : LinkedNode(), DisposableHandle, Incomplete
{
	// Must be assigned before dispose or toString, or reading it throws.
	lateinit var job: JobSupport

	override fun dispose() = job.removeNode(this)
	override val isActive: Boolean get() = true
	override val list: NodeList? get() = null
	override fun toString(): String = "$classSimpleName@$hexAddress[job@${job.hexAddress}]"

	abstract override operator fun invoke(cause: Throwable?)
}
