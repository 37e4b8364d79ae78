/*
 * Screen for buying a note: it collects partner, purpose, name, birth date, email, consent and a
 * payment method, and passes each choice to a PurchasePresenter, which answers through the
 * PurchaseView callbacks below. onCreate inflates the layout, builds the presenter, puts it into
 * the binding and only then attaches listeners; onStart starts the presenter and applies any
 * partner passed in the intent. showRegistersCards and showEmptyCard both set up the saved-card
 * radio and bind the shared payment-method group listener. Every onMoveTo callback opens
 * PaymentsWebActivity with the common extras from buildPaymentIntent plus extras for that method.
 */
package com.peldator.trost2.domain.purchasenote

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.PaymentsWebActivity
import com.peldator.trost2.domain.purchase.model.CreditCard
import databinding.NotepurchaseActivityBinding
import databinding.PurchaseMethodBinding
import di.Injection
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import extensions.setVisibleOrGone
import app.extension.toOfficialName
import app.extension.toTextPrice
import headbar.HeaderType
import notepurchase.NotePurchasePresenter
import notepurchase.PurchaseMethod
import notepurchase.PurchasePresenter
import notepurchase.PurchaseView

class NotePurchaseActivity : BaseActivity(), PurchaseView {

    /**
     * Assigned only in setPresenter; the constructor result in onCreate is not kept, so
     * setPresenter must already have run when onCreate reads this field.
     */
    private lateinit var presenter: PurchasePresenter
    /**
     * Nulled in onDestroy, so every use goes through ?. and callbacks that arrive after destroy do
     * nothing.
     */
    private var binding: NotepurchaseActivityBinding? = null

    /**
     * Wires the panels that open under each radio button; these listeners react to both user and
     * programmatic check changes.
     */
    fun init(sb: PurchaseMethodBinding) {
        /* 무통장입금 */
        sb.radioDeposit.setOnCheckedChangeListener { _, b ->
            sb.purchaseLayoutVbank.visibility = if (b) VISIBLE else GONE
        }

        /* 무통장입금 - 현금영수증 */
        sb.purchaseRadioNone.setOnCheckedChangeListener { _, b ->
            sb.purchaseTxtCashReceipt.visibility = if (b) GONE else VISIBLE
            // Only the check event applies a purpose; unchecking is ignored because the sibling
            // that becomes checked applies its own purpose.
            if (b) applyPurposeDetail(PurchaseMethod.Deposit.Purpose.None)
        }

        /* 무통장입금 - 사업자번호*/
        sb.purchaseRadioCorp.setOnCheckedChangeListener { _, b ->
            if (!b) return@setOnCheckedChangeListener
            applyPurposeDetail(PurchaseMethod.Deposit.Purpose.Corp)
        }

        /* 무통장입금 - 개인*/
        sb.purchaseRadioPersonal.setOnCheckedChangeListener { _, b ->
            if (!b) return@setOnCheckedChangeListener
            applyPurposeDetail(PurchaseMethod.Deposit.Purpose.Personal)
        }

        // PayPal
        sb.radioPaypal.setOnCheckedChangeListener { _, b ->
            sb.purchaseLayoutPaypal.visibility = if (b) VISIBLE else GONE
        }

        // 카드
        sb.radioCard.setOnCheckedChangeListener { _, b ->
            sb.purchaseLayoutCards.setVisibleOrGone(b)

        }
    }


    // 구매 방법 클릭 핸들링
    private fun bindPurchaseMethodListeners(sb: PurchaseMethodBinding, unregisteredCard: Boolean) {
        // One listener is shared by both radio groups so that, across the two columns, at most one
        // method is checked at a time.
        val changeListener = RadioGroup.OnCheckedChangeListener { group, id ->
            val radio = findViewById<RadioButton>(id) ?: return@OnCheckedChangeListener
            // Only touches by the user pass; programmatic isChecked changes, such as the one in
            // showRegistersCards, do not reselect the method.
            if (!radio.isPressed) return@OnCheckedChangeListener

            // Clearing the opposite group is what lets two separate RadioGroups behave as one.
            if (group == sb.radioGroupLeft) sb.radioGroupRight.clearCheck()
            else sb.radioGroupLeft.clearCheck()

            // For example, a tap on the saved-card radio gives RegisterCard when no card exists
            // and RegisteredCard otherwise.
            val purchaseMethod = resolvePurchaseMethod(sb, id, unregisteredCard)
            presenter.selectPurchaseMethod(purchaseMethod)

            updateNoteDescVisibility(sb, purchaseMethod)

            // Revalidates with false after each method change; the disabled purchase button
            // revalidates with true.
            presenter.validate(false)
        }

        // Replaces any earlier group listener, so repeated calls from the card callbacks rebind
        // with the latest unregistered flag.
        sb.radioGroupLeft.setOnCheckedChangeListener(changeListener)
        sb.radioGroupRight.setOnCheckedChangeListener(changeListener)
    }

    /**
     * Maps a radio id to a method; the saved-card radio depends on whether a card is registered,
     * and an unknown id throws IllegalStateException via error().
     */
    private fun resolvePurchaseMethod(
        sb: PurchaseMethodBinding,
        checkedId: Int,
        unregistered: Boolean
    ): PurchaseMethod = when (checkedId) {
        sb.radioSavedCard.id ->
            if (unregistered)
                PurchaseMethod.RegisterCard
            else PurchaseMethod.RegisteredCard
        sb.radioPaypal.id ->
            PurchaseMethod.Paypal
        sb.radioDeposit.id ->
            PurchaseMethod.Deposit
        sb.radioCard.id ->
            PurchaseMethod.Card
        sb.radioToss.id ->
            PurchaseMethod.Toss
        sb.radioNaverpay.id ->
            PurchaseMethod.NaverPay
        else ->
            error("알 수 없는 결제 방식입니다")
    }

    /**
     * An empty message falls back to the generic network-check string resource.
     */
    private fun showErrorMessage(message: String) {
        if (message.isEmpty())
            toast(R.string.info_network_check_internet_and_retry)
        else toast(message)
    }

    /**
     * Overload that takes the pay method as a raw string instead of a fixed PurchaseMethod value.
     */
    override fun onMoveToPurchase(
        method: String,
        letterId: Int,
        partner: String,
        counselingNo: String
    ) {
        startActivity(buildPaymentIntent(letterId, partner, counselingNo)?.apply {
            putExtra("paymethod", method)
        })
    }

    /**
     * Updates the purpose only when the current method is Deposit; any other method is returned
     * unchanged, because the lambda always yields this.
     */
    private fun applyPurposeDetail(purpose: PurchaseMethod.Deposit.Purpose) = with(presenter) {
        selectDetailPurchaseMethod {
            (this as? PurchaseMethod.Deposit)?.apply {
                this.purpose = purpose
            }
            this
        }
    }

    private fun updateNoteDescVisibility(
        sb: PurchaseMethodBinding,
        purchaseMethod: PurchaseMethod?
    ) {
        // For example, Deposit or Paypal hides the note description and Card shows it; null also
        // shows it.
        sb.layoutNoteDesc.visibility =
            if (purchaseMethod is PurchaseMethod.Deposit || purchaseMethod is PurchaseMethod.Paypal) GONE
            else VISIBLE
    }

    /**
     * 선택 가능한 목록을 표시하고 결과를 수신합니다
     */
    private fun showChoiceDialog(items: List<String>, listen: (String) -> Unit) {
        // The keyboard is hidden first so it does not cover the list dialog.
        hideKeyboard()
        AlertDialog.Builder(this)
            .setItems(items.toTypedArray()) { _, index -> listen(items[index]) }
            .show()
    }

    /**
     * The chosen partner is shown in the binding and also sent to the presenter.
     */
    override fun onShowPartnersSelector(partners: List<String>) {
        showChoiceDialog(partners) {
            binding?.partner = it
            presenter.selectPartner(it)
        }
    }


    override fun onShowPurposeSelector(purposes: List<String>) {
        showChoiceDialog(purposes) {
            binding?.purpose = it
            presenter.selectPurpose(it)
        }
    }

    override fun setPresenter(presenter: PurchasePresenter) {
        this.presenter = presenter
    }

    override fun onAvailToPurchase() {
        // isAble marks whether purchase is allowed, while isEnabled, set in onChangedAgree,
        // follows the consent checkbox; the two are separate flags.
        binding?.btnPurchase?.isAble = true
    }

    override fun onNotAvailToPurchase() {
        binding?.btnPurchase?.isAble = false
    }

    override fun onChangedAgree(agreed: Boolean) {
        binding?.btnPurchase?.isEnabled = agreed
    }

    /**
     * Reads the presenter from the binding inside each listener, so onCreate must set
     * binding.presenter before calling this.
     */
    fun initLayout(binding: NotepurchaseActivityBinding) = with(binding) {
        btnPurchase.isAble = false
        // An able button starts the purchase; a disabled one only triggers validate(true).
        btnPurchase.setOnAbleClickListener {
            binding.presenter?.purchase()
        }
        btnPurchase.setOnDisableClickListener { with(binding) { presenter?.validate(true) } }
        btnBack.setOnClickListener { finish() }

        // Every keystroke sends the whole current text to the presenter, not just the change.
        containerName.value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(v: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.presenter?.selectName(s.toString())
            }
        })

        containerBirth.value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(v: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.presenter?.selectBirth(s.toString())
            }
        })

        containerEmail.value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(v: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.presenter?.selectEmail(s.toString())
            }
        })

        containerAgree.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.presenter?.agree(isChecked)
        }
        // Tapping the consent label toggles the checkbox, which fires the checked listener above
        // and so reaches presenter.agree.
        containerAgree.text.setOnClickListener {
            containerAgree.cbAgree.performClick()
        }
    }

    /**
     * Builds the extras shared by all methods; callers then add or overwrite keys such as
     * paymethod and cash-receipt-type, and a later putExtra with the same key replaces the value.
     */
    private fun buildPaymentIntent(letterId: Int, partner: String, noteNo: String) =
        Intent(context, PaymentsWebActivity::class.java).apply {
            // The client extra comes from the user id held by the setting manager.
            val sm = Injection.provideSettingManager()

            putExtra("counseling_mode", "")
            putExtra("payment", "letter")
            putExtra("referer", "")
            putExtra("paymentType", "")
            putExtra("couponItem", "")
            putExtra("letterId", letterId.toString())
            putExtra("partner", partner)
            putExtra("client", sm.userId) //userId
            putExtra("no_log", noteNo) //noteNo
            putExtra("service", "extraService")
            putExtra("cash-receipt-type", "")
            putExtra("cash-receipt", "")
            // CLEAR_TOP with SINGLE_TOP reuses a PaymentsWebActivity already in the task and
            // removes the activities above it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

    override fun initBaseInformation(name: String) {
        binding?.nickname = name
    }

    override fun showRegistersCards(cards: List<CreditCard>) {
        // Only the first card is shown and used for payment and installments.
        val card = cards[0]
        binding?.containerPurchaseMethod?.apply {
            containerRegisteredCard.visibility = VISIBLE
            radioSavedCard.text = "등록된 카드로 결제"
            // Set before isChecked below, so if the radio was not already checked, that change
            // fires this listener and selects RegisteredCard with this card.
            radioSavedCard.setOnCheckedChangeListener { _, isChecked ->
                containerRegisteredCard.visibility = if (isChecked) VISIBLE else GONE
                purchaseLayoutRegisteredCard.visibility = if (isChecked) VISIBLE else GONE
                presenter.selectPurchaseMethod(PurchaseMethod.RegisteredCard)
                presenter.selectDetailPurchaseMethod {
                    (this as PurchaseMethod.RegisteredCard).setCard(card)
                    this
                }
            }
            // Checking here is programmatic, so the group listener ignores it through its
            // isPressed test.
            radioSavedCard.isChecked = true
            bindPurchaseMethodListeners(this, false)
            titleCardName.text = card.name
            btnCardDelete.onDebounceClick {
                presenter.deleteCard(card)
            }
            selectorCardInstallmentPlan.onDebounceClick {
                AlertDialog.Builder(context)
                    .setItems(card.plans.toTypedArray()) { _, i ->
                        tvInstallmentPlan.text = card.plans[i]
                        presenter.selectDetailPurchaseMethod {
                            (this as? PurchaseMethod.RegisteredCard)?.setInstallmentPlan(
                                card.getKey(
                                    i
                                )
                            )
                            this
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Used when no card is registered: the card panel is hidden, and the saved-card radio resolves
     * to RegisterCard through unregistered = true.
     */
    override fun showEmptyCard() {
        binding?.containerPurchaseMethod?.apply {
            containerRegisteredCard.visibility = GONE
            radioSavedCard.text = "카드 등록 후 결제"
            radioSavedCard.setOnCheckedChangeListener { _, isChecked ->
                presenter.selectDetailPurchaseMethod { this }
            }
            radioSavedCard.isChecked = true
            bindPurchaseMethodListeners(this, true)
        }
    }

    override fun onShowInvalidInput(message: String) {
        // An empty message shows no dialog at all.
        if (message.isEmpty()) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
            }.show()
    }

    override fun setNotePrice(price: Int) {
        binding?.containerPrice?.price?.text = price.toTextPrice()
    }

    override fun onFailToLoad(message: String) {
        showErrorMessage(message)
    }

    override fun onFailToUpload(message: String) {
        showErrorMessage(message)
        // After an upload failure the screen closes once the message has been shown.
        finish()
    }

    override fun onMoveToRegisterCard(
        letterId: Int,
        partnerId: String,
        counselingNo: String
    ) {
        startActivity(buildPaymentIntent(letterId, partnerId, counselingNo)?.apply {
            putExtra("paymethod", PurchaseMethod.RegisterCard.value)
            // Empty billing id and installment plan are sent because no card exists yet.
            putExtra("billingId", "")
            putExtra("installmentPlan", "")
        })
    }

    override fun onMoveToRegisteredCard(
        billingId: String,
        installmentPlan: String,
        letterId: Int,
        partnerId: String,
        counselingNo: String
    ) {
        startActivity(buildPaymentIntent(letterId, partnerId, counselingNo)?.apply {
            putExtra("paymethod", PurchaseMethod.RegisteredCard.value)
            putExtra("billingId", billingId)
            putExtra("installmentPlan", installmentPlan)
        })
    }

    override fun onMoveToPaypal(
        name: String,
        email: String,
        letterId: Int,
        partnerId: String,
        counselingNo: String
    ) {
        startActivity(buildPaymentIntent(letterId, partnerId, counselingNo)?.apply {
            putExtra("paymethod", PurchaseMethod.Paypal.value)
            putExtra("bname", name)
            putExtra("bemail", email)
        })
    }

    override fun onMoveToDeposit(
        type: String,
        number: String,
        letterId: Int,
        partnerId: String,
        counselingNo: String
    ) {
        startActivity(buildPaymentIntent(letterId, partnerId, counselingNo)?.apply {
            putExtra("paymethod", PurchaseMethod.Deposit.value)
            putExtra("cash-receipt-type", type)
            // With type "none" the receipt number is sent empty; any other type sends the number,
            // for example a personal or business number.
            if (type != "none") {
                putExtra("cash-receipt", number)
            } else {
                putExtra("cash-receipt", "")
            }
        })
    }

    override fun onMoveToKakaoPay(letterId: Int, partnerId: String, counselingNo: String) =
        startActivity(buildPaymentIntent(
            letterId,
            partnerId,
            counselingNo
        )?.apply {
            putExtra("paymethod", PurchaseMethod.KakaoPay.value)
        })

    override fun onMoveToMobilePayment(letterId: Int, partnerId: String, counselingNo: String) =
        startActivity(buildPaymentIntent(
            letterId,
            partnerId,
            counselingNo
        )?.apply {
            putExtra("paymethod", PurchaseMethod.MobilePayment.value)
        })

    override fun onMoveToPurchase(letterId: Int, partnerId: String, counselingNo: String) =
        startActivity(buildPaymentIntent(
            letterId,
            partnerId,
            counselingNo
        )?.apply {
            putExtra("paymethod", PurchaseMethod.Card.value)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.notepurchase_activity)

        NotePurchasePresenter(
            this,
            Injection.provideCounselingLetterRepository(),
            Injection.provideCreditCardRepository(),
            Injection.provideSettingManager()
        )

        // Putting the presenter into the binding must come before initLayout, whose listeners read
        // binding.presenter.
        binding?.let {
            it.presenter = presenter
            init(it.containerPurchaseMethod)
            initLayout(it)
        }
        HeadBarHelper.initHeadBar(
            this,
            R.id.bar_header,
            HeaderType.HeadBarType.ScrollView
        )
    }

    override fun onDeleteCard(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
                // The registered-card panel is hidden only after the user confirms the dialog.
                binding?.containerPurchaseMethod?.containerRegisteredCard?.isGone = true
            }.show()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen starts; a partner from the intent is then converted to its
        // official name and applied to both the view and the presenter.
        presenter.onStart()
        intent.getStringOrNull("partner")?.also { partner ->
            binding?.partner = partner.toOfficialName()
            presenter.selectPartner(partner.toOfficialName())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so that late presenter callbacks skip view updates.
        binding = null
    }
}
