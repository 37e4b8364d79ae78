/*
 * Inflates the poll-card and post-row layouts, wraps each in its generated binding and binds one
 * item. executePendingBindings is called so the bound values reach the views before they are read.
 * The poll test reads the two chart rows' label and count text and their typefaces. The post test
 * sets item, position and listener, clicks the container and checks the one callback it gets.
 */
package app.databinding2

import android.graphics.Typeface
import android.view.LayoutInflater
import app.feed.model.LinkItem
import app.listener.ItemClickHandler
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.mental.ChartBar
import com.peldator.trost2.domain.mental.ContentCardItem
import com.peldator.trost2.domain.mental.SyveVoPostItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The community feed's rows: the poll card's two chart rows with the leader in bold; a post row hands its click on. */
@RunWith(RobolectricTestRunner::class)
class SyveVoFeedRowBindingTest {

    @Test
    fun pollCardShowsBothBarsWithTheLeaderBold() {
        val context = RuntimeEnvironment.getApplication()
        // null is passed for the binding component, and the layout is inflated without a parent.
        val binding = ChartCardBinding(null, LayoutInflater.from(context).inflate(LayoutResourceIds.syvevo_poll_item, null))

        binding.setItem(
            ContentCardItem(
                "💬", "마음", "요즘 잠은 잘 주무시나요?", emptyList(),
                listOf(ChartBar("네", "70%", 70f, true), ChartBar("아니오", "30%", 30f, false)),
                LinkItem("결과 보기", "https://counsel.example/mental/poll/result/1"), "poll",
            )
        )
        // Data binding applies bound values later; without this call the views would still hold
        // the layout's own text.
        binding.executePendingBindings()

        assertEquals("요즘 잠은 잘 주무시나요?", binding.tvTitle.text.toString())
        assertEquals(listOf("네", "70%", "아니오", "30%"), listOf(binding.tvKeyword, binding.tvCount, binding.tvKeyword2, binding.tvCount2).map { it.text.toString() })
        assertEquals(listOf(Typeface.DEFAULT_BOLD, Typeface.DEFAULT), listOf(binding.tvKeyword.typeface, binding.tvKeyword2.typeface))
        assertEquals("결과 보기", binding.tvMore.text.toString())
    }

    @Test
    fun postRowHandsItsItemAndPositionToTheListener() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(LayoutResourceIds.syvevo_post_item, null)
        val binding = PostItemBinding(null, root)
        val item = SyveVoPostItem("💬", "마음", "", "출근길이 힘든 날", emptyList(), false, "12", "", "https://counsel.example/mental/poll/3", target = "post")
        val clicks = mutableListOf<Pair<Int, SyveVoPostItem>>()
        binding.setItem(item)
        binding.setPosition(4)
        // The handler's first argument is ignored; only the position and the item are recorded.
        binding.setListener(ItemClickHandler<SyveVoPostItem> { _, position, clicked -> clicks += position to clicked })
        binding.executePendingBindings()

        // performClick runs the click handling at once, so the record is there for the assertion
        // below.
        binding.container.performClick()

        // Exactly one click is expected, carrying position 4 and the bound item.
        assertEquals(listOf(4 to item), clicks)
    }
}
