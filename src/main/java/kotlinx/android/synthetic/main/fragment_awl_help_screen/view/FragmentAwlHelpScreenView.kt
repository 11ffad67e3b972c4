// The view properties that the Kotlin Android Extensions plugin (no longer part of Kotlin)
// generated for layout fragment_awl_help_screen, written out by hand: each looks its view up by id
// in the receiver's hierarchy.
package kotlinx.android.synthetic.main.fragment_awl_help_screen.view

import android.view.View
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanrevel.auroratools.R

val View.awlHelpTitle: TextView
    get() = findViewById(R.id.awlHelpTitle)

val View.awlHelpDescription: TextView
    get() = findViewById(R.id.awlHelpDescription)

val View.awlHelpImage: SubsamplingScaleImageView
    get() = findViewById(R.id.awlHelpImage)
