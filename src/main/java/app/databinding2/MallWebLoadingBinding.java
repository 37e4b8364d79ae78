package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed references to the views of the mall_web_loading layout (the mall page's loading overlay). */
public abstract class MallWebLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  protected MallWebLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
  }
}
