/*
 * Collects a phone number from a text field and passes it to the surrounding form's test step. The
 * confirm button is enabled only while the typed text is not blank. The form comes from the
 * constructor when the fragment is made through newInstance, and from the host activity after a
 * system re-creation.
 */
package com.peldator.trost2.feature.counseling.category.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.extension.onDebounceClick
import app.form.LayoutIds
import app.survey.FormView
import app.ui.binding.CategoryMobileFragmentBinding

class CategoryMobileFragment(
    /**
     * Null when the system re-creates this fragment (after a rotation or a process restore)
     * through the no-argument constructor; the host activity is then its form.
     */
    private val categoryInterface: FormView? = null
) : Fragment() {

    private lateinit var binding: CategoryMobileFragmentBinding

    /**
     * Mirrors the field's text after each edit; it stays empty until the user types.
     */
    private var phone = ""

    companion object {
        @JvmStatic
        fun newInstance (
            categoryInterface: FormView
        ) = CategoryMobileFragment(
            categoryInterface
        )
    }

    private fun CategoryMobileFragmentBinding.setupViews() {
        btnConfirm.onDebounceClick { onConfirmClick() }

        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(str: Editable?) {
                phone = str.toString()
                // Whitespace-only input such as "  " counts as blank and disables the button. The
                // button's state before the first edit comes from the layout, because this
                // listener runs only when the text changes.
                btnConfirm.isEnabled = !phone.isBlank()
            }
        })
    }

    /**
     * Sends the last text recorded by the watcher. When no form can be found, the click does
     * nothing.
     */
    private fun onConfirmClick() {
        (categoryInterface ?: activity as? FormView)?.moveToTest(phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the root view.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.category_mobile_fragment, container, false)

        binding.setupViews()

        return binding.root
    }
}
