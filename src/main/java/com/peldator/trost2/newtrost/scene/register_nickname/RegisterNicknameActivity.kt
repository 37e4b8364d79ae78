/*
 * Signup screen where the user types a nickname and picks where they heard of the service before
 * signup continues. Each text edit resets the guide line and sets the next button from
 * NameTextWatcher. The next button hands the text to the view model's submit, and the
 * nicknameResult LiveData decides what happens next. On Pass, the chosen option label is mapped to
 * an English key, and the phone-auth or email signup screen opens with the nickname, that key and
 * the marketing flag from the launch intent. The option chips are rebuilt each time selectedFrom
 * emits, and a tap passes the label back to the view model.
 */
package com.peldator.trost2.newtrost.scene.register_nickname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity
import com.peldator.trost2.newtrost.scene.signup.view.NTPhoneAuthActivity
import app.databinding2.RegisterNicknameBinding
import app.extension.onDebounceClick
import app.extension.setOnDebounceClickListener
import flow.SubmitFlow
import guide.GuideSheet
import app.helper.AppUtils
import app.input.NameTextWatcher
import login.LoginType as SnsLoginType
import network.api.FixedRetrofitProvider
import network.api.SettingsRetrofitProvider
import nickname.NicknameCheckResult
import app.remote.user.UserRemoteDataSource
import sign.SignV2Interactor

class RegisterNicknameActivity : RegisterNicknameBaseActivity() {

    private lateinit var binding: RegisterNicknameBinding
    /**
     * Built lazily by the factory on first access, which is the observe calls in onCreate; it is
     * wired to the user data source and the sign interactor.
     */
    private val viewModel: RegisterNicknameViewModel by viewModels {
        RegisterNicknameViewModel.Factory(
            UserRemoteDataSource(
                FixedRetrofitProvider(UserAPI::class.java)
            ), SignV2Interactor(
                SettingsRetrofitProvider(
                    SignV2API::class.java
                )
            )
        )
    }
    /**
     * Stays null if the launch intent has no login type extra or it is not an SnsLoginType; a Pass
     * result then styles the guide text but opens no next screen.
     */
    private var loginType : SnsLoginType? = null
    private var marketingAgree = false
    /**
     * These labels must match the keys of the when in the Pass branch exactly; any other label
     * maps to an empty key.
     */
    private val fromOptions = listOf(
        "페이스북", "인스타그램", "블로그/후기", "네이버 검색",
        "구글 검색", "지인추천", "유튜브", "트로스트 웹사이트", "기타"
    )

    companion object {
        // The extra keys here must be the same strings that onCreate reads back.
        fun start(context: Context, loginType: SnsLoginType, marketingAgree: Boolean) {
            val intent = Intent(context, RegisterNicknameActivity::class.java)
                .putExtra("extra_login_type", loginType)
                .putExtra("extra_marketing_agree", marketingAgree)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, LayoutResourceIds.register_nickname_activity)
        // Listeners and observers are registered before the extras are read. This is fine because
        // LiveData delivers values only once the activity is at least STARTED, which comes after
        // onCreate has set loginType.
        setupListeners()
        observeViewModel()
        loginType = intent.getSerializableExtra("extra_login_type") as? SnsLoginType
        marketingAgree = intent.getBooleanExtra("extra_marketing_agree", false)
    }

    private fun renderFromOptions(
        itemList: List<String>,
        checkItem: String,
        onClick: (String) -> Unit
    ) {
        // Every selectedFrom emission redraws the whole row, so the old chips are removed first to
        // avoid duplicates.
        binding.flFrom.removeAllViews()

        // Each chip is inflated with a null parent, so it gets no layout params from a parent and
        // they are set explicitly below.
        itemList.indices.forEach { index ->
            val item = View.inflate(
                getContext(),
                LayoutResourceIds.item_on_bording_flowlayout,
                null
            ) as TextView

            item.text = itemList[index]

            // 레이아웃 파라미터 설정
            item.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // These are 4dp on the left and right, 0 on top and 12dp below, converted to
                // pixels by AppUtils.dpTopx.
                setMargins(
                    AppUtils.dpTopx(4),
                    0,
                    AppUtils.dpTopx(4),
                    AppUtils.dpTopx(12)
                )
            }

            // 스타일 변경
            if (checkItem == itemList[index])
                // Only the chip whose label equals checkItem gets the yellow border. For an empty
                // checkItem, every chip stays gray.
                item.setBackgroundResource(DrawableResources.border_yellow_yellow_round_10dp)
            else
                item.setBackgroundResource(DrawableResources.border_gray_light_white_round_10dp)

            item.setOnDebounceClickListener {
                // The tap only reports the label. The highlight changes only when selectedFrom
                // emits again and this method re-renders.
                onClick(itemList[index])
            }

            binding.flFrom.addView(item)
        }
    }

    private fun observeViewModel() {
        viewModel.randomNickName.observe(this) { setNicknameText(it) }
        // The !! throws if selectedFrom ever emits null.
        viewModel.selectedFrom.observe(this) { select ->
            renderFromOptions(fromOptions, select!!) { selected ->
                viewModel.select(selected)
            }
        }

        viewModel.nicknameResult.observe(this) { result ->
            when (result) {
                NicknameCheckResult.Pass -> {
                    binding.textNicknameGuide.text = "좋은 닉네임이네요!"
                    binding.textNicknameGuide.setTextColor(
                        ContextCompat.getColor(this@RegisterNicknameActivity, ColorResources.secondary_cobalt)
                    )
                    binding.editNickname.backgroundTintList = ContextCompat.getColorStateList(
                        this@RegisterNicknameActivity,
                        ColorResources.grayscale2_line
                    )

                    // A missing selection becomes an empty string, which falls to the else branch
                    // and gives an empty key. For example, "유튜브" gives "youtube" and null gives
                    // "".
                    var splitFrom = (viewModel.selectedFrom.value ?: "")
                    var selectOption = when (splitFrom) {
                        "페이스북" -> {
                            "facebook"
                        }

                        "인스타그램" -> {
                            "instagram"
                        }

                        "블로그/후기" -> {
                            "content_review"
                        }

                        "네이버 검색" -> {
                            "naver_search"
                        }

                        "구글 검색" -> {
                            "google_search"
                        }

                        "지인추천" -> {
                            "recommend"
                        }

                        "유튜브" -> {
                            "youtube"
                        }

                        "트로스트 웹사이트" -> {
                            "trost_website"
                        }

                        "기타" -> {
                            "etc"
                        }

                        else -> {
                            ""
                        }
                    }
                    // This leaves only the observer lambda, so the Pass styling above is already
                    // applied when loginType is null.
                    val type = loginType ?: return@observe
                    when (type) {
                        // The four social login types go to phone auth. It gets the type, the
                        // typed nickname, five empty strings, the source key, false and the
                        // marketing flag.
                        SnsLoginType.애플, SnsLoginType.카카오, SnsLoginType.네이버, SnsLoginType.페이스북 -> {
                            startActivity(
                                NTPhoneAuthActivity.createIntent(
                                    getContext(), type,
                                    binding.editNickname.text.toString(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectOption,
                                    false,
                                    marketingAgree
                                )
                            )
                        }
                        // Email signup takes no login type. It gets the nickname, three empty
                        // strings, the source key, false and the marketing flag.
                        SnsLoginType.이메일 -> {
                            startActivity(
                                NTEmailSignUpActivity.createIntent(
                                    getContext(),
                                    binding.editNickname.text.toString(),
                                    "",
                                    "",
                                    "",
                                    selectOption,
                                    false,
                                    marketingAgree
                                )
                            )
                        }
                    }
                }

                // Only the guide text and the field tint turn orange; the next button keeps its
                // current enabled state.
                NicknameCheckResult.Duplicated -> {
                    binding.textNicknameGuide.text = "이미 사용 중인 닉네임이에요"
                    binding.textNicknameGuide.setTextColor(
                        ContextCompat.getColor(this@RegisterNicknameActivity, ColorResources.trost_info_orange)
                    )
                    binding.editNickname.backgroundTintList = ContextCompat.getColorStateList(
                        this@RegisterNicknameActivity,
                        ColorResources.trost_info_orange
                    )
                }

                // This is styled the same as a duplicate, with only the message differing; the
                // button state is also left unchanged.
                NicknameCheckResult.NgWord -> {
                    binding.textNicknameGuide.text = "사용할 수 없는 닉네임이에요"
                    binding.textNicknameGuide.setTextColor(
                        ContextCompat.getColor(this@RegisterNicknameActivity, ColorResources.trost_info_orange)
                    )
                    binding.editNickname.backgroundTintList = ContextCompat.getColorStateList(
                        this@RegisterNicknameActivity,
                        ColorResources.trost_info_orange
                    )
                }
            }
        }
    }


    private fun setupListeners() = with(binding) {
        btnNext.setOnDebounceClickListener { onSubmitClicked(it) }
        btnBack.setOnDebounceClickListener { onBackClicked(it) }
        imageClearNickname.onDebounceClick { clearNickname(it) }
        editNickname.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            // This also runs for programmatic setText calls, such as a random nickname from the
            // view model or clearNickname, so those reset the guide line too.
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is at least one character.
                var number = s.toString().length
                if(number==0){
                    imageClearNickname.setVisibility(View.GONE)
                }else{
                    imageClearNickname.setVisibility(View.VISIBLE)
                }

                // The neutral hint and gray tint are restored on every edit, wiping any earlier
                // check result until the next submit.
                textNicknameGuide.setText("* 2~25자의 한글, 영문, 숫자만 쓸 수 있어요")
                textNicknameGuide.setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        ColorResources.grayscale4_sub
                    )
                )
                editNickname.backgroundTintList = ContextCompat.getColorStateList(
                    getContext(), ColorResources.grayscale4_sub
                )


                // Text that NameTextWatcher does not flag enables the button. Text that it flags
                // disables it and shows the orange format error.
                if (NameTextWatcher.includeSpecialWord(editNickname.text.toString()) == false) {
                    btnNext.isEnabled = true
                }else{
                    //에딧텍스트가 빈칸이 아닐때만 반응
                    if( editNickname.text.toString() != ""){
                        btnNext.isEnabled = false
                        textNicknameGuide.setText("올바른 형식의 닉네임을 입력해 주세요")
                        textNicknameGuide.setTextColor(
                            ContextCompat.getColor(
                                getContext(),
                                ColorResources.trost_info_orange
                            )
                        )
                        editNickname.backgroundTintList = ContextCompat.getColorStateList(
                            getContext(), ColorResources.trost_info_orange
                        )
                    }
                }
            }

        })

        // The underline spans the whole string, from 0 to its length, with no span flags.
        val content = SpannableString("주로 어디에서 쓰나요?")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        tvGuide.text = content
        tvGuide.setOnDebounceClickListener { showGuideSheet(it) }
    }

    // ------------------------------ UI 이벤트 ------------------------------

    private fun setNicknameText(text: String?) = binding.editNickname.setText(text)

    private fun onSubmitClicked(view: View) {
        // The result is not returned here; it arrives later through nicknameResult, which handles
        // styling and navigation.
        viewModel.submit(binding.editNickname.text.toString())
    }

    /**
     * This delegates to the system back handling.
     */
    private fun onBackClicked(view: View) = onBackPressed()

    private fun clearNickname(it: View) {
        // setText runs the text watcher right away, so the disable on the next line overrides
        // whatever the watcher decided for the empty text.
        binding.editNickname.setText("")
        binding.btnNext.isEnabled = false
    }

    private fun showGuideSheet(view: View) {
        // The sheet is given a new SubmitFlow as its viewModel before show, and it is shown with
        // an empty fragment tag.
        GuideSheet().also {
            it.viewModel = SubmitFlow()
            it.show(supportFragmentManager, "")
        }
    }

}
