/*
 * Shows a dialog listing countries read from a JSON asset, with a header row above each group.
 * Once the view exists, onActivityCreated builds the adapter and appends rows in this order: a
 * header, the frequent countries, a second header, then all other countries. After that it
 * attaches the adapter to the RecyclerView. Taps on country rows pass through the adapter's
 * listener to this dialog's listener, which the host must set first.
 */
package app.input

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding2.RegionCodeDialogBinding
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import org.json.JSONObject

class CountryPickerDialog: DialogFragment() {
    private var _binding: RegionCodeDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; use outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lateinit, so a country tap throws if the host has not assigned it before the dialog is used.
     */
    lateinit var listener: OnItemClickListener<Objects>

    private lateinit var adapter: CountryAdapter

    /**
     * Expects a top-level "frequentCountries" array of objects, each with string "code" and
     * "country" fields; a missing key throws JSONException.
     */
    private fun loadFrequentCountries(json: String) {
        val jsonObject = JSONObject(json)
        val array = jsonObject.getJSONArray("frequentCountries")
        // For an empty array the range is 0..-1, which is empty, so no rows are added.
        for (i in 0..array.length() - 1) {
            val countryObject = array.getJSONObject(i)
            val code = countryObject.getString("code")
            val country = countryObject.getString("country")

            adapter.addItem(MultipleItem(code, country))
        }
    }

    /**
     * Sizes the buffer from available() and fills it with one read; on IOException it prints the
     * trace and returns the empty initial text.
     */
    private fun readCountryCodeJson(): String {
        val resources: AssetManager = resources.assets
        var context: String = ""

        try {
            val inputStream: InputStream = resources.open("countryCode.json")
            val size: Int = inputStream.available()
            val buffer: ByteArray = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            context = String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return context
    }

    /**
     * Same row format as the frequent list, read from the "otherCountries" array instead.
     */
    private fun loadOtherCountries(json: String) {
        val jsonObject = JSONObject(json)
        val array = jsonObject.getJSONArray("otherCountries")
        for (i in 0..array.length() - 1) {
            val countryObject = array.getJSONObject(i)
            val code = countryObject.getString("code")
            val country = countryObject.getString("country")

            adapter.addItem(MultipleItem(code, country))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // view is the binding root returned by onCreateView; if there is no view, all setup is
        // skipped.
        view?.let { it1 ->
            adapter = CountryAdapter()
            adapter.multipleListener = object : OnItemClickListener<MultipleItem> {
                override fun onItemClick(item: MultipleItem, position: Int) {
                    listener.onItemClick(item, position)
                }
            }

            // Header rows sit between the sections, so these calls in this order produce header,
            // frequent, header, others.
            adapter.addItem(SingleItem("자주 찾는 국가"))

            // The asset is read once, and each loader parses the same text separately.
            val json = readCountryCodeJson()
            loadFrequentCountries(json)

            adapter.addItem(SingleItem("전체 국가"))

            loadOtherCountries(json)

            binding.rvRegion.adapter = adapter
            binding.rvRegion.layoutManager = adapter.getLayoutManager(it1.context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = RegionCodeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the references to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, when the dialog window exists, and sizes it to 900 by 1900 raw
        // pixels.
        dialog?.window?.setLayout(900, 1900)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
