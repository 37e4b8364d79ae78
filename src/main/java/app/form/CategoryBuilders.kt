/*
 * Runs the block on a new lifecycle-bound builder and returns its build result.
 */
package app.form

import androidx.lifecycle.LifecycleOwner

fun generateCategory(lifecycle: LifecycleOwner, block: Form2.FormBuilder.() -> Unit) = Form2.FormBuilder(lifecycle).apply(block).build()
