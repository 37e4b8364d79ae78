/*
 * Shows one pager page per feeling, lets the user pick one, and forwards the choice to the detail
 * emotion screen, passing that screen's success result back to the caller. onCreate reads the
 * keyword result, then builds the presenter, which registers itself and fills the pager.
 * setupViews then wires the buttons and the page listener. Taps and page changes go to the
 * presenter, which calls back into showPagination or moveToSelectDetailEmotion.
 */
package com.peldator.trost2.domain.selectfeeling

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding2.SelectFeelingBinding
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.EmotionSituationKeywords
import app.extension.onClick
import app.helper.AppUtils
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.domain.selectemotion.EmotionStatus
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity
import java.util.Calendar

class SelectFeelingActivity : SelectFeelingInjectingActivity(), SelectFeelingView {
    private lateinit var presenter: SelectFeelingPresenter

    private var binding: SelectFeelingBinding? = null

    /**
     * Non-null access to binding, valid only after onCreate has inflated it; earlier access
     * throws.
     */
    private val v : SelectFeelingBinding get() = binding!!

    private lateinit var adapter : FeelingPagerAdapter

    private fun setupViews(){
        v.btnSelectFeeling.onClick(::onSelectFeelingClick)
        v.btnClose.onClick(::onCloseClick)
        // Draws the dots for page 0 up front, since the page listener fires only on later changes;
        // presenter is already set by onCreate here.
        presenter.changeFeeling(0)
        v.viewpagerFeelings.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                presenter.changeFeeling(position)
            }
        })

        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        // Background depends on the time of day
        val background = when {
            // Hours 0 to 5 fall through to the night background; for example, hour 14 picks the
            // lunch image.
            6 <= hour && hour < 12 -> R.drawable.ic_bg_feeling_morning
            12 <= hour && hour < 18 -> R.drawable.ic_bg_feeling_lunch
            18 <= hour && hour < 24 -> R.drawable.ic_bg_feeling_evening
            else -> R.drawable.ic_bg_feeling_night
        }

        v.layout.setBackgroundResource(background)
    }


    private fun onSelectFeelingClick(v: View) {
        // The page shown is the chosen feeling; this.v is needed because the parameter v shadows
        // the binding getter.
        val currentPage = this.v.viewpagerFeelings.currentItem
        presenter.selectFeeling(currentPage)
    }

    private fun onCloseClick(v: View) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun moveToSelectDetailEmotion(feeling: EmotionStatus, emotions: List<String>, situation: EmotionSituationKeywords) {
        val intent = Intent(context, SelectEmotionActivity::class.java)
        intent.putExtra("feeling", feeling.emotion)
        intent.putStringArrayListExtra("emotions", emotions as ArrayList<String>)
        intent.putExtra("situations", situation)
        // SINGLE_TOP with CLEAR_TOP reuses an existing detail screen in the task and drops screens
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 1002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result, whatever its request code, is handed to this screen's caller with the
        // same data, and this screen closes; a cancel keeps the user here to choose again.
        when (resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            Activity.RESULT_CANCELED -> {
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectFeelingBinding.inflate(layoutInflater)
        setContentView(v.root)

        // The keyword result is required; without it there are no pages to build, so the screen
        // fails at once.
        val keywordsResult = intent.getParcelableExtra<EmotionRecordKeywordsResult>("keywordsResult")
                ?: throw IllegalStateException()

        // The presenter registers itself through setPresenter
        SelectFeelingPresenterImpl(this, FeelingEmotionsVO.of(keywordsResult.keywords), keywordsResult.situations)
        // Must run after the presenter exists, because it calls presenter.changeFeeling.
        setupViews()
    }

    override fun showFeelings(feelings: List<FeelingEmotionVO>) {
        adapter = FeelingPagerAdapter(feelings)
        v.viewpagerFeelings.apply {
            adapter = this@SelectFeelingActivity.adapter
        }
    }

    override fun showPagination(position: Int, size: Int) {
        // Rebuilds every dot on each page change rather than updating the old ones.
        v.paginationFeeling.removeAllViews()

        // Each dot is 24 by 6 dp with 8 dp between dots, and the last has no right margin, so
        // three dots span 3*24+2*8 = 88 dp.
        val buttonWidth = AppUtils.dpTopx(24)
        val buttonHeight = AppUtils.dpTopx(6)
        val margin = AppUtils.dpTopx(8)
        for (i in 0 until size) {
            val view = View(this)
            val layoutParams = LinearLayout.LayoutParams(buttonWidth, buttonHeight)

            if(i != size - 1) {
                layoutParams.rightMargin = margin
            }

            view.layoutParams = layoutParams
            view.setBackgroundResource(R.drawable.border_orange_white_round_15dp)
            view.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
            // The current page's dot is opaque and the others are half transparent.
            view.alpha = if(i == position) 1f else 0.5f
            v.paginationFeeling.addView(view)
        }
    }

    override fun setPresenter(presenter: SelectFeelingPresenter) {
        this.presenter = presenter
    }

    /**
     * Creates each page afresh when instantiated and removes it when destroyed; the page view
     * itself is the key object ViewPager tracks.
     */
    class FeelingPagerAdapter(private val mList: List<FeelingEmotionVO>): PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj as View
        }

        override fun getCount(): Int {
            return mList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, so layout params are set by hand before the view is added
            // to the container.
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_select_feeling, null)
            view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
            bindFeeling(container.context, FeelingViewHolder(view), position)
            container.addView(view)

            return view
        }

        inner class FeelingViewHolder(val view: View) {
            val tvFeeling: TextView by lazy { view.findViewById<TextView>(R.id.tv_feeling) }
            val ivCharacter: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_character) }
        }

        private fun bindFeeling(context: Context, holder: FeelingViewHolder, position: Int) {
            val feeling = mList[position]
            Glide.with(context).asGif()
                    .load(feeling.feeling.emojiUrl)
                    .into(holder.ivCharacter)

            // The when has no else, so it must cover every EmotionStatus value; adding a value
            // would stop this compiling.
            holder.tvFeeling.text = when(feeling.feeling) {
                EmotionStatus.Good -> "“ 기분이 좋아요! ”"
                EmotionStatus.Bad -> "“ 기분이 좋지 않아요.. ”"
            }
        }
    }
    companion object {
        /**
         * Request code callers can use to start this screen; this class itself uses 1002 for the
         * detail screen.
         */
        const val REQUEST_CODE_SELECT_FEELING = 1001
    }
}
