/*
 * A data-free singleton that can be queued wherever a QueuedEvent is expected.
 */
package marketplace.state

import app.base.viewmodel.QueuedEvent

object ErrorPlaceholder : QueuedEvent
