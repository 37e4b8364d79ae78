/*
 * Manages the user's saved credit cards: it lists them, deletes a card when its item is tapped,
 * and opens the registration page. The activity and CreditCardPresenterImpl work as a view and
 * presenter pair. The presenter is created in onCreate with this activity as its view and is
 * started on every onStart. The view callbacks switch the screen between the card list and the
 * empty state. Registration runs in RegisterCreditCardActivity, and only a RESULT_OK from it
 * triggers refreshCards.
 */
package com.peldator.trost2.domain.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.ProviderModule
import app.databinding2.CreditCardSettingActivityBinding
import app.extension.onDebounceClick
import app.listener.BaseBindingAdapter
import app.listener.BindingViewHolder
import app.listener.ItemClickHandler
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.domain.mall.addDefaultShadow
import payment.api.PaymentApi

class CreditCardSettingActivity : CreditCardSettingActivityBase(), CreditCardView {
    lateinit var binding: CreditCardSettingActivityBinding
    lateinit var mPresenter: CreditCardPresenter
    /**
     * Links the registration launch in moveToRegisterPage to its result in onActivityResult.
     */
    private val registerRequestCode = 5678

    override fun getScreenName(): String = "카드등록관리"

    override fun moveToRegisterPage(clientId: String) {
        val url = PaymentApi.registerCreditCard(clientId)
        val intent = Intent(this, RegisterCreditCardActivity::class.java)
        intent.putExtra("URL", url)
        startActivityForResult(intent, registerRequestCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == registerRequestCode) {
            // A cancelled or failed registration leaves the list as it is.
            if(resultCode == RESULT_OK) {
                mPresenter.refreshCards()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.credit_card_setting_activity)

        val repo = ProviderModule.provideCreditCardRepository()
        val clientId = ProviderModule.provideSettingManager().userId

        // The new instance is not kept here. mPresenter is set only through setPresenter, so that
        // call must happen before onStart, or the lateinit access throws.
        CreditCardPresenterImpl(this, repo, clientId)
        binding.btnBack.onDebounceClick { onBackPressed() }
        binding.btnRegisterCard.onDebounceClick { mPresenter.registerCard() }
    }

    override fun onDeletedCard(message: String) {
        // Redraws the current adapter's items. An empty message skips the toast.
        binding.rvCards.adapter?.notifyDataSetChanged()
        if(message.isEmpty()) return
        toast(message)
    }

    override fun onFailToLoad() {
        toast(StringResourceIds.info_network_check_internet_and_retry)
    }

    override fun onLoadCards(cards: List<CreditCard>) {
        binding.rvCards.visibility = View.VISIBLE
        binding.containerNoItems.root.visibility = View.GONE
        // The register button is shown only in the empty state.
        binding.btnRegisterCard.visibility = View.GONE

        // Adds the spacing decoration only once. onLoadCards runs again after each refresh, and
        // every addItemDecoration call would add more spacing.
        if ((0 until binding.rvCards.itemDecorationCount).none { binding.rvCards.getItemDecorationAt(it) is CardSpacingDecoration }) {
            binding.rvCards.addItemDecoration(CardSpacingDecoration())
        }

        // A new adapter is built on every load. Tapping any card item sends that card to the
        // presenter for deletion.
        val adapter = CreditCardAdapter {
            mPresenter.deleteCard(it)
        }
        adapter.submitList(cards)
        binding.rvCards.adapter = adapter
    }

    override fun onRegisteredCard(message: String) {
        if(message.isEmpty()) return
        toast(message)
    }

    override fun onShowNoCard() {
        binding.rvCards.visibility = View.GONE
        binding.containerNoItems.root.visibility = View.VISIBLE
        binding.btnRegisterCard.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun setPresenter(presenter: CreditCardPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Every item click is forwarded to the listener as that row's card.
     */
    class CreditCardAdapter(
        val listener : (CreditCard) -> Unit
    ) : BaseBindingAdapter<CreditCard>() {
        override fun getListener(): ItemClickHandler<CreditCard>? =
            ItemClickHandler { _, _, item -> listener(item) }

        override fun getItemViewType(position: Int): Int {
            // The layout id is used as the view type, so every row uses credit_card_item.
            return LayoutResourceIds.credit_card_item
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<CreditCard> {
            val holder = super.onCreateViewHolder(parent, viewType)
            // The root of the row layout must be a ViewGroup for this cast to work.
            val root = holder.itemView as ViewGroup
            root.addDefaultShadow()
            return holder
        }
    }
}
