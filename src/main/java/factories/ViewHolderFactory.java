/*
 * Builds CouponSolution objects from three injected providers so that a caller can request one
 * through the ObjectProvider interface. Each get call draws one value from every provider and
 * passes them, in presenter, inflater, model order, to newInstance, which constructs a new
 * CouponSolution.
 */
package factories;

import android.view.LayoutInflater;

import app.di2.ObjectProvider;
import emotion.EmotionRecordSource;
import inject.Provider;
import dialog.BaseDialogFragment;

public final class ViewHolderFactory implements ObjectProvider<CouponSolution> {
    private final Provider<EmotionRecordSource> presenterProvider;

    private final Provider<LayoutInflater> inflaterProvider;

    private final Provider<BaseDialogFragment> modelProvider;

    public ViewHolderFactory(Provider<EmotionRecordSource> presenterProvider, Provider<LayoutInflater> inflaterProvider, Provider<BaseDialogFragment> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.inflaterProvider = inflaterProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static ViewHolderFactory create(Provider<EmotionRecordSource> presenterProvider, Provider<LayoutInflater> inflaterProvider, Provider<BaseDialogFragment> modelProvider) {
        return new ViewHolderFactory(presenterProvider, inflaterProvider, modelProvider);
    }

    public static CouponSolution newInstance(EmotionRecordSource presenter, LayoutInflater inflater, BaseDialogFragment model) {
        return new CouponSolution(presenter, inflater, model);
    }

    @Override
    public CouponSolution get() {
        // Providers are read at call time rather than in the constructor, so each call uses
        // whatever they supply at that moment.
        return newInstance(presenterProvider.get(), inflaterProvider.get(), modelProvider.get());
    }
}
