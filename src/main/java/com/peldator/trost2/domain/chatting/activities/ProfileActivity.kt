/*
 * Shows a partner profile built from a JSON string passed in the result extra. onCreate inflates
 * the layout and closes the screen when the extra is absent or does not parse. It then wires the
 * back button and hands the object to bindProfile, which fills the text fields, loads the photo
 * with Glide and links the password button to a web page.
 */
package com.peldator.trost2.domain.chatting.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityMyinfoBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.extension.toFullUrl
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.feature.webview.legacy.WebActivity

class ProfileActivity : ProfileActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMyinfoBinding>(this, LayoutResourceIds.activity_myinfo)
        // Each early return finishes before any field is bound, so a missing or unparsable payload
        // closes the screen rather than showing blank fields.
        val intent = this.intent ?: return finish()
        val stringData = intent.getStringOrNull("result") ?: return finish()
        val result = try {
            JsonParser().parse(stringData).asJsonObject
        } catch(exception : JsonParseException) {
            return finish()
        }
        binding.btnBack.onDebounceClick {
            onClickBack()
        }
        bindProfile(binding, result)
    }

    private fun bindProfile(binding : ActivityMyinfoBinding, result : JsonObject) {

        val setting = AppDependencies.setting
        // Each key read here (name, phone, email, career, introduce, pic) is expected to hold a
        // string value.
        binding.profileName.text = result["name"].asString
        binding.profilePhone.text = result["phone"].asString
        binding.profileEmail.text = result["email"].asString
        binding.profileCareer.text = formatCareer(result["career"].asString)
        binding.profileIntroduce.text = formatIntroduce(result["introduce"].asString)
        val img = result["pic"].asString
        Glide.with(context)
            .load(img.toFullUrl(setting))
            .into(binding.profilePartnerImg)

        binding.profileBtnPassword.onDebounceClick {
            openPasswordChange()
        }
    }

    private fun openPasswordChange() {
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("title", "비밀번호 설정")
            // The relative path carries the current user id from the app setting as its id
            // parameter.
            putExtra("URL", "/mobile/oauth/config/modify_pw.php?status=partner&id=" + AppDependencies.setting.userId)
        }
        startActivity(intent)
    }

    /**
     * Splits on commas and puts each part on its own line after a dash; "A,B" gives "- A",
     * newline, "- B", newline, so the text ends with a trailing newline.
     */
    private fun formatCareer(careerStr: String) : String {
        val stringBuilder = StringBuilder()
        val array = careerStr.split(",")
        array.forEach {
            stringBuilder.append("- $it")
            stringBuilder.appendLine()
        }
        return stringBuilder.toString()
    }

    /**
     * Wraps the comma-separated parts in double quotes, one part per line: "A,B" becomes a quote,
     * A, a newline, B and a closing quote.
     */
    private fun formatIntroduce(introduceStr : String) : String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("\"")
        introduceStr.split(",").joinTo(stringBuilder, "\n")
        stringBuilder.append("\"")
        return stringBuilder.toString()
    }

    fun onClickBack(){
        onBackPressed()
    }
}
