/*
 * Shows a bottom sheet with a grid of profile images and saves the one the user taps. onCreateView
 * inflates the layout and starts an asynchronous fetch, and onProfileImagesLoaded fills a
 * three-column grid from the response's "data" array with this dialog as the click listener. A tap
 * sends editProfile with that item's "name", closes the sheet at once, and calls
 * profileImageListener only if the server accepts the change.
 */
package com.peldator.trost2.domain.mypage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment
import app.api.ApiClient
import app.databinding2.DialogUserInformationImageBinding
import app.extension.DimensionUtils
import app.guide.ApiServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileImageDialog : ExtendedBottomSheetFragment(), ProfileImageAdapter.ItemClickListener {
    private lateinit var binding: DialogUserInformationImageBinding
    lateinit var adapter: ProfileImageAdapter
    var jsonArray: JsonArray = JsonArray()
    lateinit var profileImageListener: ProfileImageListener
    /**
     * The sheet's size is set in the show listener, once the dialog is being shown rather than
     * while it is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }

        return dialog
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        // The `!!` throws if the dialog has no design_bottom_sheet view.
        val bottomSheet = (dialog?.findViewById<View>(R.id.design_bottom_sheet))!!

        // Height and peek height use the same toPx(720) value, so the sheet's collapsed and
        // expanded sizes match.
        bottomSheet.layoutParams.height = DimensionUtils.toPx(720)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = DimensionUtils.toPx(720)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // No parent is passed and attach is false, so the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.dialog_user_information_image, null, false)

        // The request completes later, so the result handler must check whether the fragment is
        // still attached.
        ApiClient.getInstance().withRemoteOldApi {
            val callback = ApiClient.AuthRetryCallback<JsonObject>(
                { call, response -> onProfileImagesLoaded(call, response) },
                { call, t -> onProfileImagesFailed(call, t) }
            )
            it.getProfileImage().enqueue(callback)
        }

        return binding.root
    }
    
    private fun onProfileImagesLoaded(call: Call<*>, response: Response<*>) {
        // A response that arrives after the fragment was removed is dropped without touching the
        // views; a successful response with no body throws on `!!`.
        if (response.isSuccessful && isAdded) {
            val body = response.body()!!
            jsonArray = (body as JsonObject).getAsJsonArray("data")
            binding.rvProfile.layoutManager = GridLayoutManager(context, 3)
            adapter = ProfileImageAdapter(requireContext(), jsonArray)
            // Taps on grid items come back to onItemClick.
            adapter.setClickListener(this)
            binding.rvProfile.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }
    
    // Loading failures are ignored.
    private fun onProfileImagesFailed(call: Call<*>, throwable: Throwable) {
    }

    /**
     * The adapter is only assigned after a successful load, so taps can only reach here once the
     * grid exists.
     */
    override fun onItemClick(view: View?, position: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("profileImage", (adapter.getItem(position) as JsonObject)["name"].asString)
        jsonObject.addProperty("profileImageCustomData", "")

        // The save uses ApiServiceFactory, not the ApiClient used for loading.
        val apiService = ApiServiceFactory.getInstance().createService(Request::class.java)
        apiService.editProfile(jsonObject).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    // profileImageListener is lateinit and must be set before a successful
                    // response arrives, or this throws.
                    profileImageListener.onImageSelected()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            }
        })

        // The sheet closes right after the request is queued and does not wait for the result.
        dismiss()
    }
}
