/*
 * Shows a finish screen with a looping Lottie animation and a banner image that Glide loads from
 * the host's bannerImage; tapping the banner opens bannerAction as a URI through the scheme
 * navigator. onAttach takes the host as BannerSource and fetches the navigator from the activity's
 * Hilt entry point, then onCreateView inflates the binding and runs init, which reads listener, so
 * the host must implement BannerSource before the view is created.
 */
package app.review.sheet

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.databinding.FragmentNewReviewFinishBinding
import app.extension.onDebounceClick
import app.screen.SkipNavigationRoute
import com.bumptech.glide.Glide
import com.peldator.trost2.shared.feature.base.extended.SchemeNavigatorProvider
import dagger.hilt.android.EntryPointAccessors

class BannerSheet(var isSelfcare: Boolean = false) : BaseFragment() {
  private lateinit var binding : FragmentNewReviewFinishBinding
  /**
   * Assigned only in onAttach when the host context implements BannerSource; both init and
   * onBannerClick read it.
   */
  lateinit var listener : BannerSource
  lateinit var schemeNavigator: SkipNavigationRoute

  interface BannerSource{
    val bannerAction: String
    val bannerImage: String
  }

  private fun onBannerClick(view: View){
    schemeNavigator.navigateFrom({
      // The lambda sets the parsed bannerAction as data on the receiver that navigateFrom
      // supplies.
      setData(Uri.parse(listener.bannerAction))
      })
  }

  fun FragmentNewReviewFinishBinding.init(){

    // Plays the love.json asset on repeat, cropped to fill the view.
    lottie.setAnimation("love.json")
    lottie.scaleType= ImageView.ScaleType.CENTER_CROP
    lottie.loop(true)
    lottie.playAnimation()

    // The banner is bound through the fragment's own binding, not the receiver
    Glide.with(requireContext()).load(listener.bannerImage).into(binding.imageBanner)
    binding.imageBanner.onDebounceClick { onBannerClick(it) }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if(context is BannerSource) {
      listener = context
    }
    // Resolved again on every attach, so it is ready before any banner tap can reach
    // onBannerClick.
    schemeNavigator = EntryPointAccessors.fromActivity(requireActivity(), SchemeNavigatorProvider::class.java).schemeNavigator()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The field must be assigned before init runs, because init reads binding.imageBanner through
    // the field.
    binding = FragmentNewReviewFinishBinding.inflate(inflater)
    binding.init()
    return binding.root
  }
}
