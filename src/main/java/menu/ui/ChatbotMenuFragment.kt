/*
 * Builds a fixed chatbot menu of section titles and button cells, and inflates one view per item
 * into a flex container every time the fragment resumes. onCreateView fills the item list and
 * creates the binding. onResume renders the list. onDestroyView releases the binding. Tapping a
 * plain button logs an analytics event and passes a label and action key to the host through
 * menuInterface. Tapping an action button runs a local lambda that opens an activity and hides the
 * menu. The host must assign menuInterface before any tap.
 */
package menu.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.botmenu.BotMenuItem
import app.botmenu.isButton
import app.botmenu.isTitle
import app.databinding2.ChatbotMenuFragmentBinding
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.onDebounceClick
import com.bumptech.glide.Glide
import com.peldator.trost2.AppColors
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivity
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment
import org.json.JSONException
import org.json.JSONObject

class ChatbotMenuFragment : ExtensionFragment(), MenuUiMapper {
  /**
   * Accessed on taps, so it must be assigned before the first click, or the lateinit access
   * throws.
   */
  lateinit var menuInterface: MenuInterface
  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: ChatbotMenuFragmentBinding? = null
  private val items = ArrayList<BotMenuItem>()

  /**
   * Throws if read outside the onCreateView to onDestroyView window; onResume rendering happens
   * inside that window.
   */
  private val screenBinding: ChatbotMenuFragmentBinding
    get() = binding!!

  @LayoutRes
  private fun getLayoutRes(item: BotMenuItem): Int {
    return when (item) {
      is BotMenuItem.Title -> LayoutResourceIds.chatbot_menu_title
      is BotMenuItem.Divider,
      is BotMenuItem.ActionButton,
      is BotMenuItem.Button -> LayoutResourceIds.chatbot_menu_item
    }
  }

  private fun renderMenuItems() {
    // If the binding has no flex container, nothing is rendered.
    val container = screenBinding.flexChatbotMenu ?: return

    // Old views are removed first, so repeated onResume calls do not stack duplicate menus.
    container.removeAllViews()

    var previousItem: BotMenuItem? = null
    // Counts the buttons seen since the last section break, so only the current section's last row
    // gets padded.
    var previousItemsCount = 0

    for (item in items) {
      if (item.isButton) {
        previousItemsCount++
      }
      val view = createItemView(item, getLayoutRes(item))
      // When a title follows a button, the open row is filled with invisible cells, then a divider
      // line is added, and the title goes below it. The counter then restarts for the new section.
      if (previousItem?.isButton == true &&
        item.isTitle
      ) {
        createPaddingViews(previousItemsCount).forEach {
          container.addView(it)
        }
        container.addView(createDivider())
        previousItemsCount = 0
      }
      container.addView(view)
      previousItem = item
    }
    // Fills out the last section's final row, since no title follows it to trigger the padding.
    createPaddingViews(previousItemsCount).forEach { paddingView ->
      container.addView(paddingView)
    }
  }

  /**
   * The event is tracked even when the fragment is detached. In that case no activity starts and
   * the menu stays shown.
   */
  private fun openEmotionDiary() {
    val properties = JSONObject()
    // A JSONException is only printed, and tracking still proceeds with whatever properties were
    // put.
    try {
      properties.put("페이지이름", "티티")
      properties.put("마음관리기능선택", "감정일기")
      properties.put("플랫폼", "App")
    } catch (e: JSONException) {
      e.printStackTrace()
    }

    AppDependencies.mixpanelAPI.track("마음관리기능선택", properties)

    activity?.let {
      it.startActivity(
        Intent(activity, EmotionRecordsActivity::class.java)
      )
      menuInterface.onHideMenu()
    }
  }

  private fun openEmotionScanner() {
    val properties = JSONObject()
    try {
      properties.put("페이지이름", "티티")
      properties.put("마음관리기능선택", "감정스캐너")
      properties.put("플랫폼", "App")
    } catch (e: JSONException) {
      e.printStackTrace()
    }

    AppDependencies.mixpanelAPI.track("마음관리기능선택", properties)

    activity?.let {
      it.startActivity(
        Intent(activity, EmotionScannerListActivity::class.java)
      )
      menuInterface.onHideMenu()
    }
  }

  private fun onDiaryClicked(fragment: ChatbotMenuFragment) {
    fragment.openEmotionDiary()
  }

  private fun onScannerClicked(fragment: ChatbotMenuFragment) {
    fragment.openEmotionScanner()
  }

  /**
   * Full-width strip that is toPx(4) tall, with a toPx(8) top margin. The other margins keep the
   * params' existing values.
   */
  private fun createDivider(): View {
    return View(context).apply {
      layoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.toPx(4))
          .apply {
            setMargins(leftMargin, DimensionUtils.toPx(8), rightMargin, bottomMargin)
          }
      setBackgroundColor(ContextCompat.getColor(context, AppColors.trost_brightgray))
    }
  }

  // Invisible cells that fill up the last row of buttons
  private fun createPaddingViews(previousItemsCount: Int): ArrayList<View> {
    val views = ArrayList<View>()
    // Cells needed to complete a row. For example, 4 buttons gives 4%3=1, then 3-1=2, then 2%3=2
    // cells. A full row of 3 gives 0, then 3, then 0. The outer modulo stops a complete row from
    // getting 3 extra cells.
    val needDividers = ((CELL_IN_ROW - (previousItemsCount % CELL_IN_ROW)) % CELL_IN_ROW)
    for (i in 0 until needDividers) {
      views.add(createItemView(BotMenuItem.Divider, getLayoutRes(BotMenuItem.Divider)))
    }
    return views
  }

  private fun createItemView(
    item: BotMenuItem,
    @LayoutRes layoutIdRes: Int
  ): View {
    // Inflating with a null parent drops the root's XML layout params. The button and divider
    // branches set their own, and titles get the container's defaults on addView.
    val itemView = LayoutInflater.from(context).inflate(layoutIdRes, null)

    when (item) {
      is BotMenuItem.Title -> {
        val uiModel = item.toTitleUiModel()
        TitleViewHolder(itemView).run {
          tvTitle.text = uiModel.title
        }
      }

      is BotMenuItem.Button -> {
        val uiModel = item.toButtonUiModel()
        // The fragment is captured so the click reads menuInterface at tap time rather than at
        // render time.
        val fragment: ChatbotMenuFragment = this
        MenuButtonViewHolder(itemView).run {
          this.itemView.layoutParams =
            ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.toPx(104)
            )
          // Glide loads the drawable into the icon, tied to this fragment's lifecycle.
          Glide.with(this@ChatbotMenuFragment).load(item.imageId).into(this.ivMenu)
          this.tvMenu.text = uiModel.name
          this.itemView.onDebounceClick {
            val properties2 = JSONObject()
            try {
              properties2.put("페이지이름", "티티")
              // The analytics value is the title with newlines and spaces stripped, e.g.
              // "마음정리\n보고서" becomes "마음정리보고서".
              properties2.put("마음관리기능선택",
                item.title.replace("\n", "").replace(" ", ""))
              properties2.put("플랫폼", "App")
            } catch (e: JSONException) {
              e.printStackTrace()
            }

            AppDependencies.mixpanelAPI.track("마음관리기능선택", properties2)

            val menuInterface: MenuInterface = fragment.menuInterface
            val button = item
            // The host gets the title plus postfix as the label, e.g. "우울" + " 검사" gives "우울 검사",
            // together with the action key.
            menuInterface.onClickMenu(button.title + button.postfix, button.action)
          }
        }
      }

      is BotMenuItem.ActionButton -> {
        val uiModel = item.toActionButtonUiModel()
        MenuButtonViewHolder(itemView).run {
          this.itemView.layoutParams =
            ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.toPx(104)
            )
          Glide.with(this@ChatbotMenuFragment).load(item.imageId).into(this.ivMenu)
          this.tvMenu.text = uiModel.name
          // Runs the model's lambda; the clicked view is passed but not used.
          this.itemView.onDebounceClick { onActionButtonClick(uiModel, it) }
        }
      }

      is BotMenuItem.Divider -> {
        DividerViewHolder(itemView).run {
          // INVISIBLE rather than GONE, so the cell still takes up its width and height in the
          // row.
          this.itemView.visibility = View.INVISIBLE
          this.itemView.layoutParams =
            ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.toPx(104)
            )
        }
      }
    }

    return itemView
  }

  private fun onActionButtonClick(model: ActionButtonModel, view: View) {
    model.action.invoke()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // items is a field that outlives the view, so it is cleared to avoid duplicates when the view
    // is recreated.
    items.clear()
    // List order is layout order, and each title starts a new section that follows a divider.
    items += BotMenuItem.Title(title = "티티가 알려주는 마음관리")

    items += BotMenuItem.ActionButton(
      imageId = DrawableResources.ic_menu_diary,
      title = "감정일기",
      action = { onDiaryClicked(this) }
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_report,
      title = "마음정리\n보고서",
      action = "pre_counseling_guide_start_with_menu"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_mission,
      title = "미션",
      action = "mission_menu"
    )

    items += BotMenuItem.ActionButton(
      imageId = DrawableResources.ic_menu_scanner,
      title = "감정스캐너",
      action = {
        onScannerClicked(this)
      }
    )

    items += BotMenuItem.Title(title = "심리검사 셀프체크")

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_depression,
      title = "우울",
      action = "depression_test_with_titi",
      postfix = " 검사"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_anxiety,
      title = "불안",
      action = "anxiety_test_with_titi",
      postfix = " 검사"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_self_esteem,
      title = "자존감",
      action = "selfesteem_test_with_titi",
      postfix = " 검사"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_trauma,
      title = "트라우마",
      action = "trauma_test_with_titi",
      postfix = " 검사"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_stress,
      title = "직무 스트레스",
      action = "workstress_test_with_titi",
      postfix = " 검사"
    )

    items += BotMenuItem.Button(
      imageId = DrawableResources.ic_menu_interaction,
      title = "사회적\n상호작용 불안",
      action = "relationship_test_with_titi",
      postfix = " 검사"
    )

    // Not attached to the container here; the framework adds the returned root.
    binding = ChatbotMenuFragmentBinding.inflate(inflater, container, false)
    return screenBinding.root
  }

  override fun onDestroyView() {
    // Dropping the binding releases the destroyed view hierarchy, and screenBinding throws from
    // here on.
    binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Rendering here rebuilds the menu views on each resume.
    renderMenuItems()
  }

  companion object {
    /**
     * Number of columns per row, used only to compute padding cells.
     */
    private const val CELL_IN_ROW = 3
  }
}
