// Stand-in for an accessibility event tracking library (not served here): the sink tracked views report to, and the record of the
// delegate a view had before it was tracked.
package accessibility

import android.view.View

interface EventSink

class TrackedDelegate(@JvmField val original: View.AccessibilityDelegate?)
