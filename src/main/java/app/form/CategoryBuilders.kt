package app.form

import androidx.lifecycle.LifecycleOwner

/**
 * Runs block on a new builder and returns what its build produces.
 */
fun generateCategory(lifecycle: LifecycleOwner, block: Category.FormBuilder.() -> Unit) = Category.FormBuilder(lifecycle).apply(block).build()
