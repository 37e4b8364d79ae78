/*
 * Defines form entries and a builder for each, which the DSL fills in before calling build. Each
 * entry reports a layout resource as its view type, and its title through toTitle. Text, point and
 * selector builders create a MutableLiveData only when a callback is given. They observe it with
 * the builder's LifecycleOwner, so each posted value reaches the callback with the builder's key;
 * without a callback the item's value stays null. Checkbox and radio builders instead collect
 * child items and store the callback on the item.
 */
package app.form

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

sealed class FormItem2 {

    /**
     * Each subclass answers with a fixed layout resource id from LayoutIds.
     */
    @get:LayoutRes
    abstract val viewType: Int

    abstract fun toTitle(): String


    class TextItem(
        var key: String,
        val title: String,
        val hint: String,
        val value: MutableLiveData<String>?,
    ) : FormItem2() {
        override val viewType: Int
            get() = LayoutIds.category_item_text

        override fun toTitle(): String {
            return title
        }

        class TextBuilder(val lifecycle: LifecycleOwner) {
            var title = ""
            var hint = ""
            var key = ""
            /**
             * Stays null until edit is called, so build then yields a TextItem whose value is
             * null.
             */
            private var liveData: MutableLiveData<String>? = null

            fun build() = TextItem(key, title, hint, liveData)

            // Every value posted to the live data is passed on together with the current key.
            fun edit(block: (key: String, value: String) -> Unit) {
                // The observer reads the builder's key when each value arrives, so a key set after
                // edit is still used, while changing the built item's key has no effect.
                // LiveData.observe must run on the main thread, and values are delivered only
                // while the lifecycle is at least started.
                liveData = MutableLiveData<String>().also {
                    // A null posted to the live data makes s!! throw a NullPointerException.
                    it.observe(lifecycle) { s ->
                        block(key, s!!)
                    }
                }
            }
        }
    }

    class CheckboxGroupItem(
        var key: String,
        val title: String,
        val inners: List<FormItem.DetailItem>,
        val onSelector: ((selected:List<String>) -> Unit)?,
    ) : FormItem2() {
        override val viewType: Int
            get() = LayoutIds.category_item_select_multiple

        override fun toTitle(): String {
            return title
        }

        class CheckboxGroupBuilder(val lifecycle: LifecycleOwner) {
            /**
             * Handed to the item without copying, so checkboxes added after build also appear in
             * its inners.
             */
            val inners = mutableListOf<FormItem.DetailItem>()
            var title = ""
            var key = ""
            private var selectBlock: ((selected:List<String>) -> Unit)? = null

            /**
             * Children are appended in call order, and each one gets the group's lifecycle.
             */
            fun checkbox(block: (FormItem.DetailItem.DetailItemBuilder.() -> Unit)): FormItem.DetailItem {
                return FormItem.DetailItem.DetailItemBuilder(lifecycle)
                    .also { block.invoke(it) }
                    .build()
                    .also { inners.add(it) }
            }

            fun build() =
                CheckboxGroupItem(key, title, inners, selectBlock)

            /**
             * A later call replaces the earlier callback; if this is never called, the item's
             * onSelector is null.
             */
            fun onSelect(block: (selected: List<String>) -> Unit) {
                selectBlock = block
            }
        }
    }

    class RadioItem(
        var key: String,
        val title: String,
        val inners: List<FormItem.DetailSelectorItem>,
        val onSelect: ((key: String, selected: String) -> Unit)?,
    ) : FormItem2() {
        override val viewType: Int
            get() = LayoutIds.category_item_select

        override fun toTitle(): String {
            return title
        }

        class RadioBuilder(private val lifecycle: LifecycleOwner) {
            val inners = mutableListOf<FormItem.DetailSelectorItem>()
            var title = ""
            var key = ""

            private var selectBlock: ((key: String, selected: String) -> Unit)? = null

            /**
             * Radios keep call order and share the group's lifecycle; this list reaches RadioItem
             * uncopied.
             */
            fun radio(block: FormItem.DetailSelectorItem.DetailSelectorItemBuilder.() -> Unit): FormItem.DetailSelectorItem {
                return FormItem.DetailSelectorItem.DetailSelectorItemBuilder(lifecycle)
                    .also { block.invoke(it) }
                    .build()
                    .also { inners.add(it) }
            }


            fun build() = RadioItem(key, title, inners, selectBlock)

            /**
             * Only the last block is kept; the built item gets null when this is never called.
             */
            fun onSelect(block: (key: String, selected: String) -> Unit) {
                selectBlock = block
            }


        }
    }

    class PointItem(
        var key: String,
        val title: String,
        val minLegend: String,
        val maxLegend: String,
        var value: MutableLiveData<String>?,
    ) : FormItem2() {

        override val viewType: Int
            get() = LayoutIds.category_item_point

        override fun toTitle(): String {
            return title
        }

        class PointBuilder(private val lifecycle: LifecycleOwner) {
            var title = ""
            var key = ""
            var minLegend = ""
            var maxLegend = ""

            /**
             * Created by onSelect; the built PointItem holds it in a var, so it can be replaced
             * afterwards.
             */
            private var liveData: MutableLiveData<String>? = null

            fun build() =
                PointItem(
                    key,
                    title,
                    minLegend,
                    maxLegend,
                    liveData,
                )

            fun onSelect(block: (key: String, selected: String) -> Unit) {
                // Works like TextBuilder.edit: key is read when a value is delivered, and a posted
                // null makes s!! throw.
                liveData = MutableLiveData<String>().also {
                    it.observe(lifecycle) { s ->
                        block(key, s!!)
                    }
                }
            }
        }
    }

    class SelectorItem(
        var key: String,
        val title: String,
        val selectorTitle: String,
        val items: List<String>,
        val startIndex: Int,
        val value: MutableLiveData<String>?,
    ) : FormItem2() {
        override val viewType: Int
            get() = LayoutIds.category_item_selector

        override fun toTitle(): String {
            return title
        }

        class SelectorBuilder(val lifecycle: LifecycleOwner) {
            var title = ""
            var selectorTitle = ""
            /**
             * Stays at -1 unless the DSL block sets it; build passes it unchanged.
             */
            var startIndex = -1
            var key = ""
                set(value) {
                    field = value
                }
            var items = listOf<String>()

            private var liveData: MutableLiveData<String>? = null

            fun build() =
                SelectorItem(
                    key,
                    title,
                    selectorTitle,
                    items,
                    startIndex,
                    liveData
                )

            /**
             * Each call creates a fresh live data, and the built item keeps only the one from the
             * latest call.
             */
            fun onSelect(block: (key: String, selected: String) -> Unit) {
                liveData = MutableLiveData<String>().also {
                    it.observe(lifecycle) { s ->
                        block(key, s!!)
                    }
                }
            }
        }
    }
}
