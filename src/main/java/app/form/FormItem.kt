/*
 * Models form entries as a sealed hierarchy where each kind has a nested builder that holds a
 * lifecycle owner. Detail and detail-selector items wrap edit and list-selector items, which their
 * builders create via edit and selector. Edit and list-selector builders can attach a
 * MutableLiveData observed on that lifecycle, so values posted later reach a callback together
 * with the item's key. The callbacks read the key and items from the builder when each value
 * arrives, not when the callback is attached.
 */
package app.form

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

sealed class FormItem {
    class DetailSelectorItem(
        val name: String,
        var detail: EditItem? = null,
        var selector: ListSelectorItem? = null
    ) : FormItem() {
        class DetailSelectorItemBuilder(val lifecycle: LifecycleOwner) {
            var name: String = ""

            private var detail: EditItem? = null
            private var selector: ListSelectorItem? = null

            /**
             * Builds the edit item, keeps it as this builder's detail and returns it; a second
             * call replaces the stored detail.
             */
            fun edit(block: EditItem.EditItemBuilder.() -> Unit): EditItem {
                return EditItem.EditItemBuilder(lifecycle).apply(block).build().also { detail = it }
            }

            /**
             * Same pattern as edit: the built selector replaces any earlier one and is also
             * returned.
             */
            fun selector(block: ListSelectorItem.ListSelectorItemBuilder.() -> Unit): ListSelectorItem {
                return ListSelectorItem.ListSelectorItemBuilder(lifecycle).apply(block).build()
                    .also { selector = it }
            }

            /**
             * Parts never built through edit or selector stay null.
             */
            fun build() = DetailSelectorItem(name, detail, selector)
        }
    }

    class DetailItem(
        val name: String,
        var detail: EditItem? = null
    ) : FormItem() {
        class DetailItemBuilder(val lifecycle: LifecycleOwner) {
            var name: String = ""

            private var detail: EditItem? = null

            fun edit(block: EditItem.EditItemBuilder.() -> Unit): EditItem {
                return EditItem.EditItemBuilder(lifecycle).apply(block).build().also { detail = it }
            }

            fun build() = DetailItem(name, detail)
        }
    }

    class EditItem(
        val editKey: String,
        val hint: String,
        val value: MutableLiveData<String>?
    ) : FormItem() {
        class EditItemBuilder(val lifecycle: LifecycleOwner) {
            var editKey: String = ""
            var hint: String = ""

            /**
             * Stays null unless onChange is called, so the built item then has no value to
             * observe.
             */
            private var value: MutableLiveData<String>? = null

            // Reports every new value together with the current edit key
            fun onChange(block: (String, String) -> Unit) {
                // A second call creates a new LiveData; the earlier one stays observed but is not
                // passed to build.
                value = MutableLiveData<String>().apply {
                    // editKey is read when each value arrives, so later changes to the builder's
                    // key are seen; a posted null throws here.
                    observe(lifecycle) { block(editKey, it!!) }
                }
            }

            fun build() = EditItem(editKey, hint, value)
        }
    }

    class ListSelectorItem(
        val innerKey: String,
        val selectorTitle: String,
        val hint: String,
        val items: List<String>,
        val value: MutableLiveData<String>?
    ) : FormItem() {
        class ListSelectorItemBuilder(val lifecycle: LifecycleOwner) {
            var innerKey: String = ""
            var selectorTitle: String = ""
            var hint: String = ""
            var items: List<String> = listOf()

            private var value: MutableLiveData<String>? = null

            // Reports the index of the selected item as a string
            fun onSelect(block: (String, String) -> Unit) {
                value = MutableLiveData<String>().apply {
                    // With items ["A","B"], the value "B" gives "1", and a value not in items
                    // gives "-1".
                    observe(lifecycle) { block(innerKey, items.indexOf(it).toString()) }
                }
            }

            fun build() = ListSelectorItem(innerKey, selectorTitle, hint, items, value)
        }
    }
}
