package app.review.sheet

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Base of the review flow's pages (ReviewPagerAdapter): each page may name its title.
 */
abstract class BaseFragment : Fragment() {
    open val title: String
        get() = ""

    fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
