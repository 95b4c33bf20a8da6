// Stand-in: outside code that no registry serves under this name.
package q4

import java.util.concurrent.CompletableFuture

class m_2(val b: Future) {
    class Future : CompletableFuture<Any?>() {
        fun k(cause: Throwable) = completeExceptionally(cause)
    }
}
