// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for the layout
// subscriptions_banner (the plugin is not served): one property per view id of that layout, looked
// up in the container's views.
package kotlinx.android.synthetic.main.subscriptions_banner

import android.widget.Button
import android.widget.TextView
import com.cydelix.mobile.android.core.uilibrary.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.subscriptions_banner_text: TextView?
    get() = containerView?.findViewById(R.id.subscriptions_banner_text)

val LayoutContainer.subscriptions_banner_button: Button?
    get() = containerView?.findViewById(R.id.subscriptions_banner_button)
