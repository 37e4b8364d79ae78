package app.ui.click;

import android.view.View;

/**
 *       @how to: 클릭 이벤트를 position 값과 함께 콜백에 전달하는 리스너
 */
public final class CallbackClickListener implements View.OnClickListener {
    final ClickCallback callback;
    /**
     * The position is fixed at construction, so a view shown for another position needs a new
     * listener.
     */
    final int position;
    public CallbackClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }


    /**
     *       @how to: 클릭 이벤트를 받는 콜백
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }
}
