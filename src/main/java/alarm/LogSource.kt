/*
 * A sealed effect type; each implementation must provide its own toLog.
 */
package alarm

import mvi.base.Effect

sealed interface LogSource : Effect {

    override fun toLog()

}
