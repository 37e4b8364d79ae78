/*
 * Opens an onboarding screen whose OnBoarding11ViewModel is created with a default builder in
 * createIntent. The model is stored in ViewModelRegistry and found again in onCreate through the
 * key carried as an intent extra.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.LayoutRes
import app.navigation.ViewModelRegistry
import onboarding.OnBoarding11ViewModel
import binding.OnBoarding11Binding

class NTOnBoarding11Activity : OnBoardingViewActivity<OnBoarding11ViewModel>() {

    private lateinit var binding: OnBoarding11Binding

    override fun bindInputs() {
        TODO("Not yet implemented")
    }

    override fun bindOutputs() {
        TODO("Not yet implemented")
    }

    companion object {
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTOnBoarding11Activity::class.java)

            val viewModel = OnBoarding11ViewModel(OnBoarding11ViewModel.Builder())

            // Only the registry key travels in the intent. The model itself stays in the registry
            // until onCreate reads it.
            intent.putExtra(
                BaseActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel)
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_on_boarding_11)

        val hashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        // Throws IllegalStateException when the key has no registered model, before the unchecked
        // cast is tried.
        if (!ViewModelRegistry.viewModelMap.containsKey(hashCode)) {
            throw IllegalStateException(
                "뷰모델을 찾을 수 없습니다. ${OnBoarding11ViewModel::class.java.name}",
            )
        }

        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelRegistry.viewModelMap[hashCode] as OnBoarding11ViewModel
        // The entry is removed as soon as it is read, so the registry no longer holds the model
        // once this screen has taken it.
        ViewModelRegistry.viewModelMap.remove(hashCode)
        this.viewModel = viewModel
    }
}
