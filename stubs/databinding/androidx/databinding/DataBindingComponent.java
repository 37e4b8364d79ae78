// Stand-in for the class that the data-binding compiler generates for each app (the compiler is not run
// here; the generated binding classes are in the tree). No binding adapter of this app needs a component.
package androidx.databinding;

public interface DataBindingComponent {
}
