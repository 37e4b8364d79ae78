/*
 * Collects form items through a builder DSL. Each group function creates the matching FormItem2
 * builder with the shared LifecycleOwner, runs the caller's block on it, builds the item and
 * appends it, so items keep call order. build wraps the lifecycle and the collected items in a
 * Form2 exposed as a read-only List.
 */
package app.form

import androidx.lifecycle.LifecycleOwner

class Form2 private constructor(
    val lifecycle: LifecycleOwner,
    val items: List<FormItem2>
) {

    class FormBuilder(val lifecycle: LifecycleOwner) {
        /**
         * build hands this same list to Form2 without copying it, so groups added after build
         * still show up in the built form's items.
         */
        private val items = mutableListOf<FormItem2>()

        fun build() = Form2(lifecycle, items)

        /**
         * The block runs before build, so properties set in it reach the item, which is also
         * returned to the caller.
         */
        fun pointGroup(block: FormItem2.PointItem.PointBuilder.() -> Unit): FormItem2.PointItem {
            return FormItem2.PointItem.PointBuilder(lifecycle)
                .also { block.invoke(it) }.build().also { items.add(it) }
        }

        fun selector(block: FormItem2.SelectorItem.SelectorBuilder.() -> Unit): FormItem2.SelectorItem {
            return FormItem2.SelectorItem.SelectorBuilder(lifecycle)
                .also { block.invoke(it) }.build().also { items.add(it) }
        }

        fun textGroup(block: FormItem2.TextItem.TextBuilder.() -> Unit): FormItem2.TextItem {
            return FormItem2.TextItem.TextBuilder(lifecycle)
                .also { block.invoke(it) }.build().also { items.add(it) }
        }

        fun checkboxGroup(block: FormItem2.CheckboxGroupItem.CheckboxGroupBuilder.() -> Unit): FormItem2.CheckboxGroupItem {
            return FormItem2.CheckboxGroupItem.CheckboxGroupBuilder(lifecycle)
                .also { block.invoke(it) }.build().also { items.add(it) }
        }


        fun radioGroup(block: FormItem2.RadioItem.RadioBuilder.() -> Unit): FormItem2.RadioItem {
            return FormItem2.RadioItem.RadioBuilder(lifecycle)
                .also { block.invoke(it) }.build().also { items.add(it) }
        }
    }
}
